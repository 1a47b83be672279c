/*
 * Shows a single header row with a subtitle and, when enabled, a voice toggle whose state lives in
 * a shared-preferences store named "BHW_voice_toggle" under the key "voice", with a default of
 * true. onBindViewHolder reads that value to set the button's selected state and the hint text.
 * The holder's onClickEvent flips the value, updates the same two views and writes it back, so the
 * displayed state follows the stored value.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.briviza.zhongbanglian.util.SharedPreferencesUtils;

/**
 * SubheadAdapter
 * 小标题
 */

public class SubheadAdapter extends BaseLayoutAdapter<String, SubheadAdapter.ViewHolder> {
    private Context mContext;
    private String mSubTitle;
    private boolean isShowVoice;

    public SubheadAdapter(Context context, String mSubTitle) {
        super(context);
        this.mContext = context;
        this.mSubTitle = mSubTitle;
    }

    /**
     * Only read in onBindViewHolder, so a change shows up once the row is bound again.
     */
    public void setVoiceToggleShow(boolean showVoice) {
        this.isShowVoice = showVoice;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item layout, matching the fixed count of one returned by getItemCount.
        return new SingleLayoutHelper();
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_business_centre_sub_header_item_viem, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int itemViewType) {
        holder.mVoiceBtn.setVisibility(isShowVoice ? View.VISIBLE : View.GONE);
        holder.mVoiceHint.setVisibility(isShowVoice ? View.VISIBLE : View.GONE);
        holder.mTitleTextView.setText(mSubTitle);
        // The stored flag is only read while the toggle is shown; with it hidden, the button and
        // hint keep whatever selected state and text they already had.
        if (isShowVoice) {
            boolean isVoiceClose = SharedPreferencesUtils.getInstance(mContext, "BHW_voice_toggle").getBoolean("voice", true);
            holder.mVoiceBtn.setSelected(isVoiceClose);
            holder.mVoiceHint.setText(isVoiceClose ? R.string.string_business_centre_voice_off_text : R.string.string_business_centre_voice_open_text);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_adapter_sub_header_textView)
        TextView mTitleTextView;
        @BindView(R.id.id_adapter_sub_header_voice_btn)
        ImageView mVoiceBtn;
        @BindView(R.id.id_adapter_sub_header_voice_hint)
        TextView mVoiceHint;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_adapter_sub_header_voice_btn)
        public void onClickEvent(View view) {
            SharedPreferencesUtils su = SharedPreferencesUtils.getInstance(view.getContext(), "BHW_voice_toggle");
            // Example: with nothing stored, the default true becomes false, so the button is
            // deselected, the open-text hint is shown and false is saved under "voice".
            boolean closeVoice = !su.getBoolean("voice", true);
            this.mVoiceHint.setText(closeVoice ? R.string.string_business_centre_voice_off_text : R.string.string_business_centre_voice_open_text);
            this.mVoiceBtn.setSelected(closeVoice);

            su.putBoolean("voice", closeVoice);
            su.commitValue();
        }
    }
}
