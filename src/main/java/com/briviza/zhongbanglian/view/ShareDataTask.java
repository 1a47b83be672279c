/*
 * A single callback delivering ShareData, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.ShareData;

public interface ShareDataTask extends BaseView {
    void updateShareDataTask(ShareData data);
}
