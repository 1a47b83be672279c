/*
 * Holds one shop's details as plain fields with getters and setters, and lets the object cross
 * Android component or process boundaries as a Parcelable. writeToParcel flattens 19 of the fields
 * into a Parcel in a fixed order. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so the two lists must change together. shop_img and
 * offonline_discount_info are not written, so a copy rebuilt from a parcel has both null. toString
 * prints all 21 fields, including the two nested objects.
 */
package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopData implements Parcelable {
    private int id;

    private String title;

    private String logo;

    /**
     * An int counter, kept apart from the String this_month_sold_count below; both cross the
     * parcel, one through writeInt/readInt and the other through writeString/readString.
     */
    private int month_sold_count;

    private String this_month_sold_count;

    private int goods_count;

    private String service_type;


    private String shopkeeper_id;

    private String address;

    private String service_time;

    private String service_phone;

    private String postion;

    private String brief;

    private String qq;

    private String points_percent;

    /**
     * Not written to the parcel, so it is null after createFromParcel even if the sending object
     * had one.
     */
    private ShopImg shop_img;

    public boolean getIs_offonline_discount() {
        return is_offonline_discount;
    }

    public void setIs_offonline_discount(boolean is_offonline_discount) {
        this.is_offonline_discount = is_offonline_discount;
    }

    /**
     * The getter and setter above may sit before this declaration, which Java allows; the flag
     * travels as one byte, written just before platformPercent.
     */
    private boolean is_offonline_discount;

    /**
     * Also left out of the parcel; since OffonlineDiscountInfo is not static, a value for it can
     * only be built from an existing ShopData.
     */
    private OffonlineDiscountInfo offonline_discount_info;


    private boolean is_collected;

    private boolean is_local;

    /**
     * Named after the field rather than with a get prefix; its value crosses the parcel as a byte
     * right after is_collected.
     */
    public boolean is_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getPoints_percent() {
        return points_percent;
    }

    public void setPoints_percent(String points_percent) {
        this.points_percent = points_percent;
    }

    public ShopImg getShop_img() {
        return shop_img;
    }

    public void setShop_img(ShopImg shop_img) {
        this.shop_img = shop_img;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getPostion() {
        return postion;
    }

    public void setPostion(String postion) {
        this.postion = postion;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getService_phone() {
        return service_phone;
    }

    public void setService_phone(String service_phone) {
        this.service_phone = service_phone;
    }

    public String getShopkeeper_id() {
        return shopkeeper_id;
    }

    public void setShopkeeper_id(String shopkeeper_id) {
        this.shopkeeper_id = shopkeeper_id;
    }

    public ShopData() {
    }

    /**
     * Sets only title; every other field keeps its default: 0 for ints, false for booleans and
     * null for references.
     */
    public ShopData(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMonth_sold_count() {
        return month_sold_count;
    }

    public void setMonth_sold_count(int month_sold_count) {
        this.month_sold_count = month_sold_count;
    }

    public String getThis_month_sold_count() {
        return this_month_sold_count;
    }

    public void setThis_month_sold_count(String this_month_sold_count) {
        this.this_month_sold_count = this_month_sold_count;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public String getService_type() {
        return service_type;
    }

    public String getPlatformPercent() {
        return platformPercent;
    }

    public void setPlatformPercent(String platformPercent) {
        this.platformPercent = platformPercent;
    }

    /**
     * Last value in the parcel, written after is_offonline_discount and read back last.
     */
    private String platformPercent;

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public boolean is_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }

    /**
     * Android looks for this public static field named CREATOR to rebuild ShopData objects.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<ShopData> CREATOR = new Parcelable.Creator<ShopData>() {

        @Override
        public ShopData createFromParcel(Parcel source) {
            return new ShopData(source);
        }

        @Override
        public ShopData[] newArray(int size) {
            return new ShopData[size];
        }

    };

    /**
     * Returns 0 because only ints, strings and bytes are written, none of them file descriptors,
     * which is what this flag reports.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: values go in one after another with no field names, so
        // the constructor must read them back in exactly this sequence and with the same types.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.logo);
        dest.writeString(this.shopkeeper_id);
        dest.writeString(this.address);
        dest.writeString(this.service_phone);
        dest.writeString(this.service_time);
        dest.writeInt(this.month_sold_count);
        dest.writeString(this.this_month_sold_count);
        dest.writeInt(this.goods_count);
        dest.writeString(this.service_type);
        // Each flag is written as a byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(this.is_collected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_local ? (byte) 1 : (byte) 0);
        dest.writeString(this.postion);
        dest.writeString(this.brief);
        dest.writeString(this.qq);
        dest.writeString(this.points_percent);
        dest.writeByte(this.is_offonline_discount ? (byte) 1 : (byte) 0);
        dest.writeString(this.platformPercent);
    }

    /**
     * Reads the 19 values in the order writeToParcel wrote them. Swapping two reads of the same
     * type puts one field's value in another, and a type mismatch misaligns every read after it.
     */
    protected ShopData(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.logo = in.readString();
        this.shopkeeper_id = in.readString();
        this.address = in.readString();
        this.service_phone = in.readString();
        this.service_time = in.readString();
        this.month_sold_count = in.readInt();
        this.this_month_sold_count = in.readString();
        this.goods_count = in.readInt();
        this.service_type = in.readString();
        this.is_collected = in.readByte() != 0;
        this.is_local = in.readByte() != 0;
        this.postion = in.readString();
        this.brief = in.readString();
        this.qq = in.readString();
        this.points_percent = in.readString();
        this.is_offonline_discount = in.readByte() != 0;
        this.platformPercent = in.readString();
    }

    public OffonlineDiscountInfo getOffonline_discount_info() {
        return offonline_discount_info;
    }

    public void setOffonline_discount_info(OffonlineDiscountInfo offonline_discount_info) {
        this.offonline_discount_info = offonline_discount_info;
    }

    /**
     * Nested objects print through their own toString, and a null prints as null.
     * OffonlineDiscountInfo defines no toString, so it shows in Object's class-name-and-hash form.
     */
    @Override
    public String toString() {
        return "ShopData{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", logo='" + logo + '\'' +
                ", month_sold_count=" + month_sold_count +
                ", this_month_sold_count='" + this_month_sold_count + '\'' +
                ", goods_count=" + goods_count +
                ", service_type='" + service_type + '\'' +
                ", is_collected=" + is_collected +
                ", is_local=" + is_local +
                ", shopkeeper_id='" + shopkeeper_id + '\'' +
                ", address='" + address + '\'' +
                ", service_time='" + service_time + '\'' +
                ", service_phone='" + service_phone + '\'' +
                ", postion='" + postion + '\'' +
                ", brief='" + brief + '\'' +
                ", qq='" + qq + '\'' +
                ", points_percent='" + points_percent + '\'' +
                ", shop_img=" + shop_img +
                ", is_offonline_discount=" + is_offonline_discount +
                ", offonline_discount_info=" + offonline_discount_info +
                ", platformPercent='" + platformPercent + '\'' +
                '}';
    }

    /**
     * Inner, non-static class holding one discount string, so creating one needs an existing
     * ShopData, as in shop.new OffonlineDiscountInfo(). It does not implement Parcelable.
     */
    public class OffonlineDiscountInfo{
        private String discount;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }
    }

}
