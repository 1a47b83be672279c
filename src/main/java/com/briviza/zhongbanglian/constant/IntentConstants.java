/*
 * Keys and values for passing data between screens in Intents, plus sort orders and account-change
 * types. It extends Constants, so any class implementing it, such as BaseFragment, can use both
 * sets of names without qualification.
 */
package com.briviza.zhongbanglian.constant;

public interface IntentConstants extends Constants {

    /* 跳转意图类型 */
    String INTENT_TYPE_EXTRA = "_type";
    String INTENT_TYPE_BULK = "_bulk";
    String INTENT_TYPE_SECKILL = "_seckill";
    String INTENT_TYPE_LOCAL = "_local";
    String INTENT_TYPE_LOCAL_FEATURE = "_local_feature";
    String INTENT_TYPE_NATION = "_nation";

    /**
     * A value for INTENT_TYPE_EXTRA rather than a key, and unlike the types above it has no
     * leading underscore.
     */
    String INTENT_TYPE_HOMEPAGE = "homepage";


    String INTENT_TOKEN_EXTRA = "_token";
    String INTENT_GOODS_CLASS_EXTRA = "_goodsTypeClass";

    String INTENT_ID_EXTRA = "_id";
    // 商品类型
    String INTENT_GOODS_TYPE_NAME_EXTRA = "_goodsTypeName";

    // 返回数据
    String INTENT_DATA_EXTRA = "_data";
    // 跳转页面名字
    String INTENT_PAGE_NAME_EXTRA = "_pageName";

    String INTENT_POSITION_EXTRA = "_position";
    // 请求编辑
    String INTENT_EDIT_EXTRA = "_edit";


    /**
     * This key and the next two have no leading underscore, unlike most extras here, so sender and
     * receiver must use these exact constants.
     */
    String INTETN_TITLE_EXTRA = "title";
    String INTENT_HTML_EXTRA = "html";
    String INTENT_EXTRA_DATA = "_extra";
    String INTENT_BOOLEAN_EXTRA = "_boolean";


    /**
     * The URL extra is stored under the key "uri".
     */
    String INTENT_URL_EXTRA = "uri";

    /**
     * Keys for the province, city and district chosen in an address picker.
     */
    String INTENT_PROVINCE = "intent_pro";
    String INTENT_CITY = "intent_city";
    String INTENT_DISTRICT = "intent_dis";
    String INTENT_BOOLEAN_ISALLGOODSEARCHEXTRA = "_allsearch";



    /**
     * Sort-order values for goods lists: by sales, by ascending price, or by descending price.
     */
    String ORDER_SALES = "sales";
    String ORDER_PRICE_ASC = "price_asc";
    String ORDER_PRICE_DESC = "price_desc";

    /*change email , mobile, qq, pay password, login password */
    String CHANGE_EMAIL_TYPE = "email";
    String CHANGE_MOBILE_TYPE = "mobile";
    String CHANGE_QQ_TYPE = "bind_qq";
    String CHANGE_PAY_PASSWORD_TYPE = "pay_password";
    String CHANGE_LOGIN_PASSWORD_TYPE = "login_password";
}
