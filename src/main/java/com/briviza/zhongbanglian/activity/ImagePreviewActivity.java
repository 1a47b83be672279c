/*
 * Shows images full screen as swipeable pages, one ImagePreviewFragment per URL, opening at the
 * requested index.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.fragment.ImagePreviewFragment;

import java.util.ArrayList;

/**
 * 图片预览：one ImagePreviewFragment page per URL of "_data", starting at "_position".
 */
public class ImagePreviewActivity extends BaseActivity {

    @BindView(R.id.id_viewPager)
    ViewPager mViewPager;

    private ArrayList<String> mImageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview_view);
        ButterKnife.bind(this);

        mImageList = getIntent().getStringArrayListExtra("_data");
        // A missing list becomes empty, so getCount returns 0 and the pager shows nothing instead
        // of failing.
        if (mImageList == null) {
            mImageList = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("_position", 0);

        // This adapter destroys pages that leave the screen and keeps only their saved state, so a
        // long list holds few fragments.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImagePreviewFragment.getInstance(mImageList.get(position));
            }

            @Override
            public int getCount() {
                return mImageList.size();
            }
        });
        // false jumps straight to the page without a slide. The pager clamps an index outside the
        // list.
        mViewPager.setCurrentItem(position, false);
    }
}
