package com.briviza.zhongbanglian.base;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ahkn.wowoniu.R;

/**
 * Base of the screens with a title bar. The theme has no action bar, so the toolbar comes from
 * base_toolbar_activity and the subclass's content view is put below it. The title is shown in
 * the centred id_toolbar_text, mCrordView is the text button on the right (empty until a screen
 * sets it), and the navigation icon goes back.
 */
public class BaseToolBarActivity extends BaseActivity {

    public Toolbar mToolBar;
    public TextView mTitleView;
    public TextView mCrordView;
    private FrameLayout mContentLayout;

    @Override
    public void setContentView(int layoutResID) {
        initToolBarView();
        mContentLayout.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, mContentLayout, true);
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        initToolBarView();
        mContentLayout.removeAllViews();
        mContentLayout.addView(view);
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initToolBarView();
        mContentLayout.removeAllViews();
        mContentLayout.addView(view, params);
        onContentChanged();
    }

    private void initToolBarView() {
        if (mToolBar != null) {
            return;
        }
        super.setContentView(R.layout.base_toolbar_activity);
        mToolBar = (Toolbar) findViewById(R.id.id_base_toolbar);
        mTitleView = (TextView) findViewById(R.id.id_toolbar_text);
        mCrordView = (TextView) findViewById(R.id.id_base_toolbar_crord_textView);
        mContentLayout = (FrameLayout) findViewById(R.id.id_base_content_layout);
        setSupportActionBar(mToolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is drawn by mTitleView, centred.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        mTitleView.setText(getTitle());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * Colours the toolbar, e.g. the business colour on the seller screens.
     */
    public void changedToolbarBackground(int color) {
        if (mToolBar != null) {
            mToolBar.setBackgroundColor(color);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
