/*
 * Hides the labels whose digits from 1 to 5 appear in the "_data" argument string, the reverse of
 * the reveal-on-match rule in MainManagerFragment. The string is read in onCreate and applied in
 * onCreateView. initStar must follow the bind call, because it writes to the five bound views.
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

public class MainManagerStarFragment extends BaseFragment {
    @BindView(R.id.id_manager_star_one)
    TextView mOne;
    @BindView(R.id.id_manager_star_two)
    TextView mTwo;
    @BindView(R.id.id_manager_star_three)
    TextView mThree;
    @BindView(R.id.id_manager_star_four)
    TextView mFour;
    @BindView(R.id.id_manager_star_five)
    TextView mFive;
    private int numStar;
    private String star;// 记录是否有星

    public MainManagerStarFragment() {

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
        View view = inflater.inflate(R.layout.fragment_main_manager_star, container, false);
        ButterKnife.bind(this, view);
        initStar();
        return view;
    }

    private void initStar() {
        // Each character becomes one list entry, so "24" yields "2" and "4" and sets the second
        // and fourth labels to GONE, which also frees their layout space. The other labels keep
        // the visibility the layout gives them, and an empty string hides none.
        List<String> list = Arrays.asList(star.split(""));
        if (list.contains("1")) {
            mOne.setVisibility(View.GONE);
        }
        if (list.contains("2")) {
            mTwo.setVisibility(View.GONE);
        }
        if (list.contains("3")) {
            mThree.setVisibility(View.GONE);
        }
        if (list.contains("4")) {
            mFour.setVisibility(View.GONE);

        }
        if (list.contains("5")) {
            mFive.setVisibility(View.GONE);

        }
    }

}
