/*
 * Renders the single lottery block of a vlayout page. The block has a draw button showing the
 * remaining count, a remark button, and a ViewFlipper whose pages each list up to three winner
 * notices. setLotteryData stores the data that the bind reads. Clicks on the two buttons pass
 * through the ViewHolder to the LotteryListener given at construction or through
 * setLotteryListener. A holder gets the listener only when it is created, so a listener set later
 * reaches only holders created after that.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.briviza.zhongbanglian.model.LotteryData;
import com.briviza.zhongbanglian.model.LotteryInfoData;

import java.util.List;

public class LotteryAdapter extends BaseLayoutAdapter<LotteryData, LotteryAdapter.ViewHolder> {

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_lottery_button_tv)
        TextView mLotteryBtn;
        @BindView(R.id.id_lottery_notice_board_viewFlipper)
        ViewFlipper mNoticeBoardViewFlipper;
        /**
         * Taken from the adapter when the holder is built; if it is null, both buttons do nothing.
         */
        LotteryListener lotteryListener;

        public ViewHolder(View itemView, LotteryListener lotteryListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.lotteryListener = lotteryListener;
        }

        /**
         * Both buttons share this handler and are told apart by view id; any other id passes
         * through the switch with no effect.
         */
        @OnClick({R.id.id_lottery_button_tv, R.id.id_lottery_remark_button})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.id_lottery_button_tv:
                    if(lotteryListener != null)
                        lotteryListener.onLotteryDraw();
                    break;
                case R.id.id_lottery_remark_button:
                    if(lotteryListener != null)
                        lotteryListener.onLotteryRemark();
                    break;
            }
        }
    }

    /**
     * setLotteryData only stores this value; the view shows it on the next bind.
     */
    private LotteryData mLotteryData;

    public void setLotteryData(LotteryData lotteryData) {
        this.mLotteryData = lotteryData;
    }

    /**
     * The listener goes into mListener, which is declared further down and read when holders are
     * created.
     */
    public LotteryAdapter(Context context, LotteryListener lotteryListener) {
        super(context);
        this.mListener = lotteryListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays the block out as one item, matching the getItemCount of 1.
        return new SingleLayoutHelper();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int offset) {
        // With no data yet, the holder keeps whatever it last showed, including old flipper pages.
        if(mLotteryData == null) return;

        holder.mLotteryBtn.setText(mContext.getString(R.string.string_lottery_count_text, mLotteryData.getCount()));

        // Old pages are removed first so that a rebind does not append duplicate pages.
        holder.mNoticeBoardViewFlipper.removeAllViews();
        List<LotteryInfoData> notices = mLotteryData.getList();
        int noticeSize = notices.size();
        // Each flipper page shows up to three notices
        for (int i = 0; i < noticeSize; i += 3) {
            // Each pass builds one page starting at index i, in steps of three. With 7 notices,
            // pages start at 0, 3 and 6, and the last page fills only its first row.
            View view = View.inflate(mContext, R.layout.lottery_notice_board_item, null);
            // 第一条
            if(((i+1)%3) == 1) {
                TextView user = view.findViewById(R.id.id_lottery_notice_board_user_name_fir);
                TextView action = view.findViewById(R.id.id_lottery_notice_board_action_fir);
                TextView data = view.findViewById(R.id.id_lottery_notice_board_level_fir);
                LotteryInfoData noticeData = notices.get(i);
                user.setText(noticeData.getUser());
                action.setText(noticeData.getAction());
                data.setText(noticeData.getInfo());
            }
            int sec = i + 1;
            // (sec+1)%3 is always 2 here, so the bound check decides. With 7 notices and i=6,
            // sec=7 and 8 > 7, so row two keeps its layout defaults.
            if(((sec+1)%3) == 2 && sec + 1 <= noticeSize) {
                TextView user = view.findViewById(R.id.id_lottery_notice_board_user_name_sec);
                TextView action = view.findViewById(R.id.id_lottery_notice_board_action_sec);
                TextView data = view.findViewById(R.id.id_lottery_notice_board_level_sec);
                LotteryInfoData noticeData = notices.get(sec);
                user.setText(noticeData.getUser());
                action.setText(noticeData.getAction());
                data.setText(noticeData.getInfo());
            }

            int third = i + 2;
            // The third row is filled only if index i+2 exists. With 5 notices and i=3, third=5
            // and 6 > 5, so the second page shows two notices.
            if(((third+1) % 3) == 0 && third +1 <= noticeSize) {
                TextView user = view.findViewById(R.id.id_lottery_notice_board_user_name_third);
                TextView action = view.findViewById(R.id.id_lottery_notice_board_action_third);
                TextView data = view.findViewById(R.id.id_lottery_notice_board_level_third);
                LotteryInfoData noticeData = notices.get(third);
                user.setText(noticeData.getUser());
                action.setText(noticeData.getAction());
                data.setText(noticeData.getInfo());
            }

            holder.mNoticeBoardViewFlipper.addView(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int viewType) {
        // Passes in the listener that is current at creation time.
        return new ViewHolder(inflater.inflate(R.layout.adapter_lottery_view, viewGroup, false), mListener);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one item whatever the data; onBindViewHolder handles the case of
        // no data.
        return 1;
    }

    private LotteryListener mListener;

    /**
     * Affects only holders created after this call, since existing holders keep the reference they
     * were built with.
     */
    public void setLotteryListener(LotteryListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Callbacks for the draw and remark buttons, called from the holder's click handler.
     */
    public interface LotteryListener {
        void onLotteryDraw();
        void onLotteryRemark();
    }
}
