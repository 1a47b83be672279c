/*
 * An image view whose measured height follows the aspect ratio of an externally known image size,
 * and which can decode a downsampled bitmap straight from bytes. setImageSize should be called
 * before layout for the ratio to apply; until both stored sizes are positive, onMeasure keeps the
 * normal measurement.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.briviza.zhongbanglian.util.UIUtils;

import me.pelsatix.android.log.DebugLog;
import me.pelsatix.android.util.BitmapUtils;

public class WrapImageView extends android.support.v7.widget.AppCompatImageView {
    //外部bitmap的宽和高
    private int outWidth;
    private int outHeight;

    public WrapImageView(Context context) {
        super(context);
    }

    public WrapImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the source size only; it takes effect on the next measure pass, and no relayout is
     * requested here.
     */
    public void setImageSize(int outWidth, int outHeight) {
        this.outWidth = outWidth;
        this.outHeight = outHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //依据外部图片的宽高比例计算出ImageView的高度,并进行设置，防止图片太长或太宽导致显示异常。
        if(outWidth > 0 && outHeight > 0) {
            int width = getMeasuredWidth();
            // Width stays as measured; UIUtils derives the height from it and the stored size.
            int height = UIUtils.calculateWidthRatio(width, outWidth, outHeight);
            setMeasuredDimension(width, height);
        }
        DebugLog.d("图片宽高：" + getMeasuredWidth() + " " + getMeasuredHeight());
    }

    public void setImageByteData(byte[] data) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the bounds into options, so a sample size can be chosen
            // without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // Targets the view's current laid-out size, which is zero before the first layout.
            options.inSampleSize = BitmapUtils.calculateInSampleSize(options, getWidth(), getHeight());
            options.inJustDecodeBounds = false;
            options.inMutable = true;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }
    }
}
