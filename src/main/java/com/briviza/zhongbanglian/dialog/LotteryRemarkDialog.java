/*
 * Shows the given lottery records in a vertical list inside a dialog themed R.style.Dialog, with a
 * close button that dismisses it.
 */
package com.briviza.zhongbanglian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.adapter.LotteryRemarkAdapter;
import com.briviza.zhongbanglian.model.LotteryInfoData;

import java.util.List;

/**
 * The user's lottery wins, one row each (prize and time), in a scrolling list.
 */
public class LotteryRemarkDialog extends Dialog {

    public LotteryRemarkDialog(@NonNull Context context, List<LotteryInfoData> remarkList) {
        super(context, R.style.Dialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_lottery_remark_view, null);

        RecyclerView recyclerView = layout.findViewById(R.id.id_dialog_lottery_remark_recyclerView);
        // A LinearLayoutManager stacks the rows vertically, one row per entry of remarkList.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LotteryRemarkAdapter adapter = new LotteryRemarkAdapter(context);
        // The list is handed over once, here in the constructor; the dialog offers no way to
        // replace it later.
        adapter.setDataList(remarkList);
        recyclerView.setAdapter(adapter);

        layout.findViewById(R.id.id_dialog_lottery_remark_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss, not cancel, so an OnCancelListener set on this dialog does not run for
                // this button.
                dismiss();
            }
        });
        setContentView(layout);
    }
}
