package com.briviza.zhongbanglian.model;

import java.io.Serializable;

/**
 * An image stored by the server: its id (sent back when a form refers to it), URL and size.
 * Serializable because BusinessJoinData and BusinessStoreData, which hold it, are.
 */
public class ImageData implements Serializable {

    private int img_id;
    private String url;
    private int width;
    private int height;

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "ImageData{" +
                "img_id=" + img_id +
                ", url='" + url + '\'' +
                '}';
    }
}
