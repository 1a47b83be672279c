/*
 * Holds one home page category icon: an image URL, a title, an optional badge text and the
 * JumpData opened when tapped.
 */
package com.briviza.zhongbanglian.model;

/**
 * A home page category icon. corner is the optional badge text.
 */
public class CategoryData {

    private String img;
    private String title;
    private String corner;
    /**
     * Null unless set, so a tap handler must check it before following the jump.
     */
    private JumpData jump;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }
}
