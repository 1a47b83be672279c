/*
 * Holds one row of the nearby shop list: text fields to display and a JumpData for where a tap
 * leads. Every figure, including distance, month_sold_count and platformPercent, is text. The
 * screen therefore shows the server's own formatting, and nothing is computed here.
 */
package com.briviza.zhongbanglian.model;

/**
 * A nearby shop as shown in the nearby list.
 */
public class NearContentData {

    private String title;
    private String address;
    private String brief;
    private String corner;
    /**
     * Already formatted text, with whatever unit the server writes. Sorting by distance would need
     * it parsed first.
     */
    private String distance;
    private String month_sold_count;
    private String platformPercent;
    private String storeImg;
    /**
     * Null when unset, so check it before reading its fields.
     */
    private JumpData jump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMonth_sold_count() {
        return month_sold_count;
    }

    public void setMonth_sold_count(String month_sold_count) {
        this.month_sold_count = month_sold_count;
    }

    public String getPlatformPercent() {
        return platformPercent;
    }

    public void setPlatformPercent(String platformPercent) {
        this.platformPercent = platformPercent;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }
}
