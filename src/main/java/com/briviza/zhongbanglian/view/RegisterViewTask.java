/*
 * Registration contract: an OldListBean from UserData, a status string by phone, a password with
 * isOk after a code check, and no-argument callbacks for register, phone code and forgotten
 * password.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.UserData;

public interface RegisterViewTask extends BaseView {
    void callbackCheckTask(UserData.OldListBean data);
    void callbackUserRegisterTask();
    void callbackUserRegisterV20Task();
    void callbackUserStatusByPhoneTask(String data);
    void callbackNoneUserTask();
    void callbackPhoneCodeTask();
    void callbackCheckCodeTask(String pwd, boolean isOk);
    void callbackForgetPwdTask();
}
