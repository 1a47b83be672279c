/*
 * Dialog that shows the number of the prize won in one draw and is closed by its confirm button
 * rather than an outside tap.
 */
package com.briviza.zhongbanglian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ahkn.wowoniu.R;

/**
 * Result of one lottery draw. The draw answers with the id of the prize won, which is shown.
 */
public class LotteryResultDialog extends Dialog {

    public LotteryResultDialog(@NonNull Context context, int prizeId) {
        super(context, R.style.Dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_lottery_result_view, null);

        TextView messageView = layout.findViewById(R.id.id_dialog_lottery_result_message_textView);
        // prizeId 3 gives "恭喜您抽中 3 号奖品"; String.format uses the default locale for the number.
        messageView.setText(String.format("恭喜您抽中 %d 号奖品", prizeId));

        layout.findViewById(R.id.id_dialog_lottery_result_sure_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(layout);
        // An outside tap does not close it, so the result stays until the button is pressed.
        setCanceledOnTouchOutside(false);
    }
}
