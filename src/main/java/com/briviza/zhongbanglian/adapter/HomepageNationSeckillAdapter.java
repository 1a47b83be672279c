/*
 * Shows one header block on the home page with four timed sale sessions: four tab headers, each
 * with a name and an HH:mm period, plus a pager with one HomepageSeckillFragment per session.
 * onBindViewHolder fills the headers from the first four SeckillData entries and picks the session
 * flagged as current. It also wires each header click to selectNavigationTab and the pager, so the
 * highlighted header and the visible page stay in step. The fragment adapter is created once in
 * the constructor and filled only on the first bind, so later binds reuse the same four fragments.
 */
package com.briviza.zhongbanglian.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.briviza.zhongbanglian.fragment.HomepageSeckillFragment;
import com.briviza.zhongbanglian.model.SeckillData;
import com.briviza.zhongbanglian.widget.WrapContentSeckillHeightViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.pelsatix.android.adapter.TabFragmentAdapter;
import me.pelsatix.android.log.DebugLog;

public class HomepageNationSeckillAdapter extends BaseLayoutAdapter<SeckillData, HomepageNationSeckillAdapter.ViewHolder> {

    private Activity mActivity;
    /**
     * Session list, held as passed in. Only indexes 0 to 3 are shown, but every entry is scanned
     * for the current flag.
     */
    private List<SeckillData> mSeckillData;
    /**
     * Fragment pager adapter shared by every bind. A page count of zero is the signal that the
     * four session fragments still need to be added.
     */
    private TabFragmentAdapter mListAdapter;
    /**
     * Index of the last tapped header, 0 to 3. The click listeners write it and pass it straight
     * to the pager.
     */
    private int mClickPosition = 0;
    /**
     * Index of the session flagged current, found again on each bind. When no entry carries the
     * flag it keeps its old value, which is 0 before any match.
     */
    private int current = 0;

    /**
     * The FragmentManager goes only to the fragment adapter, which creates and holds the session
     * pages.
     */
    public HomepageNationSeckillAdapter(Activity activity, FragmentManager fm, List<SeckillData> seckillData) {
        super(activity);
        this.mActivity = activity;
        this.mSeckillData = seckillData;
        mListAdapter = new TabFragmentAdapter(activity, fm);
    }

    /**
     * A SingleLayoutHelper matches getItemCount returning 1: the whole block is one layout item.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * Reads entries 0 to 3 directly, so a list with fewer than four entries throws
     * IndexOutOfBoundsException here.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        // Times arrive as "yyyy-MM-dd HH:mm:ss" and are cut down to hour and minute. For example,
        // a start whose time part is 10:00:00 and an end at 12:00:00 give "10:00-12:00" as the
        // argument of the period string resource.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // All four period lines share one try block. A parse failure on any entry skips the
        // remaining lines, leaving those period views with their previous text, and only prints
        // the stack trace.
        try {
            Date startDate = dateFormat.parse(mSeckillData.get(0).getStart_time());
            Date endDate = dateFormat.parse(mSeckillData.get(0).getEnd_time());
            String start1 = simpleDateFormat.format(startDate);
            String end1 = simpleDateFormat.format(endDate);
            holder.mPeriodOneTextView.setText(mContext.getString(R.string.string_homepage_seckill_time_text, start1 + "-" + end1));
            holder.mPeriodTwoTextView.setText(mContext.getString(R.string.string_homepage_seckill_time_text, simpleDateFormat.format(dateFormat.parse(mSeckillData.get(1).getStart_time())) + "-" + simpleDateFormat.format(dateFormat.parse(mSeckillData.get(1).getEnd_time()))));
            holder.mPeriodThreeTextView.setText(mContext.getString(R.string.string_homepage_seckill_time_text, simpleDateFormat.format(dateFormat.parse(mSeckillData.get(2).getStart_time())) + "-" + simpleDateFormat.format(dateFormat.parse(mSeckillData.get(2).getEnd_time()))));
            holder.mPeriodFourTextView.setText(mContext.getString(R.string.string_homepage_seckill_time_text, simpleDateFormat.format(dateFormat.parse(mSeckillData.get(3).getStart_time())) + "-" + simpleDateFormat.format(dateFormat.parse(mSeckillData.get(3).getEnd_time()))));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Header names come from getAlias_date and are set outside the try, so they still show
        // when a period fails to parse.
        holder.mTitleOneTextView.setText(mSeckillData.get(0).getAlias_date());
        holder.mTitleTwoTextView.setText(mSeckillData.get(1).getAlias_date());
        holder.mTitleThreeTextView.setText(mSeckillData.get(2).getAlias_date());
        holder.mTitleFourTextView.setText(mSeckillData.get(3).getAlias_date());

        // The loop has no break, so when several entries are flagged current the last one wins.
        for (int i = 0; i < mSeckillData.size(); i++) {
            if (mSeckillData.get(i).isCurrent_date()) {
                current = i;
            }
        }

        selectNavigationTab(holder, current);
        SeckillData seckillData = mSeckillData.get(0);
        DebugLog.i("seckillData", "" + current);
        // Fragments are added only while the adapter is empty, so rebinding does not append
        // duplicates. Their arguments are fixed from the data seen on the first bind.
        if (mListAdapter.getCount() == 0) {
            mListAdapter.addFragment(HomepageSeckillFragment.class, buildParams(mSeckillData.get(0).getAlias_date(), mSeckillData.get(0).isIs_on()));
            mListAdapter.addFragment(HomepageSeckillFragment.class, buildParams(mSeckillData.get(1).getAlias_date(), mSeckillData.get(1).isIs_on()));
            mListAdapter.addFragment(HomepageSeckillFragment.class, buildParams(mSeckillData.get(2).getAlias_date(), mSeckillData.get(2).isIs_on()));
            mListAdapter.addFragment(HomepageSeckillFragment.class, buildParams(mSeckillData.get(3).getAlias_date(), mSeckillData.get(3).isIs_on()));
        }

        holder.mViewPage.setAdapter(mListAdapter);
        holder.mViewPage.setEnabled(false);
        // Passing false skips the scroll animation, so the current session's page shows at once.
        holder.mViewPage.setCurrentItem(current, false);
        holder.mViewPage.setOffscreenPageLimit(0);


        // Each of the four listeners stores its fixed index, highlights that header and switches
        // the pager to the same index without animation, so header and page agree. The listeners
        // are replaced on every bind and capture the holder being bound.
        holder.mTitleOneRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickPosition = 0;
                selectNavigationTab(holder, mClickPosition);
                holder.mViewPage.setCurrentItem(mClickPosition, false);
            }
        });

        holder.mTitleTwoRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickPosition = 1;
                selectNavigationTab(holder, mClickPosition);
                holder.mViewPage.setCurrentItem(mClickPosition, false);
            }
        });

        holder.mTitleThreeRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickPosition = 2;
                selectNavigationTab(holder, mClickPosition);
                holder.mViewPage.setCurrentItem(mClickPosition, false);
            }
        });

        holder.mTitleFourRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mClickPosition = 3;
                selectNavigationTab(holder, mClickPosition);
                holder.mViewPage.setCurrentItem(mClickPosition, false);
            }
        });
    }

    /**
     * Left empty: all binding happens in onBindViewHolder.
     */
    @Override
    protected void onBindViewHolderWithOffset(ViewHolder holder, int position, int viewType) {

    }

