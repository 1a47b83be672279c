/*
 * Holds the picture of one banner slide as a single text field, null until set.
 */
package com.briviza.zhongbanglian.model;

/**
 * A banner (carousel) picture.
 */
public class LunboUrlData {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
