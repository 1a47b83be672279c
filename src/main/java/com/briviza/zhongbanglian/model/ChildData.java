/*
 * Carries the display fields of one listed item: a JumpData target, a price and origin price as
 * floats, title, image and shop id, plus sold count, city, distance, points, corner, score, point
 * price, points percent and coupon count kept as Strings, and an is_local flag. Each member is a
 * plain accessor pair with no parsing or checks, so conversion and formatting are left to whoever
 * shows the data.
 */
package com.briviza.zhongbanglian.model;

public class ChildData {

    private JumpData jump;
    /**
     * Both prices are floats stored as given. Nothing here requires origin_price to be at least
     * price, so any comparison between them is the caller's job.
     */
    private float price;
    private float origin_price;
    private String title;
    private String img;
    /**
     * A String here, while CheckCodeData.getShop_id returns an int, so values must be converted
     * when moving between the two types.
     */
    private String shop_id;
    /**
     * Field names mix camelCase and snake_case. If instances are filled by name-based mapping,
     * renaming a field changes which key it reads.
     */
    private String soldCount;
    private String city;
    private String distance;
    /**
     * points, point_price and points_percent are three independent Strings. None is derived from
     * another or from price here.
     */
    private String points;
    private String corner;
    private String score;
    private String point_price;
    private String points_percent;
    private boolean is_local;
    private String couponCount;

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * Named is_local() with no get prefix, like the IOrderData method CheckCodeData overrides,
     * although this class does not implement that interface.
     */
    public boolean is_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    public String getPoints_percent() {
        return points_percent;
    }

    public void setPoints_percent(String points_percent) {
        this.points_percent = points_percent;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    public String getPoint_price() {
        return point_price;
    }

    public void setPoint_price(String point_price) {
        this.point_price = point_price;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(String soldCount) {
        this.soldCount = soldCount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(float origin_price) {
        this.origin_price = origin_price;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
