package me.pelsatix.android.view.recyclerview.itemclick;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ahkn.wowoniu.R;

/**
 * Item clicks for a RecyclerView. One instance is kept per RecyclerView (as a view tag), so
 * calling addTo again, e.g. on every bind, returns the same one and only swaps the listener.
 */
public class ItemClickSupport extends ItemClickTouchListener {

    private OnItemClickListener mOnItemClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(recyclerView);
            recyclerView.setTag(R.id.item_click_support, support);
            recyclerView.addOnItemTouchListener(support);
        }
        return support;
    }

    /**
     * A null listener turns the clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    boolean performItemClick(RecyclerView parent, View view, int position, long id) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(parent, view, position, id);
            return true;
        }
        return false;
    }

    @Override
    boolean performItemLongClick(RecyclerView parent, View view, int position, long id) {
        // Long clicks are not offered.
        return false;
    }
}
