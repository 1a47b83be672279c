/*
 * Builds a wrap-content dialog from dialog_switch_city with a title text and one sure text button.
 * The Builder takes the city title and the button label either as strings or as resource ids, plus
 * one listener, and create() applies whichever were set. Both touch-outside and back-key
 * cancelling are turned off, so the dialog leaves the screen only when code dismisses it, for
 * example the sure listener.
 */
package com.briviza.zhongbanglian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahkn.wowoniu.R;

public class SwitchCityDialog extends Dialog {

    public SwitchCityDialog(@NonNull Context context) {
        super(context);
    }

    public SwitchCityDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected SwitchCityDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context context;

        /**
         * The title text; a null value keeps the layout's title.
         */
        private String mCity;
        private String mSureName;
        private View contextView;
        private OnClickListener mSureListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCity(String city) {
            this.mCity = city;
            return this;
        }

        /**
         * The id must name a plain string resource: getText returns a styled Spanned for strings
         * with markup, and the cast to String then throws.
         */
        public Builder setCity(int cityId) {
            this.mCity = (String) context.getText(cityId);
            return this;
        }

        /**
         * Sets the label and the listener together, so a later setSure call replaces both.
         */
        public Builder setSure(String sureName, OnClickListener listener) {
            this.mSureName = sureName;
            this.mSureListener = listener;
            return this;
        }

        public Builder setSure(int sureNameId, OnClickListener listener) {
            // The same plain-string rule applies as for the city id.
            this.mSureName = (String) context.getText(sureNameId);
            this.mSureListener = listener;
            return this;
        }

        public SwitchCityDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SwitchCityDialog dialog = new SwitchCityDialog(this.context, R.style.Dialog);
            View layout = layoutInflater.inflate(R.layout.dialog_switch_city, null);
            // Wraps its content rather than filling the window.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView textView = layout.findViewById(R.id.id_dialog_switch_city_tittle_textView);
            // A null city keeps the layout's own title text.
            if (mCity != null) {
                textView.setText(mCity);
            }

            TextView button = layout.findViewById(R.id.id_dialog_switch_city_sure_textView);
            // A null confirm name keeps the layout's text.
            if (mSureName != null) {
                button.setText(mSureName);
            }
            // Without a listener the button does nothing, and because cancelling is off, the user
            // has no way to close the dialog.
            if (mSureListener != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports BUTTON_POSITIVE along with this dialog instance, so the listener
                        // can dismiss it.
                        mSureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            // The back key is disabled as well, unlike the other builders in this package.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
