/*
 * Keeps the signed-in user and a selected city id in one private SharedPreferences file. The user
 * is stored as a fastjson string under one key and the city as an int under another. Both live in
 * the same file, so clearUserPreference removes them together. Every write goes through
 * commitOrApply, which picks commit or apply by API level.
 */
package com.briviza.zhongbanglian.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.UserData;

public class UserPreference {

    private static final String USER_PREFERENCE = "user_preference";

    private static final String PREFERENCE_USER_KEY = "_user";
    private static final String PREFERENCE_CITY_ID = "_cityid";

    public static void storeUserData(Context context, UserData userData) {

        String userDataJson = JSON.toJSONString(userData);
        SharedPreferences mPreferences = userPreferences(context);

        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(PREFERENCE_USER_KEY, userDataJson);
        commitOrApply(editor);
    }

    public static UserData readUserData(Context context) {

        SharedPreferences mPreferences = userPreferences(context);
        String userDataJson = mPreferences.getString(PREFERENCE_USER_KEY, null);
        // When nothing is saved this returns a new UserData with its default fields instead of
        // null, so callers can read fields without a null check.
        if (TextUtils.isEmpty(userDataJson)) {
            return new UserData();
        }
        return JSON.parseObject(userDataJson, UserData.class);
    }

    public static void storeCityId(Context context, int cityId) {

        SharedPreferences mPreferences = userPreferences(context);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(PREFERENCE_CITY_ID, cityId);
        commitOrApply(editor);
    }

    public static int readCityId(Context context) {
        SharedPreferences mPreferences = userPreferences(context);
        // Returns 0 when no city has been stored, so a stored id of 0 cannot be told apart from no
        // id.
        return mPreferences.getInt(PREFERENCE_CITY_ID, 0);
    }

    public static void clearUserPreference(Context context) {

        SharedPreferences mPreferences = userPreferences(context);
        SharedPreferences.Editor editor = mPreferences.edit();
        // Clears every key in user_preference, including the city id, not only the user record.
        editor.clear();
        commitOrApply(editor);
    }

    public static SharedPreferences userPreferences(Context context) {
        return context.getSharedPreferences(USER_PREFERENCE, Context.MODE_PRIVATE);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void commitOrApply(SharedPreferences.Editor edit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            edit.commit();
        } else {
            edit.apply();
        }
    }
}
