package me.pelsatix.android.view.recyclerview.compat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import me.pelsatix.android.view.OnLoadMoreListener;

/**
 * Asks its {@link OnLoadMoreListener} for the next page when the list is scrolled to within
 * {@link #VISIBLE_THRESHOLD} items of its end. One request is made per item count: the next one
 * can only follow once the list has grown (or been reloaded to another size).
 */
public class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How many items before the end the next page is requested.
     */
    private static final int VISIBLE_THRESHOLD = 2;

    private final OnLoadMoreListener mLoadMoreListener;
    private int mPreviousTotalItemCount;
    private boolean mLoading;

    public EndlessRecyclerViewScrollListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || mLoadMoreListener == null) {
            return;
        }
        int totalItemCount = layoutManager.getItemCount();
        // A different count means the last request was answered, or the list was reloaded.
        if (totalItemCount != mPreviousTotalItemCount) {
            mPreviousTotalItemCount = totalItemCount;
            mLoading = false;
        }
        if (mLoading || totalItemCount == 0) {
            return;
        }
        int lastVisibleItemPosition = findLastVisibleItemPosition(layoutManager);
        // E.g. 20 items: the request goes out once item 17 is on screen.
        if (lastVisibleItemPosition + VISIBLE_THRESHOLD + 1 >= totalItemCount
                && mLoadMoreListener.hasNext(totalItemCount)) {
            mLoading = true;
            mLoadMoreListener.loadMoreData();
        }
    }

    private static int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // Also covers GridLayoutManager and vlayout's VirtualLayoutManager.
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int position : positions) {
                max = Math.max(max, position);
            }
            return max;
        }
        return RecyclerView.NO_POSITION;
    }
}
