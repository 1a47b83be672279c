/*
 * Static helpers for picked images and popups: a reflective touch-modal toggle, rotation about a
 * bitmap's centre, JPEG saving, and a power-of-two decode sample size bounded by the GL texture
 * limit.
 */
package me.pelsatix.imagepicker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLES10;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class Utils {

    /**
     * Reaches PopupWindow's non-public setTouchModal by reflection, and any failure is only
     * printed.
     */
    public static void setPopupWindowTouchModal(PopupWindow popupWindow, boolean touchModal) {
        if (null == popupWindow) {
            return;
        }
        try {
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(popupWindow, touchModal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 图片旋转
     *
     * @param degrees 角度
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();

        if (bitmap != null && degrees != 0) {
            // Moves the centre to the origin, rotates, then moves it back. The halves use integer
            // division, so a width of 5 gives 2.
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(degrees);
            matrix.postTranslate((bitmap.getWidth() / 2), (bitmap.getHeight() / 2));
        }
        return Bitmap.createBitmap(bitmap,
                0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void saveBitmapToDisk(Bitmap bitmap, File file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Uses JPEG quality 90, and the stream is passed to closeSilently in finally whether
            // or not writing succeeds.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CropUtil.closeSilently(out);
        }
    }

    public static int calculateBitmapSampleSize(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        FileInputStream is = null;

        try {
            is = new FileInputStream(file);
            BitmapFactory.decodeStream(is, null, options); // Just get image size
        } finally {
            CropUtil.closeSilently(is);
        }
        int maxSize = getMaxImageSize();
        int sampleSize = 1;
        // For example, 5000x3000 with a limit of 4096 exceeds it at 1, so the loop tries 2, gets
        // 2500x1500 and returns 2. BitmapFactory sets unreadable bounds to -1, which gives 1.
        while (options.outHeight / sampleSize > maxSize || options.outWidth / sampleSize > maxSize) {
            sampleSize = sampleSize << 1;
        }
        return sampleSize;
    }

    private static final int SIZE_DEFAULT = 2048;
    private static final int SIZE_LIMIT = 4096;

    private static int getMaxImageSize() {
        int textureLimit = getMaxTextureSize();
        // A result of 0 means no limit was read. Otherwise the limit is capped at 4096, so 8192
        // gives 4096.
        if (textureLimit == 0) {
            return SIZE_DEFAULT;
        } else {
            return Math.min(textureLimit, SIZE_LIMIT);
        }
    }

    private static int getMaxTextureSize() {
        int[] textureSize = new int[1];
        // 3379 is GL_MAX_TEXTURE_SIZE
        GLES10.glGetIntegerv(3379, textureSize, 0);

        // The array starts at 0, so a query that writes nothing makes the caller use SIZE_DEFAULT.
        return textureSize[0];
    }
}
