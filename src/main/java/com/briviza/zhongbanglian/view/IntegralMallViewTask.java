/*
 * Receives IndexData, the type the home page contracts also use.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.IndexData;

public interface IntegralMallViewTask extends BaseView {
    void callbackIntegralMallData(IndexData data);
}
