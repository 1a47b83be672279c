package me.pelsatix.android.view;

/**
 * Paging callbacks for {@link me.pelsatix.android.view.recyclerview.compat.EndlessRecyclerViewScrollListener}.
 */
public interface OnLoadMoreListener {

    /**
     * Asked when the list has been scrolled near its end.
     *
     * @param totalItemCount number of items the list holds now
     * @return true if another page should be requested
     */
    boolean hasNext(int totalItemCount);

    /**
     * Requests the next page.
     */
    void loadMoreData();
}
