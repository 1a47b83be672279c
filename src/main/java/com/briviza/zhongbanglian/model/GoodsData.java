/*
 * Holds one product's data as a plain bean, with each field read and written through its own
 * getter and setter. The getters marked @Override for cover, title, price, num, spec, goods_id and
 * order_type are the ones IGoodsData declares. As a Parcelable, the object can pass between
 * Android components: writeToParcel flattens most fields in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same sequence. lunboUrlData,
 * detail, specDetail and commentData are not parcelled, so a copy rebuilt from a Parcel has them
 * null, although getCommentData then supplies an empty CommentTagData on demand.
 */
package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.briviza.zhongbanglian.model.iface.IGoodsData;

import java.util.List;
import java.util.Map;

public class GoodsData implements IGoodsData, Parcelable {
    /**
     * Not written by writeToParcel and not printed by toString, so a copy rebuilt through CREATOR
     * has this list null even when the source object held entries.
     */
    private List<LunboUrlData> lunboUrlData;

    public List<LunboUrlData> getLunboUrlData() {
        return lunboUrlData;
    }

    public void setLunboUrlData(List<LunboUrlData> lunboUrlData) {
        this.lunboUrlData = lunboUrlData;
    }

    /**
     * Kept as a String with no parsing here. It is parcelled just before commissionRate, near the
     * end of the sequence, and neither of the two appears in toString.
     */
    private String couponCount;//优惠券总数

    public String getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(String commissionRate) {
        this.commissionRate = commissionRate;
    }

    private String commissionRate;//佣金比例


    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    /**
     * Like the other coupon fields, this stays a String, so any numeric meaning is applied outside
     * this class and nothing here checks the text is a number.
     */
    private String coupon_remain_count;

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    private String pict_url;//商品主图

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    private String zk_final_price;

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    private String volume;

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    private String coupon_click_url;

    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    private String coupon_info;

    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    /**
     * Parcelled with writeTypedList and rebuilt with ImageCovers.CREATOR, so ImageCovers must
     * itself be Parcelable. A null list is written as a marker and comes back null, not as an
     * empty list.
     */
    private List<ImageCovers> covers;//商品主图
    public List<ImageCovers> getCovers() {
        return covers;
    }

    public void setCovers(List<ImageCovers> covers) {
        this.covers = covers;
    }




    private int id;
    private int goods_id;
    private String num_iid;
    private String corner;
    /**
     * A single String kept apart from the covers list. The two are set and parcelled
     * independently, and nothing here keeps them consistent.
     */
    private String cover;
    private String title;//商品标题
    private String brief;//商品简要描述
    private String points;//商品积分描述
    /**
     * price is a String while current_price is a float. They are separate fields with separate
     * setters, and no code here converts one into the other or keeps them equal.
     */
    private String price;//商品现价
    private String points_price;//可使用积分/钻石
    private String goods_category;//商品所属类目
    /**
     * The float prices go through the parcel with writeFloat and readFloat, so their exact binary
     * values survive the round trip with no rounding.
     */
    private float current_price;//商品现价
    private float original_price;//商品市场价
    private float transport_fee;//运费
    private int sold_count;//销量
    private int comment_count;//评论数
    private String city;
    private int stock_count;//库存
    /**
     * Booleans such as this travel through the parcel as one byte. True is written as 1 and false
     * as 0, and on reading any non-zero byte becomes true, so true → 1 → (1 != 0) → true.
     */
    private boolean is_collected;

    /**
     * Not parcelled, so it is null in a copy made through CREATOR. toString still prints it using
     * the list's own text.
     */
    private List<ImageData> detail;//商品详情
    /**
     * Written with writeParcelable and read back with ShopData's class loader, so ShopData must be
     * Parcelable with its own CREATOR. A null shop is written as null and reads back as null.
     */
    private ShopData shop;

    public boolean is_local() {
        return is_local;
    }

    public void setIs_local(boolean is_local) {
        this.is_local = is_local;
    }

