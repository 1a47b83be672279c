/*
 * Lists search-history keywords with an optional title row on top and a clear-all row at the
 * bottom; both are on by default. Adapter positions are shifted by one for the header, and binding
 * reads keywords in mirrored order, so the data list appears reversed. Clicks go to the
 * SearchViewTask. A keyword row reports the tapped word or the word to remove, and the footer asks
 * to clear all history. Set the task before rows are created, because holders copy it when they
 * are made.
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
import com.briviza.zhongbanglian.view.SearchViewTask;

import me.pelsatix.android.adapter.BaseRecyclerAdapter;

public class SearchWordAdapter extends BaseRecyclerAdapter<String, RecyclerView.ViewHolder> {

    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_FOOTER = 1;
    private static final int ITEM_TYPE_NORMAL = 2;

    /**
     * Null until setmSearchViewTask is called; every callback checks for null.
     */
    private SearchViewTask mSearchViewTask;
    private boolean mAddHeaderView = true;
    private boolean mAddFooterView = true;

    public SearchWordAdapter(Context context) {
        super(context);
    }

    public void setmSearchViewTask(SearchViewTask mSearchViewTask) {
        this.mSearchViewTask = mSearchViewTask;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        // With no keywords, neither header nor footer is counted, so an empty history shows
        // nothing.
        if (itemCount == 0) {
            return 0;
        }

        if (mAddHeaderView) {
            // For example, 3 keywords with both extras give 5 positions: header 0, words 1 to 3,
            // footer 4.
            itemCount ++;
        }

        if (mAddFooterView) {
            itemCount ++;
        }

        return itemCount;

    }

    @Override
    public int getItemViewType(int position) {
        if (mAddHeaderView && position == 0) {
            return ITEM_TYPE_HEADER;
        }

        if (mAddFooterView && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        }

        return ITEM_TYPE_NORMAL;
    }

    @Override
    public String getItem(int position) {
        // Maps an adapter position to a data index by removing the header offset. Header and
        // footer positions return null.
        if (getItemViewType(position) == ITEM_TYPE_NORMAL) {
           if (mAddHeaderView) {
               return super.getItem(position -1);
           }else {
               return super.getItem(position);
           }

        }
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            View headerView = inflater.inflate(R.layout.widget_search_keyword_title_view, parent, false);
            return new RecyclerView.ViewHolder(headerView) {

            };
        }

        if (viewType == ITEM_TYPE_FOOTER) {
            View footerView = inflater.inflate(R.layout.widget_search_keyword_footer_view, parent, false);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing everything is passed to the task; with no task set, the tap does
                    // nothing.
                    onRemoveHistoryClickEvent();
                }
            });
            return new RecyclerView.ViewHolder(footerView) {

            };
        }

        if (viewType == ITEM_TYPE_NORMAL) {
            View wordView = inflater.inflate(R.layout.widget_search_keyword_item_view, parent, false);
            // The task is read at this point, so a later setmSearchViewTask does not reach holders
            // that already exist.
            return new ViewHolder(wordView, mSearchViewTask) {

            };
        }
        return null;
    }

    private void onRemoveHistoryClickEvent() {
        if (mSearchViewTask != null) {
            mSearchViewTask.callBackClearAllHistoryTask();
        }
    }

    @Override
    public void onBindViewHolder(View itemView, RecyclerView.ViewHolder holder, int position, int viewType) {
        if (viewType == ITEM_TYPE_NORMAL) {
            // Mirrors the position. With 3 words plus header and footer, position 1 asks
            // getItem(3) and gets data index 2, and position 3 gets data index 0.
            String keyword = getItem(getItemCount() -1 - position);
            ViewHolder viewHolder = (ViewHolder)holder;
            // Both views carry the keyword as their tag, and the click handlers read it back.
            viewHolder.mClearImageView.setTag(keyword);
            viewHolder.mWordTextView.setTag(keyword);
            viewHolder.mWordTextView.setText(keyword);
        }

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private SearchViewTask mViewTask;

        @BindView(R.id.id_textView)
        TextView mWordTextView;

        @BindView(R.id.id_imageView)
        ImageView mClearImageView;

        public ViewHolder(View itemView, SearchViewTask viewTask) {
            super(itemView);
            mViewTask = viewTask;
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.id_textView)
        public void onWordClickEvent(View view) {
            if (mViewTask != null) {
                // The tag, set during binding, is the keyword; toString returns it as is.
                mViewTask.callBackWordClickEventTask(view.getTag().toString());
            }
        }


        @OnClick(R.id.id_imageView)
        public void onRemoveWordEvent(View view) {
            if (mViewTask != null) {
                mViewTask.callBackClearHistoryTask(view.getTag().toString());
            }
        }
    }
}
