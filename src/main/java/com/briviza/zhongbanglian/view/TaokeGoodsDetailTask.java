package com.briviza.zhongbanglian.view;

public interface TaokeGoodsDetailTask extends BaseView {
    /**
     * Called from the detail view's buy button with the goods id.
     */
    void buyGoodsTask(String id);
}
