package com.briviza.zhongbanglian.model;

/**
 * One tab of the nearby shops pager, filled in by the screen.
 */
public class NearBusinessTabData {

    private String title;
    private String type;
    private int cityId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
