/*
 * Wraps another RecyclerView adapter and forwards view-holder creation, binding, item count, view
 * types, ids, view lifecycle callbacks and observer registration to it unchanged. The constructor
 * copies the wrapped adapter's stable-id flag and attaches an observer that replays each change
 * the wrapped adapter reports through the wrapper's own notify methods. Subclasses reach the
 * wrapped adapter through the protected field or getWrappedAdapter.
 */
package me.pelsatix.android.view.recyclerview.section;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * recyclerview adapter that delegates everything to a wrapped adapter
 *
 */
public class RecyclerViewAdapterWrapper extends RecyclerView.Adapter {

    /**
     * Assigned once in the constructor; every overridden method delegates to this adapter.
     */
    protected final RecyclerView.Adapter mWrappedAdapter;

    public RecyclerViewAdapterWrapper(RecyclerView.Adapter wrappedAdapter) {
        mWrappedAdapter = wrappedAdapter;
        // Calls the superclass directly rather than the override below, so only the wrapper's own
        // flag is set to match the wrapped adapter, without writing the flag back to it.
        super.setHasStableIds(wrappedAdapter.hasStableIds());
        // Registered straight on the wrapped adapter, bypassing the wrapper's register override;
        // each callback re-issues the same positions and counts on the wrapper.
        mWrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                RecyclerViewAdapterWrapper.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                RecyclerViewAdapterWrapper.this.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                RecyclerViewAdapterWrapper.this.notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                RecyclerViewAdapterWrapper.this.notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Only the from and to positions are relayed; itemCount is not passed on.
                RecyclerViewAdapterWrapper.this.notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mWrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mWrappedAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mWrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mWrappedAdapter.getItemViewType(position);
    }

    /**
     * The stable-id flag is set on the wrapper, which RecyclerView reads, and on the wrapped
     * adapter, which also supplies getItemId.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
        mWrappedAdapter.setHasStableIds(hasStableIds);
    }

    @Override
    public long getItemId(int position) {
        return mWrappedAdapter.getItemId(position);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        mWrappedAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return mWrappedAdapter.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        mWrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        mWrappedAdapter.onViewDetachedFromWindow(holder);
    }

    /**
     * Observers given to the wrapper, such as the one RecyclerView attaches, are registered on the
     * wrapped adapter, so they receive its notifications directly.
     */
    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        mWrappedAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        // Mirrors the register override, so removal targets the same adapter the observer was
        // added to.
        mWrappedAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mWrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mWrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Exposes the inner adapter, for example to read its data while working through the wrapper.
     */
    public RecyclerView.Adapter getWrappedAdapter() {
        return mWrappedAdapter;
    }
}
