/*
 * Stand-in for the Umeng share SDK's ShareAction: the share panel of one share. No share service
 * can be had here, so the panel is never shown and closing it does nothing.
 */
package com.umeng.socialize;

import android.app.Activity;

public class ShareAction {

    public ShareAction(Activity activity) {
    }

    public void close() {
    }
}
