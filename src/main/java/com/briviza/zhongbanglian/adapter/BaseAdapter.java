package com.briviza.zhongbanglian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.briviza.zhongbanglian.model.ProvinceData;

import java.util.List;

/**
 * Plain RecyclerView adapter over a list given at construction. Its one subclass,
 * HomepageProinceListAdapter, reads the list as ProvinceData, so that is the element type here.
 * The list is kept as passed, not copied.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<ProvinceData> listDatas;
    protected LayoutInflater mInflater;

    public BaseAdapter(Context context, List<ProvinceData> listDatas) {
        this.context = context;
        this.listDatas = listDatas;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Binds nothing itself; subclasses call it first and then fill the row.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return listDatas == null ? 0 : listDatas.size();
    }
}
