/*
 * Holds three point-related values, base_points, month and add_new_points, all kept as Strings
 * with plain getters and setters. Nothing here parses or validates them, and toString prints each
 * value in single quotes, including null ones, which appear as 'null'.
 */
package com.briviza.zhongbanglian.model;

/**
 * 基础积分
 */

public class IntegralBaseData {

    private String base_points;//基础积分值
    private String month;//月份
    private String add_new_points;//新增积分值

    public String getBase_points() {
        return base_points;
    }

    public void setBase_points(String base_points) {
        this.base_points = base_points;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getAdd_new_points() {
        return add_new_points;
    }

    public void setAdd_new_points(String add_new_points) {
        this.add_new_points = add_new_points;
    }

    @Override
    public String toString() {
        return "IntegralBaseData{" +
                "base_points='" + base_points + '\'' +
                ", month='" + month + '\'' +
                ", add_new_points='" + add_new_points + '\'' +
                '}';
    }
}
