package com.briviza.zhongbanglian.util;

import android.support.design.widget.TextInputLayout;

/**
 * TextInputLayout settings shared by the password forms.
 */
public class TextInputCompat {

    /**
     * Shows the eye button that toggles the password between hidden and plain text.
     */
    public static void passwordToggleEnabled(TextInputLayout inputLayout) {
        inputLayout.setPasswordVisibilityToggleEnabled(true);
    }
}
