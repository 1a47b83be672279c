/*
 * Thin wrappers over Android resource lookups. The first group resolves colors, drawables and
 * formatted strings from resource ids through ContextCompat and Context. The second group turns a
 * resource name into its id within the app's own package.
 */
package com.briviza.zhongbanglian.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

public class ResourceUtils {

    public static int getColor(Context context, @ColorRes int resId) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static String getString(Context context, @StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }


    public static int getId(Context context, String resName) {
        return getIdentifier(context, resName, "id");
    }

    /**
     * Returns the resource id, not the text; it differs from the other getString only by its
     * parameters.
     */
    public static int getString(Context context, String resName) {
        return getIdentifier(context, resName, "string");
    }

    public static int getDrawable(Context context, String resName) {
        return getIdentifier(context, resName, "drawable");
    }

    public static int getIdentifier(Context context, String resName, String defType) {
        // Resources.getIdentifier returns 0 when no resource of that name and type exists in the
        // app's package.
        return context.getResources().getIdentifier(resName, defType, context.getPackageName());
    }

}
