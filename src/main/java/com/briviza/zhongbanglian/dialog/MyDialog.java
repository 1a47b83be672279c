package com.briviza.zhongbanglian.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;

/**
 * The two-button message dialog of UpdateDialog under the name the attribution region screen
 * uses to confirm the user's region.
 */
public class MyDialog extends UpdateDialog {

    public MyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder extends UpdateDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
