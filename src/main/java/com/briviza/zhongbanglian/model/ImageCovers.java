package com.briviza.zhongbanglian.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One main picture of goods. Parcelable because GoodsData carries a list of them.
 */
public class ImageCovers implements Parcelable {

    /**
     * The picture's URL when it is given as plain text (taoke goods).
     */
    private String image_url;
    /**
     * The picture when the shop's own goods give it as an image.
     */
    private ImageData img;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public ImageData getImg() {
        return img;
    }

    public void setImg(ImageData img) {
        this.img = img;
    }

    public ImageCovers() {
    }

    protected ImageCovers(Parcel in) {
        image_url = in.readString();
        img = (ImageData) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image_url);
        dest.writeSerializable(img);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageCovers> CREATOR = new Creator<ImageCovers>() {
        @Override
        public ImageCovers createFromParcel(Parcel in) {
            return new ImageCovers(in);
        }

        @Override
        public ImageCovers[] newArray(int size) {
            return new ImageCovers[size];
        }
    };
}