    /**
     * Packs one session's fragment arguments: its alias under "_type" and its isIs_on flag under
     * "_boolean".
     */
    private Bundle buildParams(String type, boolean isOn) {
        Bundle arg = new Bundle();
        arg.putString("_type", type);
        arg.putBoolean("_boolean", isOn);
        return arg;
    }

    /**
     * Highlights only the header whose index equals position and clears the other three, setting
     * both the selected state and the text colour. For example, position 2 marks the third layout
     * and its text view as selected and colours that text rgb(237, 1, 126), while the other three
     * texts turn white. A position outside 0 to 3 leaves all four unselected.
     */
    private void selectNavigationTab(ViewHolder holder, int position) {
        holder.mTitleOneRelativeLayout.setSelected(position == 0);
        holder.mTitleTwoRelativeLayout.setSelected(position == 1);
        holder.mTitleThreeRelativeLayout.setSelected(position == 2);
        holder.mTitleFourRelativeLayout.setSelected(position == 3);
        holder.mTitleOneTextView.setSelected(position == 0);
        holder.mTitleTwoTextView.setSelected(position == 1);
        holder.mTitleThreeTextView.setSelected(position == 2);
        holder.mTitleFourTextView.setSelected(position == 3);
        holder.mTitleOneTextView.setTextColor(position == 0 ? Color.rgb(237, 1, 126) : Color.rgb(255, 255, 255));
        holder.mTitleTwoTextView.setTextColor(position == 1 ? Color.rgb(237, 1, 126) : Color.rgb(255, 255, 255));
        holder.mTitleThreeTextView.setTextColor(position == 2 ? Color.rgb(237, 1, 126) : Color.rgb(255, 255, 255));
        holder.mTitleFourTextView.setTextColor(position == 3 ? Color.rgb(237, 1, 126) : Color.rgb(255, 255, 255));
    }

    /**
     * Inflates the item layout without attaching it to the parent. The holder's constructor then
     * binds the views.
     */
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.adapter_homepager_nation_seckill_item_view, parent, false));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_nation_seckill_time_one_textView)
        TextView mTitleOneTextView;
        @BindView(R.id.id_nation_seckill_period_one_textView)
        TextView mPeriodOneTextView;
        @BindView(R.id.id_nation_seckill_time_two_textView)
        TextView mTitleTwoTextView;
        @BindView(R.id.id_nation_seckill_period_two_textView)
        TextView mPeriodTwoTextView;
        @BindView(R.id.id_nation_seckill_time_three_textView)
        TextView mTitleThreeTextView;
        @BindView(R.id.id_nation_seckill_period_three_textView)
        TextView mPeriodThreeTextView;
        @BindView(R.id.id_nation_seckill_time_four_textView)
        TextView mTitleFourTextView;
        @BindView(R.id.id_nation_seckill_period_four_textView)
        TextView mPeriodFourTextView;

        @BindView(R.id.id_nation_seckill_time_one_relativeLayout)
        RelativeLayout mTitleOneRelativeLayout;
        @BindView(R.id.id_nation_seckill_time_two_relativeLayout)
        RelativeLayout mTitleTwoRelativeLayout;
        @BindView(R.id.id_nation_seckill_time_three_relativeLayout)
        RelativeLayout mTitleThreeRelativeLayout;
        @BindView(R.id.id_nation_seckill_time_four_relativeLayout)
        RelativeLayout mTitleFourRelativeLayout;

        @BindView(R.id.id_seckill_viewpager)
        WrapContentSeckillHeightViewPager mViewPage;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Converts dp to pixels by the screen density, rounding to the nearest pixel. For example, 10
     * dp at density 1.75 gives (int)(17.5 + 0.5) = 18.
     */
    int dip2px(float dpValue) {
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Always exactly one item, so the whole seckill block is a single row.
     */
    @Override
    public int getItemCount() {
        return 1;
    }
}
