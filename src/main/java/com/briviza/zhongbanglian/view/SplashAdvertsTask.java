/*
 * A single callback delivering SplashData, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.SplashData;

public interface SplashAdvertsTask extends BaseView {
    void callbackAdvertsTask(SplashData data);
}
