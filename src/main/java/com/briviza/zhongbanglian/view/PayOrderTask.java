/*
 * Order detail arrives as four strings; other callbacks take a password-check string, and a
 * password with JumpData.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.JumpData;

public interface PayOrderTask extends BaseView {
    void updatePayOrderDetailTask(String money, String oid, String code, String status);
    void callBackCheckPayPwdTask(String data);
    void callBackPaySuccessTask(String pwd, JumpData data);
}
