/*
 * Merchant-join view contract: receives BusinessClassData and BusinessJoinData, plus no-argument
 * callbacks for submit success and name checking.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.BusinessClassData;
import com.briviza.zhongbanglian.model.BusinessJoinData;

public interface BusinessJoinTask extends BaseView {
    void typeListCallback(BusinessClassData d);
    void submitSucceedCallback();
    void sellerJoinAllCallback(BusinessJoinData s);
    void checkBusinessNameCallback();
}
