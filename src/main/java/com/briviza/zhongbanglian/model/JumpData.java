/*
 * Describes a jump as a jump_type and jump_value pair, plus the hints is_click, is_local, shop_id,
 * goodsTypeName and pageName. Although the class is Parcelable, only jump_type and jump_value pass
 * through writeToParcel and the Parcel constructor. A copy rebuilt through CREATOR therefore has
 * is_click true from its initializer, is_local false, and the other three fields null.
 */
package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JumpData implements Parcelable {
    private String jump_type;
    /**
     * The text of each of these two String constants matches its lowercase name. No code in this
     * class reads them.
     */
    public static final String PAGE_NAME_NORMAL = ("page_name_normal");
    public static final String GOODS_TYPE_NORMAL = ("goods_type_normal");

    public boolean isIs_click() {
        return is_click;
    }

    public void setIs_click(boolean is_click) {
        this.is_click = is_click;
    }

    /**
     * Starts true under both constructors, including the Parcel one, because field initializers
     * run before any constructor body.
     */
    private boolean is_click = true;

    public boolean is_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    private boolean is_local;


    public JumpData() {
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    private String shop_id;
    private String jump_value;

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    private String goodsTypeName;

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    private String pageName;

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    /**
     * Reads the two strings in the order writeToParcel writes them. Swapping the order on either
     * side would exchange type and value in the copy.
     */
    protected JumpData(Parcel in) {
        jump_type = in.readString();
        jump_value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jump_type);
        dest.writeString(jump_value);
    }

    public static final Creator<JumpData> CREATOR = new Creator<JumpData>() {
        @Override
        public JumpData[] newArray(int size) {
            return new JumpData[size];
        }

        @Override
        public JumpData createFromParcel(Parcel in) {
            return new JumpData(in);
        }
    };

    /**
     * Shows only the two parcelled fields, so it shows nothing of is_click, is_local, shop_id,
     * goodsTypeName or pageName.
     */
    @Override
    public String toString() {
        return "JumpData{" +
                "jump_type='" + jump_type + '\'' +
                ", jump_value='" + jump_value + '\'' +
                '}';
    }
}
