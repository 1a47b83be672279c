/*
 * Reveals up to five text labels according to which digits from 1 to 5 appear in a string passed
 * in the fragment arguments under "_data". The string is read in onCreate. The layout is inflated
 * and bound in onCreateView, and only then does initStar run, because it needs both the string and
 * the bound views.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseFragment;

import java.util.Arrays;
import java.util.List;

public class MainManagerFragment extends BaseFragment {
    @BindView(R.id.id_managerr_one)
    TextView mOne;
    @BindView(R.id.id_manager_two)
    TextView mTwo;
    @BindView(R.id.id_manager_three)
    TextView mThree;
    @BindView(R.id.id_manager_four)
    TextView mFour;
    @BindView(R.id.id_manager_five)
    TextView mFive;
    private int numStar;
    private String star;// 记录是否有星

    public MainManagerFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        star = bundle.getString("_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main_manager, container, false);
        ButterKnife.bind(this, view);
        initStar();
        return view;
    }

    private void initStar() {
        // Splitting on the empty pattern gives one entry per character, so "135" yields "1", "3"
        // and "5" and reveals the first, third and fifth labels. Repeated digits or digits outside
        // 1-5 change nothing, and an empty string reveals none.
        List<String> list = Arrays.asList(star.split(""));
        if (list.contains("1")) {
            mOne.setVisibility(View.VISIBLE);
        }
        if (list.contains("2")) {
            mTwo.setVisibility(View.VISIBLE);
        }
        if (list.contains("3")) {
            mThree.setVisibility(View.VISIBLE);
        }
        if (list.contains("4")) {
            mFour.setVisibility(View.VISIBLE);

        }
        if (list.contains("5")) {
            mFive.setVisibility(View.VISIBLE);

        }
    }


}
