package com.briviza.zhongbanglian.view;

public interface LoginViewTask extends BaseView {
    /**
     * Data is a String with the reply's isOk flag. This contract defines the String no further.
     */
    void onLoginSuccessTask(String data, boolean isOk);
}
