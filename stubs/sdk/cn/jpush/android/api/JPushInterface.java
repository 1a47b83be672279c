/*
 * Stand-in for the JPush Android client's JPushInterface. No push service can be had here, so an
 * alias is registered nowhere: setAlias answers through the callback with a failure code.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static final int CODE_NOT_AVAILABLE = -1;

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(CODE_NOT_AVAILABLE, alias, null);
        }
    }
}
