package com.briviza.zhongbanglian.model;

/**
 * An industry or licence type offered in the merchant join form.
 */
public class BusinessTypeData {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
