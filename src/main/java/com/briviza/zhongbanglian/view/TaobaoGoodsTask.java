package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.GoodsData;
import com.briviza.zhongbanglian.model.LunboUrlData;

import java.util.List;

public interface TaobaoGoodsTask extends BaseView {
    /**
     * isEnd is the page's is_end flag: true when no page follows.
     */
    void obtionGoodsTask(List<GoodsData> data, boolean isEnd);
    /**
     * The banner pictures shown above the goods.
     */
    void obtionPicture(List<LunboUrlData> data);
}
