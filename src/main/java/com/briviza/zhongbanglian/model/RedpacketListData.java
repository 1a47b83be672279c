/*
 * Holds two strings, an id and a redpacket value, with plain getters and setters and no
 * validation.
 */
package com.briviza.zhongbanglian.model;

public class RedpacketListData {

    private String redpacket;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRedpacket() {
        return redpacket;
    }

    public void setRedpacket(String redpacket) {
        this.redpacket = redpacket;
    }
}
