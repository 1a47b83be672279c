/*
 * Saves the splash advert as one fastjson string in a private SharedPreferences file and reads it
 * back. storeAdvertsData serialises the whole SplashAdData under a single key, so each store
 * replaces the previous advert, and readAdvertsData parses that string back into an object.
 */
package com.briviza.zhongbanglian.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.briviza.zhongbanglian.model.SplashAdData;

public class AdvertsPreference {

    private static final String ADVERTS_PREFERENCE = "adverts_preference";

    private static final String PREFERENCE_ADVERTS_KEY = "_adverts";

    /**
     * 将广告存入SP中
     */
    public static void storeAdvertsData(Context context, SplashAdData adData) {
        String userDataJson = JSON.toJSONString(adData);
        SharedPreferences mPreferences = advertsPreferences(context);
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(PREFERENCE_ADVERTS_KEY, userDataJson);

        commitOrApply(editor);
    }

    /**
     * 取出广告数据
     */
    public static SplashAdData readAdvertsData(Context context) {
        SharedPreferences mPreferences = advertsPreferences(context);
        String adDataJson = mPreferences.getString(PREFERENCE_ADVERTS_KEY, null);
        // Returns null when nothing has been stored or the stored string is empty, so callers must
        // check the result before using it.
        if (TextUtils.isEmpty(adDataJson)) {
            return null;
        }
        return JSON.parseObject(adDataJson, SplashAdData.class);
    }

    public static SharedPreferences advertsPreferences(Context context) {
        return context.getSharedPreferences(ADVERTS_PREFERENCE, Context.MODE_PRIVATE);
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public static void commitOrApply(SharedPreferences.Editor edit) {
        // apply() does not exist below Gingerbread (API 9), so commit() writes synchronously
        // there. From API 9 on, apply() updates memory at once and writes to disk in the
        // background. For example, SDK_INT 8 takes commit and 23 takes apply.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            edit.commit();
        } else {
            edit.apply();
        }
    }
}
