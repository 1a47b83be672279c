/*
 * Base presenter for network tasks. The constructor takes the API service and the current user
 * data from the ApplicationModule singleton. executeTask subscribes a request Observable with a
 * ResponseCallback that carries a string tag and this presenter as TaskListener, so subclasses
 * sort replies by tag in onSuccess and onFailure. All subscriptions share one
 * CompositeSubscription.
 */
package com.briviza.zhongbanglian.presenter;

import android.content.Context;

import com.briviza.zhongbanglian.api.APIService;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.callback.ResponseCallback;
import com.briviza.zhongbanglian.callback.TaskListener;
import com.briviza.zhongbanglian.model.HttpResult;
import com.briviza.zhongbanglian.model.UserData;
import com.briviza.zhongbanglian.view.BaseView;

import java.sql.SQLException;
import java.util.concurrent.TimeUnit;

import me.pelsatix.android.rxjava.SchedulersCompat;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 统一控制类
 *
 */
public class ManagePresenter<T extends BaseView> extends BasePresenter<T> implements TaskListener {

    private CompositeSubscription mSubscription; //用于订阅，免除外部

    protected ApplicationModule mAppModule;
    protected APIService mApiService;
    /**
     * Snapshot taken at construction; subclasses read their auth token from here until
     * updateUserData replaces it.
     */
    protected UserData mUserData;

    public ManagePresenter(Context context,T baseView) {
        super(context, baseView);
        mSubscription = new CompositeSubscription();
        mAppModule = ApplicationModule.getInstance();
        mApiService = mAppModule.provideApiService();
        mUserData = mAppModule.getUserData();
    }

    protected void executeTask(Observable observable, String tag) {

        Subscription subscription = observable.compose(SchedulersCompat.<HttpResult>applyIoSchedulers())
                .throttleFirst(500, TimeUnit.MILLISECONDS) //拦截频繁点击
                .subscribe(new ResponseCallback(tag, this));
        mSubscription.add(subscription);

    }

    public void updateUserData(UserData userData) {
        this.mUserData = userData;
    }

    @Override
    public void onSuccess(String tag, HttpResult result) throws SQLException {

    }

    @Override
    public void onFailure(String tag, Throwable t) {
        t.printStackTrace();
    }

    /**
     * Once the composite is unsubscribed, RxJava unsubscribes any later addition at once, so
     * executeTask calls made after this deliver no results.
     */
    public void unsubscribe(){
       mSubscription.unsubscribe();
    }
}
