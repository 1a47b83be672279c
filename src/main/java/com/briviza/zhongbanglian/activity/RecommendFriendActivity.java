/*
 * Shows the current user's referral URL, fetched through RecommentPresenter, and copies it to the
 * clipboard on request; a tip with the user's phone appears when one is stored. onCreate binds the
 * views and starts the request. updateRecommentDataTask fills in the URL when the presenter
 * answers. The copy click reads whatever the URL view holds at that moment.
 */
package com.briviza.zhongbanglian.activity;

import android.content.ClipData;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ahkn.wowoniu.R;
import com.alibaba.fastjson.JSONObject;
import com.briviza.zhongbanglian.app.ApplicationModule;
import com.briviza.zhongbanglian.base.BaseActivity;
import com.briviza.zhongbanglian.presenter.RecommentPresenter;
import com.briviza.zhongbanglian.view.RecommentViewTask;

import me.pelsatix.android.util.ClipboardUtils;
import me.pelsatix.android.util.Toaster;

/**
 * 推荐好友界面展示
 */
public class RecommendFriendActivity extends BaseActivity implements RecommentViewTask {
    @BindView(R.id.id_url_textView) TextView mURLTextView;
    @BindView(R.id.id_master_code_texxtview)
    TextView mTipsTextView;
    private RecommentPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_friend);
        ButterKnife.bind(this);
        // 修改状态栏颜色
        initSetTabColor();
        // The request starts after binding, so the callback finds the views set.
        mPresenter = new RecommentPresenter(this, this);
        mPresenter.obtainRecommendDataTask();

        String phone = ApplicationModule.getInstance().getUserData().getPhone();

        // With no phone number the tip is hidden instead of showing an empty value.
        if (!TextUtils.isEmpty(phone)) {
            mTipsTextView.setVisibility(View.VISIBLE);
            // The phone is formatted into the string resource and the result is parsed as HTML.
            mTipsTextView.setText(Html.fromHtml(getString(R.string.string_recommend_friend_remark_tips_text, phone)));
        } else {
            mTipsTextView.setVisibility(View.GONE);
        }
    }

    private void initSetTabColor() {
        int color = getResources().getColor(R.color.color_red4);
        // Status and navigation bar colours are set only on API 21 and above; older versions keep
        // their defaults.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(color);
            window.setNavigationBarColor(Color.BLACK);
        }
    }

    @Override
    public void updateRecommentDataTask(JSONObject jsonObject) {
        // Only "url" is displayed; "qrcode" and the whole object are only logged.
        mURLTextView.setText(jsonObject.getString("url"));
        Log.i("url--->",jsonObject.getString("url"));
        Log.i("url--->",jsonObject.getString("qrcode"));
        Log.i("url--->",jsonObject.toString());
    }

    @OnClick(R.id.id_copy_url_linearLayout)
    public void onCopyURLClickTask() {
        // A click before the response arrives copies whatever text the view shows then.
        ClipboardUtils.setData(this, ClipData.newPlainText("recommend", mURLTextView.getText()));
        Toaster.show(this, R.string.string_recommend_friend_copy_success_text);
    }
    @OnClick(R.id.id_back_linearLayout)
    public void onBack(View view) {
        // The back row behaves like the system back key.
        onBackPressed();
    }
}
