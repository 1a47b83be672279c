/*
 * Holds one start page advert: the image, an optional jump target with its is_jump flag, and the
 * display window as two text times.
 */
package com.briviza.zhongbanglian.model;

/**
 * A start page advert, shown between start_time and end_time.
 */
public class SplashAdData {

    private String img_url;
    private String jump_url;
    /**
     * false when unset; read it with getIs_jump rather than isIs_jump.
     */
    private boolean is_jump;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String start_time;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private String end_time;

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public boolean getIs_jump() {
        return is_jump;
    }

    public void setIs_jump(boolean is_jump) {
        this.is_jump = is_jump;
    }

    /**
     * Text in the format above. Comparing two such times as strings orders them correctly only
     * because each part has a fixed width, so text order matches time order.
     */
    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
