package com.briviza.zhongbanglian.model;

/**
 * An EventBus message. key names the event (e.g. "userLogin", "userLogout", "updateOrder"); value
 * is the optional text it carries.
 */
public class EventData {

    private String key;
    private String value;

    public EventData(String key) {
        this.key = key;
    }

    public EventData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
