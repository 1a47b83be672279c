/*
 * Shows one banner image and turns a tap on it into a navigation action. newInstance packs the
 * BannerData into the fragment arguments and onCreate unpacks it. onCreateView inflates and binds
 * the image view, onActivityCreated loads the picture into it, and a click reads the jump target
 * from the same data.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.constant.IntentConstants;
import com.briviza.zhongbanglian.model.BannerData;
import com.briviza.zhongbanglian.model.JumpData;
import com.briviza.zhongbanglian.util.JumpUtils;

import me.pelsatix.android.glide.ImageLoader;

/**
 * Describe: Banner Fragment
 */
public class BannerItemFragment extends Fragment implements IntentConstants {

    @BindView(R.id.id_imageView)
    ImageView mCoverImageView;

    /**
     * Set in onCreate from the arguments and read by both the image load and the click handler, so
     * both depend on onCreate having run first.
     */
    private BannerData mBannerData;

    /**
     * Stores the data under the "_data" key that onCreate reads back; a fragment created without
     * this factory has no arguments for onCreate to read.
     */
    public static BannerItemFragment newInstance(BannerData data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("_data", data);

        BannerItemFragment fragment = new BannerItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns whatever newInstance stored, so a null BannerData passed there shows up here.
        mBannerData = getArguments().getParcelable("_data");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.adapter_banner_list_item_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 图片封面显示
        ImageLoader.loadImage(Glide.with(this), mBannerData.getImg(), R.drawable.color_placeholder_drawable, mCoverImageView);
    }

    @OnClick(R.id.id_imageView)
    public void onClick(View v) {
        // Banners without a jump target are still shown but ignore taps.
        if (mBannerData.getJump() == null) {
            return;
        }
        JumpData jump = mBannerData.getJump();
        JumpUtils.startGoodsNavigateAction(getActivity(), jump);
    }
}
