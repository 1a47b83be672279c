package com.briviza.zhongbanglian.model;

/**
 * An EventBus message posted when a province is picked in the local speciality list: value is the
 * chosen jump value (the region id) and type its jump type.
 */
public class ProvinceChoice {

    private String value;
    private String type;

    public ProvinceChoice(String value, String type) {
        this.value = value;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
