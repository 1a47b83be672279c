/*
 * Holds one delivery address: the consignee, a phone, three region ids with their names, the
 * street and a default flag. It is filled through setters and carries no logic of its own.
 * writeToParcel and the Parcel constructor move every field in one fixed order, and CREATOR
 * rebuilds an instance from a Parcel.
 */
package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the user. Parcelable because OrderPayData carries it between screens.
 */
public class AddressData implements Parcelable {

    private int id;
    private String consignee;
    private String mobile;
    /**
     * The three region ids are stored apart from their names in address_name, so setting one does
     * not update the other.
     */
    private int province_id;
    private int city_id;
    private int district_id;
    /**
     * The street address typed by the user.
     */
    private String address;
    /**
     * The province, city and district names.
     */
    private String address_name;
    private String full_address;
    /**
     * Parceled as a byte, 1 or 0.
     */
    private boolean is_default;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public boolean is_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    /**
     * The no-argument constructor leaves every int at 0, every String null and is_default false
     * until the setters run.
     */
    public AddressData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AddressData(Parcel in) {
        // The order must match writeToParcel field by field. A new field has to go in at the same
        // place in both, or every later value is read into the wrong field.
        id = in.readInt();
        consignee = in.readString();
        mobile = in.readString();
        province_id = in.readInt();
        city_id = in.readInt();
        district_id = in.readInt();
        address = in.readString();
        address_name = in.readString();
        full_address = in.readString();
        // Any non-zero byte reads back as true.
        is_default = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeInt(province_id);
        dest.writeInt(city_id);
        dest.writeInt(district_id);
        dest.writeString(address);
        dest.writeString(address_name);
        dest.writeString(full_address);
        dest.writeByte((byte) (is_default ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * The Parcelable contract needs a static field named CREATOR to rebuild instances.
     */
    public static final Creator<AddressData> CREATOR = new Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel in) {
            return new AddressData(in);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };
}
