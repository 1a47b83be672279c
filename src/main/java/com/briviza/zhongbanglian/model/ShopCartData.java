/*
 * Holds one shop's group of cart goods: shop id and name, tag, service type, points, transport
 * fee, local flag, qq, a user remark and the CartGoodsData list. It extends Checkable over
 * CartGoodsData, and whenever the list is assigned it is also handed to the inherited
 * setCheckList. Instances sort by shop id through compareTo and pass through Parcels via
 * writeToParcel and the Parcel constructor. They also serve as IOrderData alongside OrderDetail.
 */
package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.briviza.zhongbanglian.checkable.Checkable;
import com.briviza.zhongbanglian.model.iface.IOrderData;

import java.util.List;

public class ShopCartData extends Checkable<CartGoodsData> implements Comparable<ShopCartData>,Parcelable,IOrderData {

    private int shop_id;
    private String shop_name;
    private String tag;
    private List<CartGoodsData> list;
    /**
     * Starts as an empty string rather than null, so getUser_remark returns an empty string until
     * set. The initializer also runs for instances rebuilt from a Parcel, so those start empty
     * too.
     */
    private String user_remark = "";

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    private String service_type;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    private String points;

    @Override
    public float getTransport_fee() {
        return transport_fee;
    }

    private float transport_fee;

    @Override
    public boolean is_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    private boolean is_local;

    @Override
    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    private String qq;

    @Override
    public String getUser_remark() {
        return user_remark;
    }

    @Override
    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    @Override
    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    @Override
    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public List<CartGoodsData> getList() {
        return list;
    }

    /**
     * Passes the same list on to setCheckList so the Checkable side receives it as well. Assigning
     * the field any other way would skip that step; the Parcel constructor makes the same call
     * after reading.
     */
    public void setList(List<CartGoodsData> list) {
        this.list = list;
        setCheckList(list);
    }

    @Override
    public int compareTo(@NonNull ShopCartData o) {
        if (getShop_id() > o.getShop_id()){
            return 1;
        }else if (getShop_id() < o.getShop_id()){
            return -1;
        }else {
            return 0;
        }
    }

    public ShopCartData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shop_id);
        dest.writeString(this.shop_name);
        dest.writeString(this.tag);
        dest.writeString(this.service_type);
        dest.writeFloat(this.transport_fee);
        dest.writeByte((byte) (is_local ? 0 : 1));
        dest.writeString(this.qq);
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ShopCartData(Parcel in) {
        this.shop_id = in.readInt();
        this.shop_name = in.readString();
        this.tag = in.readString();
        this.service_type = in.readString();
        this.transport_fee = in.readFloat();
        this.is_local = in.readByte() == 0;
        this.qq = in.readString();
        // Rebuilds each entry through CartGoodsData.CREATOR, then hands the resulting list to
        // setCheckList, just as setList does.
        this.list = in.createTypedArrayList(CartGoodsData.CREATOR);
        setCheckList(this.list);
    }

    /**
     * Required by Parcelable. It is also the creator OrderPayData uses when reading its goods
     * list.
     */
    public static final Creator<ShopCartData> CREATOR = new Creator<ShopCartData>() {
        @Override
        public ShopCartData createFromParcel(Parcel source) {
            return new ShopCartData(source);
        }

        @Override
        public ShopCartData[] newArray(int size) {
            return new ShopCartData[size];
        }
    };
}
