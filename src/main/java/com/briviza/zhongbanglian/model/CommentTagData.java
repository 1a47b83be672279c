package com.briviza.zhongbanglian.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment being written for one goods of an order: the two star scores, the text and the
 * uploaded pictures.
 */
public class CommentTagData {

    /**
     * The goods id, copied in by the comment screen.
     */
    private int id;
    private float remark_score;
    private float service_score;
    private String text;
    /**
     * The uploaded pictures. Never null.
     */
    private List<ImageData> imgs = new ArrayList<>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getRemark_score() {
        return remark_score;
    }

    public void setRemark_score(float remark_score) {
        this.remark_score = remark_score;
    }

    public float getService_score() {
        return service_score;
    }

    public void setService_score(float service_score) {
        this.service_score = service_score;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<ImageData> getImgs() {
        return imgs;
    }

    /**
     * Appends to the pictures already uploaded.
     */
    public void addImageList(List<ImageData> list) {
        imgs.addAll(list);
    }
}
