package com.briviza.zhongbanglian.model;

/**
 * One entry of the merchant centre grid, filled in by the screen: title, count badge, icon
 * resource and the jump_type it opens.
 */
public class BusinessCategoryData {

    private String groupName;
    private int number;
    private int resid;
    private String jump_type;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }
}
