/*
 * Holds one feature block: a title, a JumpData value and two lists of ChildData named goods and
 * categroy, each with a getter and setter.
 */
package com.briviza.zhongbanglian.model;

import java.util.List;

public class WapFeatureData {
    private List<ChildData> goods;

    private List<ChildData> categroy;

    private String title;

    private JumpData jump;

    public List<ChildData> getGoods() {
        return goods;
    }

    public void setGoods(List<ChildData> goods) {
        this.goods = goods;
    }

    public List<ChildData> getCategroy() {
        return categroy;
    }

    public void setCategroy(List<ChildData> categroy) {
        this.categroy = categroy;
    }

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

    /**
     * Only title and jump are printed. With title A and jump null the output is WapFeatureData{,
     * title='A', jump=null}; the leading comma comes from the empty string joined first.
     */
    @Override
    public String toString() {
        return "WapFeatureData{" +
                "" +
                ", title='" + title + '\'' +
                ", jump=" + jump +
                '}';
    }
}
