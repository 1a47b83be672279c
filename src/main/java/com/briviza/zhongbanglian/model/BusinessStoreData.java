/*
 * Describes one store profile: name and bief text, category and parent category, region codes with
 * their names, contact fields, platform percent, coordinates, two address strings, and two images,
 * each kept both as an int id and as an ImageData object. Each member is a getter and setter pair
 * with no checks or conversions. It is Serializable, so BusinessJoinData can serialize it as its
 * whole and local fields. That only succeeds if any ImageData set here is also serializable.
 */
package com.briviza.zhongbanglian.model;

import java.io.Serializable;

public class BusinessStoreData implements Serializable {

    /**
     * A String id, unlike the int ids further down. Compare it as text, not as a number.
     */
    private String seller_join_info_id;
    private String store_name;
    private String store_bief;
    /**
     * category_id and category_name are set independently. Nothing here looks up the name from the
     * id or checks that they match.
     */
    private int category_id;
    /**
     * Region codes are ints and default to 0 when unset. The matching *_name Strings are separate
     * fields and are not derived from these codes.
     */
    private int store_province;
    private int store_city;
    private int store_district;
    /**
     * Contact fields are free Strings with no format or length checks.
     */
    private String link_man;
    private String link_phone;
    private String link_qq;
    /**
     * Kept as a String with no parsing or range check, so a caller must convert it before
     * computing with it.
     */
    private String platform_percent;
    private String category_name;
    /**
     * p_category_id and p_category_name are stored independently of category_id and category_name.
     * No code here checks that the two categories are related.
     */
    private int p_category_id;
    private String p_category_name;
    private String store_province_name;
    private String store_city_name;
    private String store_district_name;
    /**
     * An image id and its ImageData object are independent fields, so setting one leaves the other
     * unchanged. The same holds for store_head_img_id and store_head_img.
     */
    private int store_show_img_id;
    private ImageData store_show_img;
    /**
     * Coordinates are Strings with no parsing or range check here, and they are null when never
     * set.
     */
    private String store_lng;
    private String store_lat;
    /**
     * Two address strings are kept. Neither is computed from the other or from the coordinates.
     */
    private String store_address;
    private String store_baidu_address;
    private int store_head_img_id;
    private ImageData store_head_img;


    public String getSeller_join_info_id() {
        return seller_join_info_id;
    }

    public void setSeller_join_info_id(String seller_join_info_id) {
        this.seller_join_info_id = seller_join_info_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getStore_bief() {
        return store_bief;
    }

    public void setStore_bief(String store_bief) {
        this.store_bief = store_bief;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getStore_province() {
        return store_province;
    }

    public void setStore_province(int store_province) {
        this.store_province = store_province;
    }

    public int getStore_city() {
        return store_city;
    }

    public void setStore_city(int store_city) {
        this.store_city = store_city;
    }

    public int getStore_district() {
        return store_district;
    }

    public void setStore_district(int store_district) {
        this.store_district = store_district;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getLink_qq() {
        return link_qq;
    }

    public void setLink_qq(String link_qq) {
        this.link_qq = link_qq;
    }

    public String getPlatform_percent() {
        return platform_percent;
    }

    public void setPlatform_percent(String platform_percent) {
        this.platform_percent = platform_percent;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getP_category_id() {
        return p_category_id;
    }

    public void setP_category_id(int p_category_id) {
        this.p_category_id = p_category_id;
    }

    public String getP_category_name() {
        return p_category_name;
    }

    public void setP_category_name(String p_category_name) {
        this.p_category_name = p_category_name;
    }

    public String getStore_province_name() {
        return store_province_name;
    }

    public void setStore_province_name(String store_province_name) {
        this.store_province_name = store_province_name;
    }

    public String getStore_city_name() {
        return store_city_name;
    }

    public void setStore_city_name(String store_city_name) {
        this.store_city_name = store_city_name;
    }

    public String getStore_district_name() {
        return store_district_name;
    }

    public void setStore_district_name(String store_district_name) {
        this.store_district_name = store_district_name;
    }

    public int getStore_show_img_id() {
        return store_show_img_id;
    }

    public void setStore_show_img_id(int store_show_img_id) {
        this.store_show_img_id = store_show_img_id;
    }

    public ImageData getStore_show_img() {
        return store_show_img;
    }

    public void setStore_show_img(ImageData store_show_img) {
        this.store_show_img = store_show_img;
    }

    public String getStore_lng() {
        return store_lng;
    }

    public void setStore_lng(String store_lng) {
        this.store_lng = store_lng;
    }

    public String getStore_lat() {
        return store_lat;
    }

    public void setStore_lat(String store_lat) {
        this.store_lat = store_lat;
    }

    public String getStore_address() {
        return store_address;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public String getStore_baidu_address() {
        return store_baidu_address;
    }

    public void setStore_baidu_address(String store_baidu_address) {
        this.store_baidu_address = store_baidu_address;
    }

    public int getStore_head_img_id() {
        return store_head_img_id;
    }

    public void setStore_head_img_id(int store_head_img_id) {
        this.store_head_img_id = store_head_img_id;
    }

    public ImageData getStore_head_img() {
        return store_head_img;
    }

    public void setStore_head_img(ImageData store_head_img) {
        this.store_head_img = store_head_img;
    }
}
