package me.pelsatix.android.view.recyclerview.itemclick;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item click callback of {@link ItemClickSupport}.
 */
public interface OnItemClickListener {

    /**
     * @param parent   the RecyclerView
     * @param view     the item view that was clicked
     * @param position adapter position of the item
     * @param id       the adapter's id for the item
     */
    void onItemClick(RecyclerView parent, View view, int position, long id);
}
