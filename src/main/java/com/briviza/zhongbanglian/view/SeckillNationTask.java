/*
 * A single callback delivering SeckillData, plus inherited onError.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.SeckillData;

public interface SeckillNationTask extends BaseView {
    void callBackSeckillGoodsTask(SeckillData data);
}
