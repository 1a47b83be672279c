/*
 * Holds a member's point figures as a plain bean. Amounts, ratios, level and month are all
 * Strings, and isZblAccount is the only numeric field. Getters and setters pass values through
 * unchanged, with no parsing, rounding or cross-checks, so nothing here ensures total_points
 * relates to points and frozen_points or that the ratio fields add up.
 */
package com.briviza.zhongbanglian.model;

/**
 * 用户积分
 */

public class MemberIntegralData {

    private String points;//可用积分
    private String frozen_points;//冻结积分
    private String total_points;
    private String settle_level;//等级
    private String month;//相应的月数
    /**
     * The sacle spelling is part of these field names and their accessors, such as getPoint_sacle
     * and getBase_point_sacle, so renaming a field here also renames its public getter and setter.
     */
    private String point_sacle;//总积分比率
    private String base_point_sacle;//基础比例
    private String other_point_sacle;//供应链比例
    private String base_points;//基础积分
    private String add_points_new;//新增积分值
    private String add_points_new_sacle;//新增积分百分比
    /**
     * An int rather than a boolean, so it can hold values other than 0 and 1. This class gives no
     * meaning to any particular value, and it defaults to 0.
     */
    private int isZblAccount;

    /**
     * old_zbl_points and old_zbl_coins are kept as Strings like the other amounts. This class does
     * not link them to points or isZblAccount.
     */
    private String old_zbl_points;
    private String old_zbl_coins;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getFrozen_points() {
        return frozen_points;
    }

    public void setFrozen_points(String frozen_points) {
        this.frozen_points = frozen_points;
    }

    public String getTotal_points() {
        return total_points;
    }

    public void setTotal_points(String total_points) {
        this.total_points = total_points;
    }

    public String getSettle_level() {
        return settle_level;
    }

    public void setSettle_level(String settle_level) {
        this.settle_level = settle_level;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getPoint_sacle() {
        return point_sacle;
    }

    public void setPoint_sacle(String point_sacle) {
        this.point_sacle = point_sacle;
    }

    public String getBase_point_sacle() {
        return base_point_sacle;
    }

    public void setBase_point_sacle(String base_point_sacle) {
        this.base_point_sacle = base_point_sacle;
    }

    public String getOther_point_sacle() {
        return other_point_sacle;
    }

    public void setOther_point_sacle(String other_point_sacle) {
        this.other_point_sacle = other_point_sacle;
    }

    public String getBase_points() {
        return base_points;
    }

    public void setBase_points(String base_points) {
        this.base_points = base_points;
    }

    public String getAdd_points_new() {
        return add_points_new;
    }

    public void setAdd_points_new(String add_points_new) {
        this.add_points_new = add_points_new;
    }

    public String getAdd_points_new_sacle() {
        return add_points_new_sacle;
    }

    public void setAdd_points_new_sacle(String add_points_new_sacle) {
        this.add_points_new_sacle = add_points_new_sacle;
    }

    public int getIsZblAccount() {
        return isZblAccount;
    }

    public void setIsZblAccount(int isZblAccount) {
        this.isZblAccount = isZblAccount;
    }

    public String getOld_zbl_points() {
        return old_zbl_points;
    }

    public void setOld_zbl_points(String old_zbl_points) {
        this.old_zbl_points = old_zbl_points;
    }

    public String getOld_zbl_coins() {
        return old_zbl_coins;
    }

    public void setOld_zbl_coins(String old_zbl_coins) {
        this.old_zbl_coins = old_zbl_coins;
    }
}
