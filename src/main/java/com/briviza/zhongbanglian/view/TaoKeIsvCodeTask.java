/*
 * Callback handing a view the isvCode string once it is obtained.
 */
package com.briviza.zhongbanglian.view;

public interface TaoKeIsvCodeTask extends BaseView {
    void callbackTaoKeIsvCodeTask(String isvCode);
}
