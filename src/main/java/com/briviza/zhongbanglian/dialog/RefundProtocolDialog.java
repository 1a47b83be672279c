/*
 * Builds a wrap-content dialog from dialog_refund_protocol that shows HTML text, a close image and
 * a sure button. The Builder gathers the two listeners and an HTML string. create() wires
 * whichever listeners were set, renders the string through Html.fromHtml into a TextView, and
 * returns the dialog without showing it. As with the other builders in this package, the buttons
 * only report their clicks, so closing the dialog is the listener's job.
 */
package com.briviza.zhongbanglian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ahkn.wowoniu.R;

public class RefundProtocolDialog extends Dialog {

    public RefundProtocolDialog(@NonNull Context context) {
        super(context);
    }

    public RefundProtocolDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected RefundProtocolDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context mContext;
        /**
         * Receives BUTTON_NEGATIVE from the exit image.
         */
        private OnClickListener mCanaleListener;
        /**
         * Receives BUTTON_POSITIVE from the sure button.
         */
        private OnClickListener mSureListener;
        /**
         * HTML source for the protocol text. When it is null, the layout's own text stays.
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
         * Despite the method name, the text goes into a TextView as parsed HTML.
         */
        public Builder setWebViewText(String info) {
            this.mRefundText = info;
            return this;
        }

        public RefundProtocolDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final RefundProtocolDialog dialog = new RefundProtocolDialog(this.mContext, R.style.Dialog);
            View layout = layoutInflater.inflate(R.layout.dialog_refund_protocol, null);
            // Wraps its content, unlike the full-screen red envelope and sine-in dialogs.
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Without a cancel listener the exit image has no handler, so tapping it does nothing.
            if (mCanaleListener != null) {
                ImageView imageView = layout.findViewById(R.id.id_dialog_exit_imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCanaleListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }

            if (mSureListener != null) {
                // Looked up as a Button, so the id_refund_sure_button view in this layout must be
                // a Button.
                Button button = layout.findViewById(R.id.id_refund_sure_button);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }

            if (this.mRefundText != null) {
                TextView textView = layout.findViewById(R.id.id_refund_protocol_webView);
                // Every newline and tab is removed before parsing, so "a\n\tb" becomes "ab" and
                // words separated only by a line break run together; visible breaks must come from
                // tags.
                textView.setText(Html.fromHtml(this.mRefundText.
                        replace("\n", "").replace("\t", "")));
            }
            dialog.setContentView(layout);
            // Outside touches do not close it, but the back key still can.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
