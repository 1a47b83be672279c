package com.briviza.zhongbanglian.model;

/**
 * A courier offered when goods are shipped or returned.
 */
public class ExpressListData {

    /**
     * The courier code sent to the server.
     */
    private String field;
    /**
     * The courier name shown.
     */
    private String value;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
