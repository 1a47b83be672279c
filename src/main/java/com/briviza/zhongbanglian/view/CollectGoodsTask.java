package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.GoodsData;

import java.util.List;

public interface CollectGoodsTask extends BaseView {
    /**
     * The isEnd flag comes with every call. This contract does not say how pages are
     * combined.
     */
    void updateCollectGoodsTask(List<GoodsData> data, boolean isEnd);
}
