/*
 * A dialog in which the user sets a purchase quantity. showNumFragment shows it only if it is not
 * already added. The content view is inflated and bound once and reused on later view creations.
 * Each text change in the quantity field reads the count into buyCout and logs it, and the button
 * dismisses the dialog.
 */
package com.briviza.zhongbanglian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.widget.ComputeEditText;

import me.pelsatix.android.log.DebugLog;

/**
 * 商品详情，购买数量对话框
 */
public class GoodsDetailNumFragment extends DialogFragment {

    private static final String TAG = "GoodsDetailNumFragment";

    private View mParentView;

    @BindView(R.id.id_goods_num_dialog_button)
    Button mButton;

    @BindView(R.id.id_goods_num_dialog_editText)
    ComputeEditText mComputeEditText;

    private int buyCout;

    public GoodsDetailNumFragment() {
    }

    public void showNumFragment(FragmentManager manager) {
        // Skips show while the dialog is already attached, so repeated calls do not add it twice
        // under the same tag.
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and binds. Later calls return the cached view, which is why
        // onDestroyView detaches it from its old parent first.
        if (mParentView == null) {
            mParentView = inflater.inflate(R.layout.fragment_goods_num_dialog, container, false);
            ButterKnife.bind(this, mParentView);
        }
        return mParentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered on each view creation. The count is read again on every text change rather
        // than once when the dialog closes.
        mComputeEditText.setOnTextChangedListener(new ComputeEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s) {
                updateProductDataViewTask();
            }
        });

    }

    @OnClick(R.id.id_goods_num_dialog_button)
    public void mBack() {
        dismiss();
    }

    private void updateProductDataViewTask() {
        // The latest count is only stored in buyCout and logged.
        buyCout = mComputeEditText.getBuyCount();
        DebugLog.i("buyCout---", String.valueOf(buyCout));
    }

    @Override
    public void onDestroyView() {
        ((ViewGroup) mParentView.getParent()).removeView(mParentView);
        super.onDestroyView();
    }
}
