/*
 * Swaps a content view with an inflated overlay that shows loading, empty or error states.
 * setTargetView must run first: it inserts the overlay into the content view's parent, and the
 * show methods or setEmptyType then toggle the visibility of content, overlay, loading and message
 * views through changeViewState. showLoading arms a 20-second timeout in MyHandler that switches
 * to the error state unless content has been shown. Clicks on the message area report the current
 * state to the registered OnLoadDataListener.
 */
package com.briviza.zhongbanglian.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ahkn.wowoniu.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public class XEmptyView implements View.OnClickListener{

    private View mEmptyLayout;
    private View mContentView;
    private View mLoadingView;
    private View mEmptyView;
    private TextView mEmptyTextView;
    /**
     * Starts as loading, but no visibility changes until a show method or setEmptyType runs.
     */
    private int mEmptyType = TYPE_LOADING;
    public static final int TYPE_EMPTY = 1;                         // 显示空数据
    public static final int TYPE_LOADING = 2;                       // 显示加载中
    public static final int TYPE_ERROR = 3;                         // 显示加载异常
    public static final int TYPE_COMPLETE = 4;                      // 显示完成内容

    @IntDef({TYPE_EMPTY, TYPE_LOADING, TYPE_ERROR, TYPE_COMPLETE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE{}

    public void setTarget(Activity activity) {
        // Uses the activity's android.R.id.content container as the content view.
        setTargetView(activity.findViewById(android.R.id.content));
    }

    public void setTarget(Fragment fragment) {
        // getView() is null before the fragment's view exists, and setTargetView then returns
        // without doing anything.
        setTargetView(fragment.getView());
    }

    public void setTargetView(View view) {
        if (view == null) {
            return;
        }
        if (view.getParent() == null) {
            // The overlay must sit beside the content in the same parent, so a view without a
            // parent is rejected.
            throw new NullPointerException("ParentView is needed");
        }
        final ViewGroup parent = (ViewGroup) view.getParent();
        final int index = parent.indexOfChild(view);
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        mEmptyLayout = inflater.inflate(R.layout.empty_view_layout, parent, false);
        // Inserting at the content's index places the overlay just before it, with the same layout
        // params, so it can occupy the same space.
        parent.addView(mEmptyLayout, index, view.getLayoutParams());
        mContentView = view;
        mLoadingView = mEmptyLayout.findViewById(R.id.viewLoading);
        mEmptyView = mEmptyLayout.findViewById(R.id.empty_message_view);
        mEmptyTextView = (TextView) mEmptyLayout.findViewById(R.id.empty_message_textView);

        // Only the message view is clickable, and it is visible only in the empty and error
        // states.
        mEmptyView.setOnClickListener(this);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showEmpty(String message) {
        // A null message falls back to the default empty string resource.
        if (message == null) {
            changeEmptyMessage(R.string.empty_message);
        } else {
            changeEmptyMessage(message);
        }
        mEmptyType = TYPE_EMPTY;
        changeViewState();
    }

    public boolean isShowContentView() {
        return mEmptyType == TYPE_COMPLETE;
    }

    public void showLoading() {
        mEmptyType = TYPE_LOADING;
        changeViewState();
        // Posted after changeViewState because that call removes pending timeout messages; in the
        // other order the timeout would be cancelled at once.
        handler.sendEmptyMessageDelayed(MESSAGE_WHAT, 20 * 1000);
    }

    public void showError() {
        mEmptyType = TYPE_ERROR;
        // The error state reuses the empty message view with a different text.
        changeEmptyMessage(R.string.error_message);
        changeViewState();
    }

    public void showContent() {
        mEmptyType = TYPE_COMPLETE;
        changeViewState();
    }

    private void changeViewState() {
        handler.removeMessages(MESSAGE_WHAT);
        // An unknown type, reachable through setEmptyType, matches no case and leaves all
        // visibilities as they were, after the timeout has already been removed.
        switch (mEmptyType) {
            case TYPE_EMPTY:
                mContentView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                break;
            case TYPE_LOADING:
                mContentView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                break;
            case TYPE_ERROR:
                mContentView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                mLoadingView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                break;
            case TYPE_COMPLETE:
                mContentView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void setContentView(View contentView) {
        // Only replaces the reference; the overlay stays where setTargetView put it.
        mContentView = contentView;
    }

    public void setEmptyType(int emptyType) {
        mEmptyType = emptyType;
        changeViewState();
    }

    public void changeEmptyMessage(@StringRes int resId) {
        // The text view is null until setTargetView has run, and the text change is then dropped.
        if (mEmptyTextView != null) {
            mEmptyTextView.setText(resId);
        }
    }

    public void changeEmptyMessage(CharSequence message) {
        if (mEmptyTextView != null) {
            mEmptyTextView.setText(message);
        }
    }

    public interface OnLoadDataListener {
        void onLoadData(View v, @TYPE int emptyType);
    }

    private OnLoadDataListener mOnLoadDataListener;

    public void setCallback(OnLoadDataListener callback) {
        mOnLoadDataListener = callback;
    }

    @Override
    public void onClick(View view) {
        if (mOnLoadDataListener != null) {
            // The listener gets the state at click time, for example TYPE_ERROR after a loading
            // timeout.
            mOnLoadDataListener.onLoadData(view, mEmptyType);
        }
    }

    /**
     * The same code is used both to post and to remove the timeout.
     */
    private final int MESSAGE_WHAT = 0;

    private MyHandler handler = new MyHandler(this);

    // 加载超时后，若内容仍未显示则切换为错误状态
    private static class MyHandler extends Handler {
        /**
         * A weak reference, so a pending delayed message does not keep the XEmptyView reachable.
         */
        private WeakReference<XEmptyView> emptyViewRefer;

        public MyHandler(XEmptyView emptyView) {
            emptyViewRefer = new WeakReference<>(emptyView);
        }

        @Override
        public void handleMessage(Message msg) {
            XEmptyView emptyView = emptyViewRefer.get();
            // If content was shown before the delay ran out, the state is left alone.
            if (emptyView != null && emptyView.mEmptyType != TYPE_COMPLETE) {
                emptyView.showError();
            }
        }
    }

}
