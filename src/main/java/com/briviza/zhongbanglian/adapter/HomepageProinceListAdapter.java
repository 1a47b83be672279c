/*
 * Lists ProvinceData entries from BaseAdapter's listDatas and highlights the entry whose jump
 * value equals the choice string passed at construction. Tapping a row's text posts a
 * ProvinceChoice event carrying that entry's jump value and type on the default EventBus.
 * Subscribers react to it there, and mChoice in this adapter is never changed. Each bind picks the
 * selected or unselected background and text color again, so recycled rows never keep an earlier
 * row's highlight.
 */
package com.briviza.zhongbanglian.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.model.ProvinceChoice;
import com.briviza.zhongbanglian.model.ProvinceData;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HomepageProinceListAdapter extends BaseAdapter<HomepageProinceListAdapter.ViewHolder> {
    DisplayMetrics dm;
    private Context mContext;
    private String mChoice;

    public HomepageProinceListAdapter(Context context, List<ProvinceData> listDatas, String choice) {
        super(context, listDatas);
        this.mContext = context;
        this.mChoice = choice;
        dm = new DisplayMetrics();
        ((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.adapter_homepage_procince_item_view, parent, false);
        return new HomepageProinceListAdapter.ViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Color resources are loaded as drawables for the row background, and this happens again
        // on every bind.
        Drawable drawableSelect = mContext.getResources().getDrawable(R.color.color_yelow2);
        final Drawable drawableNoSelect = mContext.getResources().getDrawable(R.color.color_white1);
        final ProvinceData data = listDatas.get(position);

        // TextUtils.equals treats two nulls as equal. With a null choice, entries whose jump value
        // is also null are highlighted. getJump() must not return null.
        if(TextUtils.equals(mChoice, data.getJump().getJump_value())){
            holder.mLinearLayout.setBackgroundDrawable(drawableSelect);
            holder.mTextView.setTextColor(Color.WHITE);
        }else{
            holder.mLinearLayout.setBackgroundDrawable(drawableNoSelect);
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.color_black));

            holder.mTextView.setTextColor(Color.BLACK);
        }

        holder.mTextView.setText(data.getTitle());

        // A new listener replaces the old one on every bind. The captured data and holder
        // therefore always belong to the position bound last.
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the tapped row into the unselected style straight away, before the event
                // goes out.
                holder.mLinearLayout.setBackgroundDrawable(drawableNoSelect);
                holder.mTextView.setTextColor(Color.BLACK);
                EventBus.getDefault().post(new ProvinceChoice(data.getJump().getJump_value(), data.getJump().getJump_type()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listDatas.size();
    }

    /**
     * Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating. For
     * example, 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
     */
    int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one recycled view pool.
        return 8;
    }

    /**
     * An inner, non-static class, so every holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_procince_textView)
        TextView mTextView;
        @BindView(R.id.id_item_view)
        LinearLayout mLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
