package com.briviza.zhongbanglian.model;

/**
 * A pay method offered for a trade.
 */
public class PayClassData {

    /**
     * The pay method code.
     */
    private String type;
    /**
     * The pay method name shown.
     */
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
