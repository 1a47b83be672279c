/*
 * Builds a full-screen dialog from dialog_sine_in_view with a tappable text, a close image and a
 * text slot filled from the Builder. create() attaches only the listeners that were set and
 * returns the dialog unshown. Nothing in the dialog dismisses it, so the listeners have to. Unlike
 * the other builders here, the close image reports BUTTON_NEUTRAL rather than BUTTON_NEGATIVE, so
 * a listener shared with those dialogs has to check for that value.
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

public class SineInDialog extends Dialog {

    public SineInDialog(@NonNull Context context) {
        super(context);
    }

    public SineInDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected SineInDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context mContext;
        /**
         * Receives BUTTON_NEUTRAL (-3) from the close image.
         */
        private OnClickListener mCanaleListener;
        /**
         * Receives BUTTON_POSITIVE (-1) from the id_sine_in_button11 text.
         */
        private OnClickListener mSureListener;
        /**
         * Shown in the id_price TextView when it is not null.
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
         * The stored text lands in the id_price view as plain text.
         */
        public Builder setWebViewText(String info) {
            this.mRefundText = info;
            return this;
        }

        public SineInDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final SineInDialog dialog = new SineInDialog(this.mContext, R.style.Dialog);
            View layout = layoutInflater.inflate(R.layout.dialog_sine_in_view, null);
            // The layout fills the window in both directions.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            if (mSureListener != null) {
                // The tap target here is a TextView, not an image.
                TextView textView = layout.findViewById(R.id.id_sine_in_button11);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            // Without this listener the close image has no handler, so tapping it does nothing.
            if (mCanaleListener != null) {
                ImageView imageView = layout.findViewById(R.id.id_sine_in_close1);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This button uses the neutral constant, whereas the other dialogs in this
                        // package use the negative constant for their close buttons.
                        mCanaleListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                    }
                });
            }
            // A null text leaves the layout's own id_price text.
            if (this.mRefundText != null) {
                TextView textView = layout.findViewById(R.id.id_price);
                textView.setText(this.mRefundText);
            }
            dialog.setContentView(layout);
            // Outside touches are ignored, but the back key still cancels because cancelable keeps
            // its default.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
