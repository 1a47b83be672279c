/*
 * Holds one row of the points list as eight Strings with getters and setters and no logic. No
 * value is parsed, so any number formatting must happen before a value is set.
 */
package com.briviza.zhongbanglian.model;

/**
 * One row of the added points list. Every value is display text.
 */
public class CoinsAddData {

    /**
     * type and state are Strings too, so a check on them needs equals rather than ==.
     */
    private String type;
    private String point;
    private String origin;
    private String balance;
    private String before;
    private String add_time;
    private String state;
    private String add_new_points_scale;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBefore() {
        return before;
    }

    public void setBefore(String before) {
        this.before = before;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAdd_new_points_scale() {
        return add_new_points_scale;
    }

    public void setAdd_new_points_scale(String add_new_points_scale) {
        this.add_new_points_scale = add_new_points_scale;
    }
}
