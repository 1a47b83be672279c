/*
 * Base for vlayout DelegateAdapter sections. It keeps a private list of models and a
 * LayoutInflater created from the constructor's context. Subclasses supply the layout helper, an
 * onCreateViewHolder that takes the inflater, and a three-argument onBindViewHolder. The
 * framework-facing versions forward to these, adding the inflater or the item's view type. The
 * list mutators skip null input and none of them notifies the adapter, so callers must trigger a
 * refresh after changing data.
 */
package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLayoutAdapter<Model, VH extends RecyclerView.ViewHolder>
        extends DelegateAdapter.Adapter<VH> {

    private List<Model> mDataList;
    private LayoutInflater mInflater;
    protected Context mContext;

    public BaseLayoutAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<Model>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null models are dropped silently, so adding null leaves the count unchanged.
     */
    public void addDataList(Model model) {
        if (model != null) {
            mDataList.add(model);
        }
    }

    /**
     * The position is not range-checked here. A value outside 0..size makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public void addDataList(int position, Model model) {
        if (model != null) {
            mDataList.add(position, model);
        }
    }

    public void addDataList(List<Model> datas) {
        if (datas != null) {
            mDataList.addAll(datas);
        }
    }

    public void addDataList(int position, List<Model> datas) {
        if (datas != null) {
            mDataList.addAll(position, datas);
        }
    }

    /**
     * A null list leaves the existing data in place rather than clearing it.
     */
    public void setDataList(List<Model> datas) {
        if (datas != null) {
            mDataList.clear();
            mDataList.addAll(datas);
        }
    }

    public void removeItem(Model model) {
        if (model != null)
            mDataList.remove(model);
    }

    /**
     * Out-of-range positions are ignored. For example, removeItem(5) on a 3-item list does
     * nothing.
     */
    public void removeItem(int position) {
        if (position >= 0 && position < mDataList.size()) {
            mDataList.remove(position);
        }
    }

    public void clearAll() {
        mDataList.clear();
    }

    public List<Model> getDataList() {
        // Returns the adapter's own list, not a copy, so edits made through it change what the
        // adapter shows.
        return mDataList;
    }

    public Model getItem(int position) {
        // A position at or past the end gives null instead of throwing; getItem(3) on a 3-item
        // list returns null. A negative position still reaches ArrayList.get.
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    public boolean isEmpty() {
        return mDataList.isEmpty();
    }

    @Override
    public abstract LayoutHelper onCreateLayoutHelper();

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(mInflater, parent, viewType);
    }

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Passes getItemViewType(position) along, so subclasses receive the type without looking
        // it up again.
        onBindViewHolder(holder, position, getItemViewType(position));
    }

    public abstract void onBindViewHolder(VH holder, int position, int viewType);
}
