/*
 * Phone code callbacks; the check callback gets code, password and an isOk flag.
 */
package com.briviza.zhongbanglian.view;

public interface PhoneVerifyTask extends BaseView {
    void callbackPhoneCodeTask();
    void callbackCheckCodeTask(String code, String pwd, boolean isOk);
}
