/*
 * Holds one banner entry, an image string plus a JumpData target, and carries it between Android
 * components as a Parcel. writeToParcel writes img and then jump. The protected Parcel constructor
 * reads them back in that same order, and CREATOR calls that constructor, so the two methods must
 * change together.
 */
package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerData implements Parcelable {

    private String img;
    private JumpData jump;

    public BannerData() {

    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Adding or reordering a field on only
     * one side misreads every value after it.
     */
    protected BannerData(Parcel in) {
        img = in.readString();
        // JumpData's own class loader is passed so the nested Parcelable's class can be resolved
        // while unparcelling.
        jump = in.readParcelable(JumpData.class.getClassLoader());
    }

    public static final Creator<BannerData> CREATOR = new Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel in) {
            return new BannerData(in);
        }

        @Override
        public BannerData[] newArray(int i) {
            return new BannerData[i];
        }
    };

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(img);
        parcel.writeParcelable(jump, i);
    }

    @Override
    public String toString() {
        return "BannerData{" +
                "img='" + img + '\'' +
                ", jump=" + jump +
                '}';
    }
}
