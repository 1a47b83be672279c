/*
 * Holds one cart row: its ids, the display text and price, a count, a transport fee and a local
 * flag. It is also a selectable item through ICheckable. The Parcel round trip copies the fields
 * from id to is_local in one fixed order. isChecked and shopData are not written, so after
 * createFromParcel they are false and null until the cart screen sets them again. getOrder_type
 * derives its text from is_local.
 */
package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briviza.zhongbanglian.checkable.ICheckable;
import com.briviza.zhongbanglian.model.iface.IGoodsData;

/**
 * One goods row of the cart. The checked flag and the owning ShopCartData are set by the cart
 * screen and are not parceled.
 */
public class CartGoodsData implements ICheckable, Parcelable, IGoodsData {

    /**
     * The cart row id.
     */
    private int id;
    /**
     * The row id, goods_id and product_id are three separate ints, each parceled in that order.
     */
    private int goods_id;
    private int product_id;
    private String title;
    private String cover;
    private String spec;
    /**
     * The unit price as text.
     */
    private String price;
    private int num;
    /**
     * A float, so parceling uses writeFloat and readFloat.
     */
    private float transport_fee;
    private boolean is_local;
    /**
     * Not parceled; false after unparceling and false on a new row.
     */
    private boolean isChecked;
    /**
     * A link back to the group; not parceled, so null after unparceling.
     */
    private ShopCartData shopData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public float getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    public boolean is_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    /**
     * "local" for goods of a local shop, whose rows open no goods detail.
     */
    public String getOrder_type() {
        // Returns only two values: true gives "local" and false gives "online".
        return is_local ? "local" : "online";
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean isCheck) {
        isChecked = isCheck;
    }

    /**
     * The shop group this row belongs to, set when the cart list is built.
     */
    public ShopCartData getShopData() {
        return shopData;
    }

    public void setShopData(ShopCartData shopData) {
        this.shopData = shopData;
    }

    /**
     * Used when the row is filled through setters rather than read from a Parcel.
     */
    public CartGoodsData() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected CartGoodsData(Parcel in) {
        // Must mirror writeToParcel field by field; a field read out of turn shifts every value
        // after it.
        id = in.readInt();
        goods_id = in.readInt();
        product_id = in.readInt();
        title = in.readString();
        cover = in.readString();
        spec = in.readString();
        price = in.readString();
        num = in.readInt();
        transport_fee = in.readFloat();
        // Any non-zero byte reads back as true.
        is_local = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(goods_id);
        dest.writeInt(product_id);
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeString(spec);
        dest.writeString(price);
        dest.writeInt(num);
        dest.writeFloat(transport_fee);
        // Written as 1 or 0 to pair with the byte read in the Parcel constructor.
        dest.writeByte((byte) (is_local ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CartGoodsData> CREATOR = new Creator<CartGoodsData>() {
        @Override
        public CartGoodsData createFromParcel(Parcel in) {
            return new CartGoodsData(in);
        }

        @Override
        public CartGoodsData[] newArray(int size) {
            return new CartGoodsData[size];
        }
    };
}
