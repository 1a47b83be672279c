/*
 * Same NearBusinessData and isEnd signature as the method in GoodsViewTask.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.NearBusinessData;

public interface NearBusinessTask extends BaseView {
    void updateNearBusinessDataTask(NearBusinessData data, boolean isEnd);
}
