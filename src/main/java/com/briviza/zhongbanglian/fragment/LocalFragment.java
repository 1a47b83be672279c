/*
 * Shows a screen built only from the shared recycler layout, with its views bound by ButterKnife;
 * no adapter or data is attached here, so nothing fills the list.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseFragment;

/**
 * 本地
 */

public class LocalFragment extends BaseFragment {

    public LocalFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

}
