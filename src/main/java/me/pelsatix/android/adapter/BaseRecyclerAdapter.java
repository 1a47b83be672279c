package me.pelsatix.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List-backed RecyclerView adapter: the list API of BaseLayoutAdapter without vlayout. Subclasses
 * supply the inflater-based create method and a bind method that also receives the item view.
 */
public abstract class BaseRecyclerAdapter<Model, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private List<Model> mDataList;
    private LayoutInflater mInflater;
    protected Context mContext;

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<Model>();
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Null lists are ignored. None of these mutators notify the RecyclerView, so callers must do
     * so.
     */
    public void addDataList(List<Model> datas) {
        if (datas != null) {
            mDataList.addAll(datas);
        }
    }

    public void setDataList(List<Model> datas) {
        if (datas != null) {
            mDataList.clear();
            mDataList.addAll(datas);
        }
    }

    /**
     * Removes only the first element equal to model.
     */
    public void removeItem(Model model) {
        if (model != null)
            mDataList.remove(model);
    }

    public void clearAll() {
        mDataList.clear();
    }

    /**
     * This is the live list rather than a copy, so changes made through it affect the adapter.
     */
    public List<Model> getDataList() {
        return mDataList;
    }

    public Model getItem(int position) {
        // Positions past the end give null, but a negative position still throws.
        return position < mDataList.size() ? mDataList.get(position) : null;
    }

    public boolean isEmpty() {
        return mDataList.isEmpty();
    }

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
        // Passes the item view and the view type along so subclasses need not look them up.
        onBindViewHolder(holder.itemView, holder, position, getItemViewType(position));
    }

    public abstract void onBindViewHolder(View itemView, VH holder, int position, int viewType);
}
