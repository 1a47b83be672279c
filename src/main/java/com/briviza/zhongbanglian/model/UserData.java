package com.briviza.zhongbanglian.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The logged-in user as the server returns it. It is stored as JSON in the user preference, so
 * every value must survive a fastjson round trip.
 */
public class UserData {

    /**
     * Sent with nearly every request; null or empty while logged out.
     */
    private String auth;
    private String uid;
    private String phone;
    private String nick_name;
    private String face_img;
    /**
     * "Seller" for a merchant.
     */
    private String role;
    private boolean is_seller;
    private List<ShopsBean> shops;
    /**
     * The inviter: "0" none yet, "1" none known to the back office, else the inviter's id.
     */
    private String parentId;
    private String parentNickName;
    private String parentPhone;
    /**
     * True for an account taken over from the old platform.
     */
    private boolean is_old;
    /**
     * Bonus balance as text.
     */
    private String ecoins;
    /**
     * Points as text.
     */
    private String points;
    /**
     * Offline coupon amount as a decimal string.
     */
    private String offline;
    /**
     * Online coupon amount as a decimal string.
     */
    private String online;
    /**
     * The star marks as a digit string.
     */
    private String stars;
    private boolean isCityManager;
    /**
     * For a merchant: "0" while the service fee is unpaid, "1" once paid.
     */
    private String sellerservicesmoney;
    /**
     * The old-platform account found for the phone when registering.
     */
    private OldListBean old_list;

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getFace_img() {
        return face_img;
    }

    public void setFace_img(String face_img) {
        this.face_img = face_img;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * fastjson does not take is_seller() for a getter by itself (it would write "seller"), so the
     * key is named here for the stored copy.
     */
    @JSONField(name = "is_seller")
    public boolean is_seller() {
        return is_seller;
    }

    public void setIs_seller(boolean is_seller) {
        this.is_seller = is_seller;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentNickName() {
        return parentNickName;
    }

    public void setParentNickName(String parentNickName) {
        this.parentNickName = parentNickName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public boolean getIs_old() {
        return is_old;
    }

    public void setIs_old(boolean is_old) {
        this.is_old = is_old;
    }

    public String getEcoins() {
        return ecoins;
    }

    public void setEcoins(String ecoins) {
        this.ecoins = ecoins;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getOffline() {
        return offline;
    }

    public void setOffline(String offline) {
        this.offline = offline;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getStars() {
        return stars;
    }

    public void setStars(String stars) {
        this.stars = stars;
    }

    public boolean getIsCityManager() {
        return isCityManager;
    }

    public void setIsCityManager(boolean isCityManager) {
        this.isCityManager = isCityManager;
    }

    public String getSellerservicesmoney() {
        return sellerservicesmoney;
    }

    public void setSellerservicesmoney(String sellerservicesmoney) {
        this.sellerservicesmoney = sellerservicesmoney;
    }

    public OldListBean getOld_list() {
        return old_list;
    }

    public void setOld_list(OldListBean old_list) {
        this.old_list = old_list;
    }

    @Override
    public String toString() {
        return "UserData{" +
                "uid='" + uid + '\'' +
                ", phone='" + phone + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", role='" + role + '\'' +
                '}';
    }

    /**
     * A shop of the merchant. is_local is true for a local (in-store) shop.
     */
    public static class ShopsBean {

        private boolean is_local;

        public boolean getIs_local() {
            return is_local;
        }

        public void setIs_local(boolean is_local) {
            this.is_local = is_local;
        }
    }

    /**
     * An account of the old platform: its owner, phone, inviter and city manager.
     */
    public static class OldListBean {

        private String name;
        private String phone;
        private String inviter;
        private String manager;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getInviter() {
            return inviter;
        }

        public void setInviter(String inviter) {
            this.inviter = inviter;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }
    }
}
