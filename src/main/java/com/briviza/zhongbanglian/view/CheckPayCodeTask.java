/*
 * Receives CheckCodeData from a scan, plus three no-argument callbacks for pay-code, use and
 * QR-scan steps.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.CheckCodeData;

public interface CheckPayCodeTask extends BaseView {
    void updateScanCodeDataTask(CheckCodeData data);

    void callBackPayCodeDataTask();

    void handleUsePayCodeTask();

    void callBackScanQrCodTask();
}
