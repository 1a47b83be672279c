/*
 * Shared keys for storage folder and file names, local and nearby category types, service types,
 * order-status filters and goods-list sources.
 */
package com.briviza.zhongbanglian.constant;

public interface Constants {
    /* 文件存储路径 */
    String PATH_ROOT_BAIHUWANG = "baihuwang";
    String PATH_DOWNLOAD = "Download";
    String PATH_CACHE = "cache";


    String FILE_THUMBNAIL_DIR = "thumbnail";

    /**
     * File name for a downloaded installer package.
     */
    String APK_FILE_NAME = "baihuwang.apk";

    String CORNER_TYPE = "s00";

    /* HOME PAGE ADS IMAGE CACHE FILE */
    String ADVERTS_IMAGE_NAME = "BaiHuAdvert.jpg";

    /* local */
    String ATTR_LOCAL = "local";
    String ATTR_INDEX = "index";
    String ATTR_CHECK_STORE = "check_store";
    String ATTR_ADD_STORE = "add_store";
    String ATTR_EDIT_STORE = "edit_store";
    String ATTR_EDIT_JOIN = "edit_join";
    String ATTR_WHOLE = "whole";

    /* near */
    String LOCAL_NEAR_SHOP = "near_shop_type";
    String LOCAL_NEAR_FOOD = "food";
    String LOCAL_NEAR_LIFE = "life";
    String LOCAL_NEAR_ENTERTAINMENT = "entertainment";

    /* service */
    String INNER_TYPE = "inner";
    String COUPON_TYPE = "coupon";
    String POINTS_TYPE = "points";
    String TAOKE_TYPE = "taoke";

    /* order type */
    String ORDER_TYPE_ALL = "all";
    String ORDER_TYPE_WAIT_PAY = "wait_pay";
    String ORDER_TYPE_WAIT_SEND = "wait_send";
    /**
     * Has the same value as ORDER_TYPE_WAIT_SEND, so the two always compare equal and cannot tell
     * cases apart.
     */
    String ORDER_TYPE_WAIT_SENDS = "wait_send";
    String ORDER_TYPE_WAIT_RECEIVED = "wait_received";
    String ORDER_TYPE_WAIT_REFUND = "wait_refund";
    String ORDER_TYPE_WAIT_EVALUTE = "wait_evaluate";
    /**
     * Both this and ORDER_TYPE_WAIT_EVALUTE name a pending review, but their values differ, so
     * each must match what the receiving side expects.
     */
    String ORDER_TYPE_WAIT_COMMENT = "wait_comment";
    String ORDER_TYPE_COMPLETE = "complete";
    String ORDER_TYPE_WAIT_CONSUMPYION = "wait_consumption";
    /**
     * Its value is "refund", not "wait_refund" as in ORDER_TYPE_WAIT_REFUND, so after-sale and
     * pending-refund filters stay distinct.
     */
    String ORDER_TYPE_AFTER_SALE = "refund";
    String ORDER_TYPE_PAYMENT = "payment";
    String ORDER_TYPE_SHOP_PAY = "shop_pay";
    String ORDER_TYPE_SEND_OUT = "send_out";


    int INVALIDATE_DATA = 0x101;

    /**
     * Integer source codes for goods lists: one for store listings, one for search results.
     */
    int GOODS_TYPE_STORE = 1;
    int GOODS_TYPE_SEARCH = 2;
}
