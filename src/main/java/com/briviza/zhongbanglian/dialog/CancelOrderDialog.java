/*
 * Builds a reason dialog from dialog_cancel_order_view. The Builder collects the two button texts
 * and listeners; create() inflates a new layout, wires each button to call its listener with the
 * dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE, and keeps the reason field so the caller can read
 * the text afterwards. getUserRemark gives only an empty string until create() has run, and the
 * dialog it returns is not closed by an outside tap.
 */
package com.briviza.zhongbanglian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ahkn.wowoniu.R;

/**
 * Dialog asking for a reason (cancelling an order, asking for a refund). The reason typed is read
 * back through Builder.getUserRemark().
 */
public class CancelOrderDialog extends Dialog {

    public CancelOrderDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The constructor create() uses, with the R.style.Dialog theme.
     */
    public CancelOrderDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected CancelOrderDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * An empty button text keeps the layout's own text. The listeners get the dialog and must
     * dismiss it.
     */
    public static class Builder {

        private Context mContext;
        private String mCancelText;
        private String mSureText;
        private OnClickListener mCancelListener;
        private OnClickListener mSureListener;
        /**
         * Points at the reason field of the latest create(); a second create() replaces it, so
         * getUserRemark then reads only the newer dialog.
         */
        private EditText mRemarkEditText;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * A null listener makes the button do nothing when tapped, not even close the dialog.
         */
        public Builder setCancelTextView(String cancelText, OnClickListener listener) {
            this.mCancelText = cancelText;
            this.mCancelListener = listener;
            return this;
        }

        public Builder setSureTextView(String sureText, OnClickListener listener) {
            this.mSureText = sureText;
            this.mSureListener = listener;
            return this;
        }

        /**
         * The reason typed in the last dialog created, trimmed; empty before create().
         */
        public String getUserRemark() {
            if (mRemarkEditText == null) {
                return "";
            }
            // "  out of stock  " comes back as "out of stock"; a field of spaces gives "".
            return mRemarkEditText.getText().toString().trim();
        }

        public CancelOrderDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CancelOrderDialog dialog = new CancelOrderDialog(this.mContext, R.style.Dialog);
            View layout = layoutInflater.inflate(R.layout.dialog_cancel_order_view, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Saved on the Builder rather than the dialog, which is why the reason is read back
            // through the Builder.
            mRemarkEditText = layout.findViewById(R.id.id_dialog_cancel_order_remark_editText);

            TextView cancelView = layout.findViewById(R.id.id_dialog_cancel_order_cancel_button);
            if (!TextUtils.isEmpty(mCancelText)) {
                cancelView.setText(mCancelText);
            }
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so calling setCancelTextView after
                    // create() changes what an open dialog's button calls.
                    if (mCancelListener != null) {
                        mCancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                }
            });

            TextView sureView = layout.findViewById(R.id.id_dialog_cancel_order_sure_button);
            if (!TextUtils.isEmpty(mSureText)) {
                sureView.setText(mSureText);
            }
            sureView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same click-time lookup as the cancel button, with BUTTON_POSITIVE as the
                    // which value.
                    if (mSureListener != null) {
                        mSureListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });

            dialog.setContentView(layout);
            // Only outside taps are blocked; cancelable is left as it is, so the back key still
            // applies its usual behaviour.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
