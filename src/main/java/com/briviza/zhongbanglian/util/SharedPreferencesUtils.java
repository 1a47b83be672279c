/*
 * Wraps a private preferences file: reads go straight to stored values, while puts collect in one
 * lazily created Editor that commitValue writes out.
 */
package com.briviza.zhongbanglian.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file opened by name. Values put here are written only by commitValue().
 */
public class SharedPreferencesUtils {

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    private SharedPreferencesUtils(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context, String name) {
        // Each call builds a new wrapper with its own editor, so puts must be committed through
        // the same instance.
        return new SharedPreferencesUtils(context, name);
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Uncommitted puts are not visible to this read.
        return mPreferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        getEditor().putBoolean(key, value);
    }

    public void commitValue() {
        // Writes synchronously; the returned success flag is dropped.
        getEditor().commit();
    }

    private SharedPreferences.Editor getEditor() {
        if (mEditor == null) {
            mEditor = mPreferences.edit();
        }
        return mEditor;
    }
}
