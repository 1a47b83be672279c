package com.briviza.zhongbanglian.model;

/**
 * One bank offered when the settlement account is edited.
 */
public class BankInfoData {

    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }
}
