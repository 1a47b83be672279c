/*
 * Shows which of five stars a manager has lit, from a star string passed in the intent, and hosts
 * two tab pages that both receive that string. onCreate binds the views and reads the string. It
 * then lights one single-star RatingBar for each digit 1 to 5 found in the string and shows the
 * character count. Finally it wires a ViewPager of two fragments to the tab layout.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.fragment.MainManagerFragment;
import com.briviza.zhongbanglian.fragment.MainManagerStarFragment;

import java.util.Arrays;
import java.util.List;

import me.pelsatix.android.adapter.TabFragmentAdapter;

public class ManagerActivity extends BaseToolBarActivity{
    @BindView(R.id.id_manager_star_ratingBar)
    public RatingBar mRatingBar;
    @BindView(R.id.id_manager_star_ratingBar2)
    public RatingBar mRatingBar2;
    @BindView(R.id.id_manager_star_ratingBar3)
    public RatingBar mRatingBar3;
    @BindView(R.id.id_manager_star_ratingBar4)
    public RatingBar mRatingBar4;
    @BindView(R.id.id_manager_star_ratingBar5)
    public RatingBar mRatingBar5;
    @BindView(R.id.id_manager_star_text)
    public TextView mManagerStarNumText;
    @BindView(R.id.id_main_manager_tabLayout)
    public TabLayout mTableLayout;
    @BindView(R.id.id_main_manager_viewPager)
    public ViewPager mViewPager;
    private TabFragmentAdapter mListAdapter;
    private int numStar;
    private String star;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_manager);
        ButterKnife.bind(this);
        star=getIntent().getStringExtra("star");
        // Splitting on the empty string yields one-character pieces; for example "135" gives 1, 3
        // and 5.
        String[] starStr= star.split("");
        // The count is the number of characters, so "135" shows 3 in the label.
        numStar=star.length();
        // Only the first bar is reset to 0; the other bars keep their layout rating unless a digit
        // below lights them.
        mRatingBar.setRating(0);
        mManagerStarNumText.setText("（"+numStar+"颗星）");
        List starList= Arrays.asList(starStr);
        // Each bar stands for one star position and is set to 1 when its digit appears; for "135",
        // bars 1, 3 and 5 are lit and bars 2 and 4 are unchanged.
        if(starList.contains("1")){
            mRatingBar.setRating(1);
        }
        if(starList.contains("2")){
            mRatingBar2.setRating(1);
        }
        if(starList.contains("3")){
            mRatingBar3.setRating(1);
        }
        if(starList.contains("4")){
            mRatingBar4.setRating(1);
        }
        if(starList.contains("5")){
            mRatingBar5.setRating(1);
        }
        mListAdapter = new TabFragmentAdapter(this, getSupportFragmentManager());
        // Each tab gets its own bundle, holding the raw star string under "_data".
        mListAdapter.addFragment("已点亮", MainManagerFragment.class, buildBundle(star));
        mListAdapter.addFragment("未点亮", MainManagerStarFragment.class, buildBundle(star));
        mViewPager.setAdapter(mListAdapter);
        mTableLayout.setupWithViewPager(mViewPager);
    }
    private Bundle buildBundle(String star) {
        Bundle bundle = new Bundle();
        bundle.putString("_data", star);
        return bundle;
    }
}
