package com.briviza.zhongbanglian.view;

public interface WithDrawTask extends BaseView {
    /**
     * data is the server's answer to the pay password check, as text.
     */
    void callBackCheckPayPwdTask(String data);
    void callBackWithDrawSuccessTask();
}
