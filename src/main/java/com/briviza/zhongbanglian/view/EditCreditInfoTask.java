/*
 * Receives a BankInfoData list, and a no-argument callback for the bank-info update.
 */
package com.briviza.zhongbanglian.view;

import com.briviza.zhongbanglian.model.BankInfoData;

import java.util.List;

public interface EditCreditInfoTask extends BaseView {
    void obtainBankInfoTask(List<BankInfoData> data);
    void updateBankInfoTask();
}
