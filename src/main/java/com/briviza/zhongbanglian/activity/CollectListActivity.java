/*
 * Lets the user switch between collected goods and collected stores in a single content container.
 * The radio group picks the tab, and each click goes to replaceFragment, which hides the fragment
 * on screen and then shows the one for the chosen class, adding it first if none is found under
 * its tag. Each fragment is therefore created at most once per manager and keeps its state while
 * hidden. mCurrentFragment is the shared state that tells the next switch what to hide.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;
import com.briviza.zhongbanglian.fragment.CollectGoodsFragment;
import com.briviza.zhongbanglian.fragment.CollectStoreFragment;

public class CollectListActivity extends BaseToolBarActivity {

    @BindView(R.id.id_tab_radioGroup)
    RadioGroup mRadioGroup;
    private FragmentManager mManager;
    /**
     * The fragment currently shown; null until the first replaceFragment call in onCreate.
     */
    private Fragment mCurrentFragment;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);

        mManager = getSupportFragmentManager();

        // The goods tab is checked and its fragment loaded together, so the radio state and the
        // content match at start.
        mRadioGroup.check(R.id.id_collect_goods_button);
        replaceFragment(CollectGoodsFragment.class);
    }

    @OnClick({R.id.id_collect_goods_button, R.id.id_collect_store_button})
    public void onItemClickTask(View view) {
        switch (view.getId()) {
            case R.id.id_collect_goods_button:
                replaceFragment(CollectGoodsFragment.class);
                break;
            case R.id.id_collect_store_button:
                replaceFragment(CollectStoreFragment.class);
                break;
            default:
                break;
        }
    }

    /**
     * Example: going from goods to stores hides the goods fragment, finds no fragment tagged
     * "CollectStoreFragment", then creates and adds one under that tag; going back hides it and
     * shows the one tagged "CollectGoodsFragment".
     */
    public void replaceFragment(Class<? extends Fragment> clazz) {
        FragmentTransaction transaction = mManager.beginTransaction();
        if (mCurrentFragment != null) {
            transaction.hide(mCurrentFragment);
        }
        Fragment fragment = mManager.findFragmentByTag(clazz.getSimpleName());
        if (fragment == null) {
            mCurrentFragment = Fragment.instantiate(this, clazz.getName(), null);
            transaction.add(R.id.id_content_main, mCurrentFragment, clazz.getSimpleName());
        } else {
            transaction.show(fragment);
            mCurrentFragment = fragment;
        }
        // commitAllowingStateLoss does not throw when called after the state has been saved, but
        // then the switch may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Swaps the container content with a plain replace and commit, without a tag and without
     * updating mCurrentFragment, so it bypasses the hide-and-show bookkeeping of replaceFragment.
     */
    public void change(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().
                replace(R.id.id_content_main, fragment).commit();
    }
}
