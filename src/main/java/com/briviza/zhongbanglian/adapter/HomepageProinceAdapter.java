/*
 * Shows the home page's province block as a single layout item. The block is an eight-column grid
 * of provinces inside a frame whose height switches between 60 dp and 150 dp when the more/pack-up
 * text is tapped. Each time onBindViewHolder runs, it builds a new HomepageProinceListAdapter from
 * the list and choice given to the constructor. The holder owns the expand state and the touch
 * handling for the grid.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.briviza.zhongbanglian.model.ProvinceData;

import java.util.List;

import me.pelsatix.android.adapter.TabFragmentAdapter;
import me.pelsatix.android.log.DebugLog;

public class HomepageProinceAdapter extends BaseLayoutAdapter<ProvinceData, HomepageProinceAdapter.ViewHolder> {

    /**
     * Passed unchanged to every list adapter built in onBindViewHolder.
     */
    private String mChoice;
    private List<ProvinceData> mProvinceData;
    private Context mContext;
    private TabFragmentAdapter mListAdapter;

    public HomepageProinceAdapter(Context context, List<ProvinceData> provinceData, String choice) {
        super(context);
        this.mContext = context;
        this.mChoice = choice;
        this.mProvinceData = provinceData;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    /**
     * A new GridLayoutManager and list adapter are set on every bind, rebuilt from mProvinceData.
     * The 8 sets the number of grid columns.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position, int viewType) {
        DebugLog.i("HomepageProinceAdapters", getItem(position).toString());
        HomepageProinceListAdapter homepageProinceListAdapter = new HomepageProinceListAdapter(mContext, mProvinceData, mChoice);
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
        holder.mRecyclerView.setAdapter(homepageProinceListAdapter);
        // The grid asks its parents not to intercept touch events on each touch down (see
        // ViewHolder), so gestures inside the grid stay with it.

    }

    /**
     * The adapter's context goes to the holder, which needs it for strings, drawables and dp
     * conversion.
     */
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {

        return new ViewHolder(inflater.inflate(R.layout.widget_homeoager_local_procince_item_view, parent, false), mContext);
    }

    /**
     * Exactly one item, so the whole block is a single row of the outer layout.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_local_procince_recyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.id_framelayout)
        FrameLayout mFrameLayout;
        @BindView(R.id.id_local_more_text)
        TextView mMoreTextView;
        private Context mContext;

        /**
         * False (collapsed) when the holder is created, and flipped by each tap on the more text.
         */
        private boolean isExpand;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.mContext = context;
            ButterKnife.bind(this, itemView);
            // Returning false leaves each event with the grid's normal handling. A parent's
            // disallow-intercept request lasts only for the current gesture, so it is repeated on
            // every ACTION_DOWN. The null check covers a grid that is not yet attached.
            mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    if (e.getActionMasked() == MotionEvent.ACTION_DOWN && rv.getParent() != null) {
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });
        }


        /**
         * Expanding sets the frame to full width and 150 dp high and shows the pack-up text with
         * an up arrow. Collapsing returns the frame to 60 dp and shows the more text with a down
         * arrow. Each tap replaces the frame's layout params with new LinearLayout params.
         */
        @OnClick(R.id.id_local_more_text)
        public void onClick(View view) {
            isExpand = !isExpand;
            if (isExpand) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(150));
                mFrameLayout.setLayoutParams(layoutParams);
                mMoreTextView.setText(mContext.getString(R.string.string_main_tab_pack_up_text));
                mMoreTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_up), null);
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(60));
                mFrameLayout.setLayoutParams(layoutParams);
                mMoreTextView.setText(mContext.getString(R.string.string_main_tab_more_text));
                mContext.getResources().getDrawable(R.drawable.ic_arrow_down);
                mMoreTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_down), null);
            }
        }

        /**
         * Uses the same rounding rule as the seckill adapter's dip2px. For example, 150 dp at
         * density 1.5 gives (int)(225 + 0.5) = 225.
         */
        int dip2px(float dpValue) {
            final float scale = mContext.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        }
    }
}
