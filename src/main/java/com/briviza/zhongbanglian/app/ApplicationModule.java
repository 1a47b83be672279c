package com.briviza.zhongbanglian.app;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.briviza.zhongbanglian.api.APIService;
import com.briviza.zhongbanglian.constant.Config;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.preference.UserPreference;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 全局模块：网络接口、登录用户和当前城市
 */
public class ApplicationModule {

    /**
     * When set, this system property replaces Config.BASE_URL as the root of every request.
     */
    public static final String BASE_URL_PROPERTY = "shop.base.url";

    private static ApplicationModule sInstance;

    private Context mContext;
    private APIService mApiService;
    private UserData mUserData;
    private int mCityID;

    private ApplicationModule(Context context) {
        mContext = context;
        mCityID = UserPreference.readCityId(context);
    }

    /**
     * One module per application object: a new GlobalContext (a new process, or a new test run on
     * the same JVM) gets a new module, which reads the base URL and the stored user afresh.
     */
    public static synchronized ApplicationModule getInstance() {
        GlobalContext context = GlobalContext.getInstance();
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new ApplicationModule(context);
        }
        return sInstance;
    }

    /**
     * The request root: the system property shop.base.url when set, else Config.BASE_URL.
     */
    public static String getBaseUrl() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        return TextUtils.isEmpty(baseUrl) ? Config.BASE_URL : baseUrl;
    }

    /**
     * Built once. Responses are read with fastjson, so a JSON object or array arriving where the
     * result type says String is handed over as its JSON text.
     */
    public synchronized APIService provideApiService() {
        if (mApiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            mApiService = retrofit.create(APIService.class);
        }
        return mApiService;
    }

    /**
     * Never null: with nobody logged in, this is an empty UserData whose auth is null.
     */
    public UserData getUserData() {
        if (mUserData == null) {
            mUserData = UserPreference.readUserData(mContext);
        }
        return mUserData;
    }

    /**
     * Keeps the user in memory and in the user preference, so the login survives a restart.
     */
    public void storeUserDataTask(UserData userData) {
        mUserData = userData;
        UserPreference.storeUserData(mContext, userData);
    }

    /**
     * Forgets the user. The preference file is cleared as a whole, so the stored city goes too.
     */
    public void logoutUserTask() {
        mUserData = new UserData();
        UserPreference.clearUserPreference(mContext);
    }

    /**
     * A user is logged in while an auth token is held.
     */
    public boolean isUserLogin() {
        return !TextUtils.isEmpty(getUserData().getAuth());
    }

    /**
     * 0 while no city has been chosen or located.
     */
    public int getmCityID() {
        return mCityID;
    }

    public void setmCityID(int cityID) {
        mCityID = cityID;
        UserPreference.storeCityId(mContext, cityID);
    }
}
