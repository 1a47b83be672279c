/*
 * Base fragment that reports each resume and pause to the Umeng analytics agent, with page start
 * and end keyed by TAG. It shows errors from the BaseView callback as toasts and offers a helper
 * that opens the login screen for a result.
 */
package com.briviza.zhongbanglian.base;

import android.content.Context;
import android.content.Intent;

import com.briviza.zhongbanglian.activity.LoginActivity;
import com.briviza.zhongbanglian.constant.IntentConstants;
import com.briviza.zhongbanglian.view.BaseView;
import com.umeng.analytics.MobclickAgent;

import me.pelsatix.android.base.DRBaseFragment;
import me.pelsatix.android.util.Toaster;

public class BaseFragment extends DRBaseFragment implements BaseView, IntentConstants {

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause form a pair, so each visible stretch of the
        // fragment counts as one page view under TAG.
        MobclickAgent.onResume(mActivity);
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(mActivity);
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onError(Throwable throwable) {
        String errorMsg = throwable.getMessage();
        // Throwables without a message are dropped silently.
        if (errorMsg != null && errorMsg.length() > 0) {
            Toaster.show(mActivity, errorMsg);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private Context context;

    public void startLoginAction(int id) {
        Intent i = new Intent(getActivity(), LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The given id returns as the request code in this fragment's onActivityResult, so the
        // caller can tell which action needed the login.
        startActivityForResult(i, id);
    }

}
