/*
 * Root contract that the other interfaces here extend, giving each onError(Throwable).
 */
package com.briviza.zhongbanglian.view;

public interface BaseView {
    void onError(Throwable e);
}
