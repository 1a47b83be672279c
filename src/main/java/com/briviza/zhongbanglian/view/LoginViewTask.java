package com.briviza.zhongbanglian.view;

public interface LoginViewTask extends BaseView {
    /**
     * Data is a String with an isOdd flag. This contract defines neither value further.
     */
    void onLoginSuccessTask(String data, boolean isOdd);
}
