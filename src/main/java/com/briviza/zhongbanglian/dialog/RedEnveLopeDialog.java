/*
 * Builds a full-screen dialog from the dialog_red_envelope_view layout, with two image buttons and
 * an optional line of text. The Builder collects a sure listener, a cancel listener and a text;
 * create() inflates the layout, attaches only the listeners that were set, fills the text view and
 * returns the dialog without showing it. Neither button dismisses the dialog by itself. Touches
 * outside do not close it, but the back key still can, because setCancelable keeps its default.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ahkn.wowoniu.R;

public class RedEnveLopeDialog extends Dialog {

    public RedEnveLopeDialog(@NonNull Context context) {
        super(context);
    }

    public RedEnveLopeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected RedEnveLopeDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context mContext;
        /**
         * Called with BUTTON_NEGATIVE when the id_sine_in_close image is tapped.
         */
        private OnClickListener mCanaleListener;
        /**
         * Called with BUTTON_POSITIVE when the id_sine_in_liji image is tapped.
         */
        private OnClickListener mSureListener;
        /**
         * Shown as plain text in id_red_envelope_textview when it is not null.
         */
        private String mRefundText;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCanaleListener(OnClickListener listener) {
            this.mCanaleListener = listener;
            return this;
        }

        public Builder setSureListener(OnClickListener listener) {
            this.mSureListener = listener;
            return this;
        }


        /**
         * The stored string is later set on a TextView as it is, without HTML parsing.
         */
        public Builder setWebViewText(String info) {
            this.mRefundText = info;
            return this;
        }

        public RedEnveLopeDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog is created with the R.style.Dialog theme.
            final RedEnveLopeDialog dialog = new RedEnveLopeDialog(this.mContext, R.style.Dialog);
            View layout = layoutInflater.inflate(R.layout.dialog_red_envelope_view, null);
            // The layout fills the window in both directions.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // When no listener is set, the image gets no click handler, and tapping it does
            // nothing.
            if (mSureListener != null) {
                ImageView button = layout.findViewById(R.id.id_sine_in_liji);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The final dialog reference lets the listener receive this exact
                        // instance, for example to dismiss it.
                        mSureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            if (mCanaleListener != null) {
                ImageView button = layout.findViewById(R.id.id_sine_in_close);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCanaleListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // A null text leaves whatever text the layout defines.
            if (this.mRefundText != null) {
                TextView textView = layout.findViewById(R.id.id_red_envelope_textview);
                textView.setText(this.mRefundText);
            }
            dialog.setContentView(layout);
            // Outside touches are ignored, so only a listener or the back key closes it.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
