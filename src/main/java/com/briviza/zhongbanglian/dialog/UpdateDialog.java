/*
 * Builds the two-button message dialog from dialog_confirm_view. The Builder stores a title, a
 * message and the two button texts with their listeners; create() inflates a fresh layout, hides
 * the title row when the title is empty, and passes each button to bindButton, which hides it when
 * its text is null or else wires it to its listener with BUTTON_NEGATIVE or BUTTON_POSITIVE. The
 * divider is hidden unless both texts were set, and the dialog ignores outside taps.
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
import android.widget.TextView;

import com.ahkn.wowoniu.R;

/**
 * Two-button message dialog (an optional title, a message, a back and a confirm text), used for
 * version notices, for confirming a phone call and, as MyDialog, the user's region.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The constructor create() uses, with the R.style.Dialog theme.
     */
    public UpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected UpdateDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Each create() call inflates a new layout. An empty title hides the title row; a button
     * whose text was never set is hidden. The listeners get the dialog and must dismiss it.
     */
    public static class Builder {

        private Context mContext;
        private String mTitle;
        private String mMessage;
        /**
         * Null hides the back button; unlike the title, an empty string still shows the button,
         * just without text.
         */
        private String mBackText;
        private String mConfirmText;
        private OnClickListener mBackListener;
        private OnClickListener mConfirmListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        /**
         * Shown as given; no check is made here, unlike the title.
         */
        public Builder setMessage(String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * Calling this after create() does not change an existing dialog, since bindButton copies
         * the listener into its click handler.
         */
        public Builder setBackButton(String backText, OnClickListener listener) {
            this.mBackText = backText;
            this.mBackListener = listener;
            return this;
        }

        public Builder setConfirmButton(String confirmText, OnClickListener listener) {
            this.mConfirmText = confirmText;
            this.mConfirmListener = listener;
            return this;
        }

        public UpdateDialog create() {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final UpdateDialog dialog = new UpdateDialog(this.mContext, R.style.Dialog);
            View layout = layoutInflater.inflate(R.layout.dialog_confirm_view, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView titleView = layout.findViewById(R.id.id_dialog_confirm_title_textView);
            // TextUtils.isEmpty is true for both null and "", so setTitle("") also hides the title
            // row.
            if (TextUtils.isEmpty(mTitle)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(mTitle);
            }
            TextView messageView = layout.findViewById(R.id.id_dialog_confirm_message_textView);
            messageView.setText(mMessage);

            TextView backView = layout.findViewById(R.id.id_dialog_confirm_back_button);
            TextView confirmView = layout.findViewById(R.id.id_dialog_confirm_sure_button);
            // The which values let one listener shared by both buttons tell them apart.
            bindButton(dialog, backView, mBackText, mBackListener, DialogInterface.BUTTON_NEGATIVE);
            bindButton(dialog, confirmView, mConfirmText, mConfirmListener, DialogInterface.BUTTON_POSITIVE);
            // The divider only separates two buttons.
            if (mBackText == null || mConfirmText == null) {
                layout.findViewById(R.id.id_dialog_confirm_divider_view).setVisibility(View.GONE);
            }

            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        private void bindButton(final UpdateDialog dialog, TextView button, String text,
                                final OnClickListener listener, final int which) {
            // Checks null only, matching the divider test above, so the two always agree on which
            // buttons are shown.
            if (text == null) {
                button.setVisibility(View.GONE);
                return;
            }
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Nothing here dismisses the dialog, so a listener that does not dismiss
                        // it leaves it open.
                        listener.onClick(dialog, which);
                    }
                }
            });
        }
    }
}
