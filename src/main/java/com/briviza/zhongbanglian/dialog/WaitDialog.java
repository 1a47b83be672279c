package com.briviza.zhongbanglian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;

/**
 * Progress dialog with a spinner and a message, shown while a request runs. Back cancels it;
 * outside taps do not.
 */
public class WaitDialog extends Dialog {

    private TextView mMessageTextView;

    public WaitDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_wait_view, null);
        mMessageTextView = layout.findViewById(R.id.id_dialog_wait_message_textView);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /**
     * May be called before or while the dialog shows.
     */
    public void setMessage(String message) {
        mMessageTextView.setText(message);
    }
}
