/*
 * Stand-in for the simplecropview library's CropImageView: an image view that crops the image
 * it shows. The app only names its crop modes (ImagePicker keeps the one a caller picks).
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The shape of the crop frame. No caller picks one yet.
     */
    public enum CropMode {
    }
}
