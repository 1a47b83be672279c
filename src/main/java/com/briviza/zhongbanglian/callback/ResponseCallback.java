/*
 * Rx observer that forwards each HttpResult to a TaskListener under a fixed task tag. The listener
 * is held weakly, so results that arrive after it has been collected are dropped. An SQLException
 * thrown while handling a success goes to onFailure with the same tag.
 */
package com.briviza.zhongbanglian.callback;

import com.briviza.zhongbanglian.model.HttpResult;

import java.lang.ref.WeakReference;
import java.sql.SQLException;

import rx.Observer;

public class ResponseCallback implements Observer<HttpResult> {

    public ResponseCallback(String tag, TaskListener listener) {
        mTaskName = tag;
        mWeakReference = new WeakReference<>(listener);
    }

    private String mTaskName;
    private WeakReference<TaskListener> mWeakReference;

    /**
     * Nothing is signalled on completion; only onNext and onError reach the listener.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(HttpResult result) {
        TaskListener listener = mWeakReference.get();
        if (listener != null) {
            try {
                listener.onSuccess(mTaskName, result);
            } catch (SQLException e) {
                listener.onFailure(mTaskName, e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        TaskListener listener = mWeakReference.get();
        if (listener != null) {
            listener.onFailure(mTaskName, e);
        }
    }
}
