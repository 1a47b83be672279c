/*
 * Bundles an order's total money, transport fee, point price, goods category, address, ecoins, a
 * list of per-shop ShopCartData groups, a local flag, qq and a coupon count. It implements
 * Parcelable so it can travel between Android components. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. The goods list is written as typed ShopCartData entries, so ShopCartData's own Parcel
 * code runs for each group.
 */
package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderPayData implements Parcelable {

    /**
     * total_money and ecoins are floats while transport_fee and point_price are strings. The
     * Parcel code writes and reads each with its own type.
     */
    private float total_money;
    private String transport_fee;
    private String point_price;
    private String goods_category;
    private AddressData address;
    private float ecoins;
    private List<ShopCartData> goods_list;
    private boolean is_local;
    private String qq;
    private String couponCount;

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }



    public float getTotal_money() {
        return total_money;
    }

    public void setTotal_money(float total_money) {
        this.total_money = total_money;
    }

    public String getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(String transport_fee) {
        this.transport_fee = transport_fee;
    }

    public String getPoint_price() {
        return point_price;
    }

    public void setPoint_price(String point_price) {
        this.point_price = point_price;
    }

    public String getGoods_category() {
        return goods_category;
    }

    public void setGoods_category(String goods_category) {
        this.goods_category = goods_category;
    }

    public AddressData getAddress() {
        return address;
    }

    public void setAddress(AddressData address) {
        this.address = address;
    }

    public float getEcoins() {
        return ecoins;
    }

    public void setEcoins(float ecoins) {
        this.ecoins = ecoins;
    }

    public List<ShopCartData> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ShopCartData> goods_list) {
        this.goods_list = goods_list;
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.total_money);
        dest.writeString(this.transport_fee);
        dest.writeString(this.point_price);
        dest.writeString(this.goods_category);
        // writeParcelable stores the address's class name with its data, so reading it back needs
        // a class loader that can find AddressData. A null address comes back as null.
        dest.writeParcelable(this.address, flags);
        dest.writeFloat(this.ecoins);
        // A null goods_list comes back as null, because writeTypedList writes -1 for it and
        // createTypedArrayList returns null on reading -1.
        dest.writeTypedList(this.goods_list);
        // is_local is stored inverted: true is written as 0 and false as 1. The constructor reads
        // 0 back as true, so the two lines must change together.
        dest.writeByte((byte) (is_local ? 0 : 1));
        dest.writeString(this.qq);
        dest.writeString(couponCount);
    }

    /**
     * No-argument constructor for building an instance field by field. All fields start as null, 0
     * or false.
     */
    public OrderPayData() {
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. It is normally reached through
     * CREATOR rather than called directly.
     */
    protected OrderPayData(Parcel in) {
        this.total_money = in.readFloat();
        this.transport_fee = in.readString();
        this.point_price = in.readString();
        this.goods_category = in.readString();
        this.address = in.readParcelable(AddressData.class.getClassLoader());
        this.ecoins = in.readFloat();
        // Uses ShopCartData.CREATOR, so each entry is rebuilt by ShopCartData's Parcel
        // constructor.
        this.goods_list = in.createTypedArrayList(ShopCartData.CREATOR);
        this.is_local = in.readByte() == 0;
        this.qq = in.readString();
        this.couponCount = in.readString();
    }

    /**
     * The static CREATOR field that the Parcelable contract requires. newArray supplies typed
     * arrays when a Parcel holds several instances.
     */
    public static final Parcelable.Creator<OrderPayData> CREATOR = new Parcelable.Creator<OrderPayData>() {
        @Override
        public OrderPayData createFromParcel(Parcel source) {
            return new OrderPayData(source);
        }

        @Override
        public OrderPayData[] newArray(int size) {
            return new OrderPayData[size];
        }
    };

    @Override
    public String toString() {
        return "OrderPayData{" +
                "total_money=" + total_money +
                ", transport_fee='" + transport_fee + '\'' +
                ", point_price='" + point_price + '\'' +
                ", goods_category='" + goods_category + '\'' +
                ", address=" + address +
                ", ecoins=" + ecoins +
                ", goods_list=" + goods_list +
                ", is_local=" + is_local +
                ", qq='" + qq + '\'' +
                ", couponCount='" + couponCount + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the fields carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
