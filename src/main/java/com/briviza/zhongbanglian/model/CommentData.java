/*
 * Holds one goods comment for display: the commenter's nick name and face image, the comment and
 * buy times, the spec bought, the text and image URLs. Each field is a plain getter and setter
 * pair with no logic.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

/**
 * A comment on goods as shown in comment lists. imgs holds image URLs.
 */
public class CommentData {

    private String nick_name;
    private String face_img;
    private String comment_time;
    private String buy_time;
    private String spec;
    private String text;
    /**
     * Null until setImgs is called, unlike a list with an initialiser, so callers should check
     * before iterating.
     */
    private List<String> imgs;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getFace_img() {
        return face_img;
    }

    public void setFace_img(String face_img) {
        this.face_img = face_img;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }

    public String getBuy_time() {
        return buy_time;
    }

    public void setBuy_time(String buy_time) {
        this.buy_time = buy_time;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
