/*
 * Groups a shop's image strings: a logo, a store image and a list of slide entries. ShopImg itself
 * is a plain holder and does not implement Parcelable. Only the nested SlideImg does, writing and
 * reading its single string, so a slide can go into a Parcel on its own while ShopImg has no
 * parcel form.
 */
package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShopImg {
    private String logo;

    private String store_img;

    /**
     * Null until set, and toString then prints shop_slide=null. Otherwise the list prints each
     * entry through SlideImg's toString, e.g. [SlideImg{img='a'}].
     */
    private List<SlideImg> shop_slide;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStore_img() {
        return store_img;
    }

    public void setStore_img(String store_img) {
        this.store_img = store_img;
    }

    public List<SlideImg> getShop_slide() {
        return shop_slide;
    }

    public void setShop_slide(List<SlideImg> shop_slide) {
        this.shop_slide = shop_slide;
    }

    @Override
    public String toString() {
        return "ShopImg{" +
                "logo='" + logo + '\'' +
                ", store_img='" + store_img + '\'' +
                ", shop_slide=" + shop_slide +
                '}';
    }

    /**
     * Static nested class, so creating one needs no enclosing ShopImg. Its parcel holds just
     * img, as one string, written and read in the same slot.
     */
    public static class SlideImg implements Parcelable{
        private String img;

        /**
         * Declaring the Parcel constructor removes Java's implicit one, so this explicit no-arg
         * constructor is what lets other code call new SlideImg().
         */
        public SlideImg() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        protected SlideImg(Parcel in) {
            this.img = in.readString();
        }

        /**
         * Creator needs no Parcelable. prefix here because SlideImg implements Parcelable and so
         * inherits that nested interface's name.
         */
        public static final Creator<SlideImg> CREATOR = new Creator<SlideImg>() {
            @Override
            public SlideImg createFromParcel(Parcel in) {
                return new SlideImg(in);
            }

            @Override
            public SlideImg[] newArray(int size) {
                return new SlideImg[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
        }

        @Override
        public String toString() {
            return "SlideImg{" +
                    "img='" + img + '\'' +
                    '}';
        }
    }

}
