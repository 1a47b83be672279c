/*
 * Collects the data of one seller join submission: account details, business and license ids with
 * their display names, license images, and two BusinessStoreData store profiles named whole and
 * local, along with String forms named wholeJson and localJson. Each member is a plain getter and
 * setter pair with no checks. The class is Serializable, so Java serialization of an instance
 * fails at runtime if any non-null field's type is not serializable. BusinessStoreData implements
 * Serializable, and ImageData values must be serializable too, both as single fields and inside
 * other_license_img.
 */
package com.briviza.zhongbanglian.model;

import java.io.Serializable;
import java.util.List;

public class BusinessJoinData implements Serializable {

    private String token;
    private String seller_join_id;
    private String phone;
    private String password;
    private String invited_code;
    private String business_name;
    /**
     * Int ids default to 0 when never set. industry_id and industry_name are independent fields,
     * so setting one never updates the other and callers must keep the pair consistent. The same
     * holds for license_id and license_name.
     */
    private int industry_id;
    private String industry_name;
    private int license_id;
    private String license_name;
    private String usc_code;
    /**
     * Kept separate from the business_license ImageData object. Nothing here links the id to that
     * image, so each must be set on its own.
     */
    private int business_license_id;
    /**
     * A single String, while other_license_img holds a list. No code here parses this value or
     * keeps it in step with that list or with other_license_url.
     */
    private String other_license_id;
    private String other_license_url;
    /**
     * Stores the list reference as given, and it is null when never set.
     */
    private List<ImageData> other_license_img;
    private ImageData business_license;
    /**
     * wholeJson and localJson sit beside the whole and local objects, but no method converts
     * between the String and the object form. A caller reads back exactly whichever form was set.
     */
    private String wholeJson;
    private String localJson;
    private BusinessStoreData whole;
    private BusinessStoreData local;


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSeller_join_id() {
        return seller_join_id;
    }

    public void setSeller_join_id(String seller_join_id) {
        this.seller_join_id = seller_join_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getInvited_code() {
        return invited_code;
    }

    public void setInvited_code(String invited_code) {
        this.invited_code = invited_code;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public int getIndustry_id() {
        return industry_id;
    }

    public void setIndustry_id(int industry_id) {
        this.industry_id = industry_id;
    }

    public String getIndustry_name() {
        return industry_name;
    }

    public void setIndustry_name(String industry_name) {
        this.industry_name = industry_name;
    }

    public int getLicense_id() {
        return license_id;
    }

    public void setLicense_id(int license_id) {
        this.license_id = license_id;
    }

    public String getLicense_name() {
        return license_name;
    }

    public void setLicense_name(String license_name) {
        this.license_name = license_name;
    }

    public String getUsc_code() {
        return usc_code;
    }

    public void setUsc_code(String usc_code) {
        this.usc_code = usc_code;
    }

    public int getBusiness_license_id() {
        return business_license_id;
    }

    public void setBusiness_license_id(int business_license_id) {
        this.business_license_id = business_license_id;
    }

    public String getOther_license_id() {
        return other_license_id;
    }

    public void setOther_license_id(String other_license_id) {
        this.other_license_id = other_license_id;
    }

    public String getOther_license_url() {
        return other_license_url;
    }

    public void setOther_license_url(String other_license_url) {
        this.other_license_url = other_license_url;
    }

    public ImageData getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(ImageData business_license) {
        this.business_license = business_license;
    }

    public List<ImageData> getOther_license_img() {
        return other_license_img;
    }

    public void setOther_license_img(List<ImageData> other_license_img) {
        this.other_license_img = other_license_img;
    }

    public String getWholeJson() {
        return wholeJson;
    }

    public void setWholeJson(String wholeJson) {
        this.wholeJson = wholeJson;
    }

    public String getLocalJson() {
        return localJson;
    }

    public void setLocalJson(String localJson) {
        this.localJson = localJson;
    }

    public BusinessStoreData getWhole() {
        return whole;
    }

    public void setWhole(BusinessStoreData whole) {
        this.whole = whole;
    }

    public BusinessStoreData getLocal() {
        return local;
    }

    public void setLocal(BusinessStoreData local) {
        this.local = local;
    }
}
