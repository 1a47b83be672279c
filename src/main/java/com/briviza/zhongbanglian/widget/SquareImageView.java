/*
 * Image view that measures its height under the width's measure spec and decodes byte data scaled
 * down to its current size. Decoding is done in two passes to save memory.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import me.pelsatix.android.util.BitmapUtils;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so height is constrained exactly like
        // width.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public void setImageByteData(byte[] data) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image bounds into options and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            // The sample size comes from the decoded bounds and the view's current size, so the
            // view should be laid out before this is called.
            options.inSampleSize = BitmapUtils.calculateInSampleSize(options, getWidth(), getHeight());
            options.inJustDecodeBounds = false;
            options.inMutable = true;
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
            setImageBitmap(bitmap);
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            // After running out of memory the view keeps its old image and a garbage collection is
            // requested.
            System.gc();
        }
    }
}
