package com.briviza.zhongbanglian.model;

/**
 * One entry of a name picker: key tells what data holds ("bank" a BankInfoData, "business" a
 * BusinessTypeData, "category" a GroupData), and the picker casts data by it.
 */
public class AnticNameData {

    private String key;
    private Object data;

    public AnticNameData(String key, Object data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public Object getData() {
        return data;
    }
}
