/*
 * Pairs a title string with a JumpData value through plain accessors. toString prints both on one
 * line for logs.
 */
package com.briviza.zhongbanglian.model;

public class ProvinceData {
    private String title;
    private JumpData jump;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }

    @Override
    public String toString() {
        return "ProvinceData{" +
                "title='" + title + '\'' +
                ", jump=" + jump +
                '}';
    }
}
