/*
 * Receives BusinessCalSaleData, and a category request given as id and status strings.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.BusinessCalSaleData;

public interface BusinessCentreTask extends BaseView {
    void callbackCalSaleTask(BusinessCalSaleData d);


    void categoryListTask( String id, String status);
}
