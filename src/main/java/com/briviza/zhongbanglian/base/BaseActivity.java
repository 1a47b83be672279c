package com.briviza.zhongbanglian.base;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.briviza.zhongbanglian.activity.LoginActivity;
import com.briviza.zhongbanglian.view.BaseView;
import com.umeng.analytics.MobclickAgent;

import me.pelsatix.android.util.Toaster;

/**
 * Base of the screens without a toolbar (splash, search, shop page ...). Screens that want the
 * title bar extend BaseToolBarActivity instead.
 */
public class BaseActivity extends AppCompatActivity implements BaseView {

    protected final String TAG = getClass().getSimpleName();

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause below, as in BaseFragment.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onError(Throwable throwable) {
        String errorMsg = throwable.getMessage();
        // Errors without a message are dropped silently.
        if (errorMsg != null && errorMsg.length() > 0) {
            Toaster.show(this, errorMsg);
        }
    }

    public void startLoginAction(int id) {
        Intent i = new Intent(this, LoginActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // id comes back as the request code in onActivityResult.
        startActivityForResult(i, id);
    }
}
