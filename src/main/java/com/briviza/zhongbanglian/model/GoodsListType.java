package com.briviza.zhongbanglian.model;

/**
 * 商品列表类型
 */
public @interface GoodsListType {
}