    private boolean is_local;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    /**
     * 服务类型
     */
    private String service_type;

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    /**
     * A separate field from service_type, with its own accessors and its own slot in the parcel
     * right after service_type. Changing one never touches the other.
     */
    private String serive_type;

    public String getSerive_type() {
        return serive_type;
    }

    public void setSerive_type(String serive_type) {
        this.serive_type = serive_type;
    }

    public int getStock_count() {
        return stock_count;
    }

    public void setStock_count(int stock_count) {
        this.stock_count = stock_count;
    }

    /**
     * Not parcelled, so it comes back null after a round trip through CREATOR. The map instance
     * passed to the setter is stored as is.
     */
    private Map<String, String> specDetail;//商品规格
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCorner() {
        return corner;
    }

    public void setCorner(String corner) {
        this.corner = corner;
    }

    @Override
    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public float getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(float current_price) {
        this.current_price = current_price;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public float getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean is_collected() {
        return is_collected;
    }

    public void setIs_collected(boolean is_collected) {
        this.is_collected = is_collected;
    }


    public List<ImageData> getDetail() {
        return detail;
    }

    public void setDetail(List<ImageData> detail) {
        this.detail = detail;
    }

    public ShopData getShop() {
        return shop;
    }

    public void setShop(ShopData shop) {
        this.shop = shop;
    }

    public Map<String, String> getSpecDetail() {
        return specDetail;
    }

    public void setSpecDetail(Map<String, String> specDetail) {
        this.specDetail = specDetail;
    }

    @Override
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoints_price() {
        return points_price;
    }

    public void setPoints_price(String points_price) {
        this.points_price = points_price;
    }

    public String getGoods_category() {
        return goods_category;
    }

    public void setGoods_category(String goods_category) {
        this.goods_category = goods_category;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public boolean is_free_shipping() {
        return is_free_shipping;
    }

    public void setIs_free_shipping(boolean is_free_shipping) {
        this.is_free_shipping = is_free_shipping;
    }

    private String shop_name;
    private String shop_id;
    private boolean is_free_shipping;

    @Override
    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    @Override
    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    private int num;//购买数量
    private String spec;//规格

    /**
     * Lazily creates an empty CommentTagData the first time the field is null and keeps it, so
     * this getter never returns null. Later calls return that same instance, so changes made to it
     * stay on this object. A copy built from a Parcel starts with null here and gets a fresh empty
     * instance on its first call.
     */
    public CommentTagData getCommentData() {
        if (commentData == null) {
            commentData = new CommentTagData();
        }
        return commentData;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setCommentData(CommentTagData commentData) {
        this.commentData = commentData;
    }

    /**
     * toString prints this field directly, so it shows null until getCommentData or setCommentData
     * has assigned a value.
     */
    private CommentTagData commentData;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * productId, id and goods_id are three independent ints, all parcelled and all 0 by default.
     * Nothing here links them.
     */
    private int productId;

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    @Override
    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    @Override
    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    private String order_type;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    private String order_sn;


    public boolean getIsRefund7() {
        return isRefund7;
    }

    public void setIsRefund7(boolean isRefund7) {
        this.isRefund7 = isRefund7;
    }

    /**
     * Read through getIsRefund7 rather than an is-prefixed getter. Like the other booleans, it
     * crosses the parcel as a 1 or 0 byte.
     */
    private boolean isRefund7;//是否支持7天无理由退货

    public boolean is_second() {
        return is_second;
    }

    public void setIs_second(boolean is_second) {
        this.is_second = is_second;
    }

    public String getSecond_text() {
        return second_text;
    }

    public void setSecond_text(String second_text) {
        this.second_text = second_text;
    }

    public int getSecond_total_num() {
        return second_total_num;
    }

    public void setSecond_total_num(int second_total_num) {
        this.second_total_num = second_total_num;
    }

    public String getSecond_start_time() {
        return second_start_time;
    }

    public void setSecond_start_time(String second_start_time) {
        this.second_start_time = second_start_time;
    }

    public String getSecond_end_time() {
        return second_end_time;
    }

    public void setSecond_end_time(String second_end_time) {
        this.second_end_time = second_end_time;
    }

    /**
     * The second_* group is parcelled in the order is_second, second_text, second_total_num,
     * second_start_time, second_end_time. The start and end times are plain Strings that are
     * neither parsed nor compared here.
     */
    private boolean is_second;
    private String second_text;
    private int second_total_num;
    private String second_start_time;
    private String second_end_time;


    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    private String pic_url;//商品图片


    public String getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    private String coupon_price;
    public String getClick_url() {
        return click_url;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }
    private String click_url;

    public String getShop_type() {
        return shop_type;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    private String shop_type;

    public String getProfcoupon() {
        return profcoupon;
    }

    public void setProfcoupon(String profcoupon) {
        this.profcoupon = profcoupon;
    }

    private String profcoupon;

    /**
     * Prints most fields as name=value text and quotes the Strings. lunboUrlData, couponCount,
     * commissionRate, pic_url, coupon_price, click_url, shop_type and profcoupon are not included.
     * Lists, shop, the map and commentData print through their own toString.
     */
    @Override
    public String toString() {
        return "GoodsData{" +
                "id=" + id +
                ", goods_id=" + goods_id +
                ", num_iid='" + num_iid + '\'' +
                ", corner='" + corner + '\'' +
                ", cover='" + cover + '\'' +
                ", covers=" + covers +
                ", title='" + title + '\'' +
                ", brief='" + brief + '\'' +
                ", points='" + points + '\'' +
                ", price='" + price + '\'' +
                ", points_price='" + points_price + '\'' +
                ", goods_category='" + goods_category + '\'' +
                ", current_price=" + current_price +
                ", original_price=" + original_price +
                ", transport_fee=" + transport_fee +
                ", sold_count=" + sold_count +
                ", comment_count=" + comment_count +
                ", city='" + city + '\'' +
                ", stock_count=" + stock_count +
                ", is_collected=" + is_collected +
                ", detail=" + detail +
                ", shop=" + shop +
                ", specDetail=" + specDetail +
                ", is_local=" + is_local +
                ", service_type='" + service_type + '\'' +
                ", serive_type='" + serive_type + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", is_free_shipping=" + is_free_shipping +
                ", num=" + num +
                ", spec='" + spec + '\'' +
                ", productId=" + productId +
                ", isRefund7=" + isRefund7 +
                ", is_second=" + is_second +
                ", second_text='" + second_text + '\'' +
                ", second_total_num=" + second_total_num +
                ", second_start_time='" + second_start_time + '\'' +
                ", second_end_time='" + second_end_time + '\'' +
                ", commentData=" + commentData +
                ", coupon_remain_count='" + coupon_remain_count + '\'' +
                ", zk_final_price='" + zk_final_price + '\'' +
                ", volume='" + volume + '\'' +
                ", coupon_click_url='" + coupon_click_url + '\'' +
                ", coupon_info='" + coupon_info + '\'' +
                ", pict_url='" + pict_url + '\'' +
                ", order_type='" + order_type + '\'' +
                ", order_sn='" + order_sn + '\'' +
                '}';
    }

    /**
     * Leaves every number at 0, every boolean false and every reference null. getCommentData is
     * the only member here that fills a null field on its own.
     */
    public GoodsData() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so adding, removing or reordering a field on one side without the other shifts every
     * later read and silently yields wrong values. A new field must go at the same position in
     * both methods.
     */
    protected GoodsData(Parcel in) {
        id = in.readInt();
        goods_id = in.readInt();
        num_iid = in.readString();
        corner = in.readString();
        cover = in.readString();
        // Must pair with writeTypedList in writeToParcel. Both use the ImageCovers parcel format,
        // and the typed list holds only ImageCovers elements.
        covers = in.createTypedArrayList(ImageCovers.CREATOR);
        title = in.readString();
        brief = in.readString();
        points = in.readString();
        price = in.readString();
        points_price = in.readString();
        goods_category = in.readString();
        current_price = in.readFloat();
        original_price = in.readFloat();
        transport_fee = in.readFloat();
        sold_count = in.readInt();
        comment_count = in.readInt();
        city = in.readString();
        stock_count = in.readInt();
        is_collected = in.readByte() != 0;
        // The class loader is passed so Android can find ShopData's CREATOR while rebuilding the
        // nested object.
        shop = in.readParcelable(ShopData.class.getClassLoader());
        is_local = in.readByte() != 0;
        service_type = in.readString();
        serive_type = in.readString();
        shop_name = in.readString();
        shop_id = in.readString();
        is_free_shipping = in.readByte() != 0;
        num = in.readInt();
        spec = in.readString();
        productId = in.readInt();
        isRefund7 = in.readByte() != 0;
        is_second = in.readByte() != 0;
        second_text = in.readString();
        second_total_num = in.readInt();
        second_start_time = in.readString();
        second_end_time = in.readString();
        order_type = in.readString();
        order_sn = in.readString();
        coupon_remain_count = in.readString();
        zk_final_price = in.readString();
        volume = in.readString();
        coupon_click_url = in.readString();
        coupon_info = in.readString();
        pict_url = in.readString();
        couponCount = in.readString();
        commissionRate = in.readString();
        pic_url = in.readString();
        coupon_price = in.readString();
        click_url = in.readString();
        shop_type = in.readString();
        profcoupon = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild a GoodsData from a Parcel.
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Creator<GoodsData> CREATOR = new Creator<GoodsData>() {
        @Override
        public GoodsData createFromParcel(Parcel in) {
            return new GoodsData(in);
        }

        @Override
        public GoodsData[] newArray(int size) {
            return new GoodsData[size];
        }
    };

    /**
     * Returning 0 declares no special contents, such as file descriptors, in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the same sequence the Parcel constructor reads. flags is passed on only to
     * the nested shop write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(goods_id);
        dest.writeString(num_iid);
        dest.writeString(corner);
        dest.writeString(cover);
        dest.writeTypedList(covers);
        dest.writeString(title);
        dest.writeString(brief);
        dest.writeString(points);
        dest.writeString(price);
        dest.writeString(points_price);
        dest.writeString(goods_category);
        dest.writeFloat(current_price);
        dest.writeFloat(original_price);
        dest.writeFloat(transport_fee);
        dest.writeInt(sold_count);
        dest.writeInt(comment_count);
        dest.writeString(city);
        dest.writeInt(stock_count);
        dest.writeByte((byte) (is_collected ? 1 : 0));
        dest.writeParcelable(shop, flags);
        dest.writeByte((byte) (is_local ? 1 : 0));
        dest.writeString(service_type);
        dest.writeString(serive_type);
        dest.writeString(shop_name);
        dest.writeString(shop_id);
        dest.writeByte((byte) (is_free_shipping ? 1 : 0));
        dest.writeInt(num);
        dest.writeString(spec);
        dest.writeInt(productId);
        dest.writeByte((byte) (isRefund7 ? 1 : 0));
        dest.writeByte((byte) (is_second ? 1 : 0));
        dest.writeString(second_text);
        dest.writeInt(second_total_num);
        dest.writeString(second_start_time);
        dest.writeString(second_end_time);
        dest.writeString(order_type);
        dest.writeString(order_sn);
        dest.writeString(coupon_remain_count);
        dest.writeString(zk_final_price);
        dest.writeString(volume);
        dest.writeString(coupon_click_url);
        dest.writeString(coupon_info);
        dest.writeString(pict_url);
        dest.writeString(couponCount);
        dest.writeString(commissionRate);
        dest.writeString(pic_url);
        dest.writeString(coupon_price);
        dest.writeString(click_url);
        dest.writeString(shop_type);
        dest.writeString(profcoupon);
    }
}
