/*
 * Holds one row of either points list as flat text fields. Setters fill them and getters return
 * them unchanged, so a figure such as balance is shown exactly as the server wrote it.
 */
package com.briviza.zhongbanglian.model;

/**
 * One row of a points list. The points list uses the *_text keys and create_time; the list
 * of points about to arrive uses type, point, origin, state and add_time. Every value is display text.
 */
public class IntegralData {

    private String point_type_text;
    /**
     * Text, not a number, so any sign or decimal point the server sends is kept. Summing rows
     * means parsing first, and Integer.parseInt throws on null or blank text.
     */
    private String num;
    private String origin_text;
    private String balance;
    private String before;
    private String create_time;
    /**
     * state_text and state can both be null on one row, because each list fills only its own keys.
     */
    private String state_text;
    /**
     * As a String, compare it with equals: == between two values with the same text can still be
     * false.
     */
    private String type;
    private String point;
    private String origin;
    private String state;
    private String add_time;

    public String getPoint_type_text() {
        return point_type_text;
    }

    public void setPoint_type_text(String point_type_text) {
        this.point_type_text = point_type_text;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrigin_text() {
        return origin_text;
    }

    public void setOrigin_text(String origin_text) {
        this.origin_text = origin_text;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getState_text() {
        return state_text;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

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

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
