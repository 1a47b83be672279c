package com.briviza.zhongbanglian.model;

/**
 * A time setting picked in the secure centre.
 */
public class SetTimeData {

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
