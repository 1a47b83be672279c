/*
 * Holds the options for one image-picking session and launches the picker screen with them.
 * Callers chain Builder setters and then call build() or Builder.start(). The built object is
 * passed whole to ImagePickerActivity.start, and its getters only read values copied from the
 * Builder at construction.
 */
package me.pelsatix.imagepicker.util;

import android.app.Activity;

import com.isseiaoki.simplecropview.CropImageView;

import me.pelsatix.imagepicker.view.ImagePickerActivity;

/**
 * Main Class
 */
public class ImagePicker {

    private Activity mActivity;

    private int mMaxSelectNum;
    private boolean mMultiSelect;
    private boolean mShowCamera;
    private boolean mEnableCrop;
    private boolean mEnablePreview;

    private CropImageView.CropMode mCropMode;

    /**
     * Copies each Builder field once, so later changes to the Builder do not affect a picker that
     * is already built.
     */
    private ImagePicker(Builder builder) {
        mActivity = builder.activity;
        mMultiSelect = builder.mMultiSelect;
        mMaxSelectNum = builder.mMaxSelectNum;
        mShowCamera = builder.mShowCamera;
        mEnableCrop = builder.mEnableCrop;
        mCropMode = builder.mCropMode;
        mEnablePreview = builder.mEnablePreview;
    }

    public int getMaxSelectNum() {
        return mMaxSelectNum;
    }

    public boolean isMultiSelect() {
        return mMultiSelect;
    }

    public boolean isShowCamera() {
        return mShowCamera;
    }

    public boolean isEnableCrop() {
        return mEnableCrop;
    }

    public CropImageView.CropMode getCropMode() {
        return mCropMode;
    }

    public boolean isEnablePreview() {
        return mEnablePreview;
    }

    /**
     * start image picker activity
     */
    public void start() {
        // Passes this object itself, so the launched activity receives every option set before
        // build(), and mActivity is used as the caller.
        ImagePickerActivity.start(mActivity, this);
    }

    public static class Builder {

        private Activity activity;
        /**
         * Defaults if no setter is called are up to 9 images, single selection, camera shown, crop
         * and preview enabled, and a null crop mode.
         */
        private int mMaxSelectNum = 9;
        private boolean mMultiSelect;
        private boolean mShowCamera = true;
        private boolean mEnableCrop = true;
        private boolean mEnablePreview = true;
        private CropImageView.CropMode mCropMode;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder showCamera(boolean showCamera) {
            this.mShowCamera = showCamera;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.mMultiSelect = multiSelect;
            return this;
        }

        /**
         * Stored as given, with no check here for zero or negative values.
         */
        public Builder maxSelectNum(int maxSelectNum) {
            this.mMaxSelectNum = maxSelectNum;
            return this;
        }

        public Builder enableCrop(boolean enableCrop) {
            this.mEnableCrop = enableCrop;
            return this;
        }

        public Builder cropMode(CropImageView.CropMode cropMode) {
            this.mCropMode = cropMode;
            return this;
        }

        public Builder enablePreview(boolean enablePreview) {
            this.mEnablePreview = enablePreview;
            return this;
        }

        public ImagePicker build() {
            return new ImagePicker(this);
        }

        /**
         * start image picker activity
         */
        public void start() {
            // Shortcut for build().start(), so each call builds a fresh ImagePicker from the
            // current Builder values.
            build().start();
        }
    }

}
