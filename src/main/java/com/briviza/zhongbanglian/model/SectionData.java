package com.briviza.zhongbanglian.model;

/**
 * One row of a sectioned list. key tells the adapter which kind of row it is (e.g. "title"), and
 * data is the row's object, which the adapter casts by that key.
 */
public class SectionData<T> {

    private String key;
    private T data;

    public SectionData(String key, T data) {
        this.key = key;
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }
}
