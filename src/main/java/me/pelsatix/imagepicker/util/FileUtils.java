/*
 * Builds timestamped JPEG file paths in a cache subfolder, one folder for camera captures and one
 * for crops. Both public methods share createMediaFile, which creates the parent folder but
 * returns only a File and does not create the file itself.
 */
package me.pelsatix.imagepicker.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    private static final String PHOTO_DIR_NAME = "TakePhoto";
    private static final String CROP_DIR_NAME = "CropImage";

    private static final String POSTFIX = ".JPEG";

    /**
     * 创建拍照文件
     */
    public static File createCameraFile(Context context) {
        return createMediaFile(context, PHOTO_DIR_NAME);
    }

    /**
     * 创建剪切文件
     */
    public static File createCropFile(Context context) {
        return createMediaFile(context, CROP_DIR_NAME);
    }

    /**
     * Example: a call at time 1700 ms gives <cache>/TakePhoto/1700.JPEG. Two calls in the same
     * millisecond for the same folder return the same path.
     */
    private static File createMediaFile(Context context, String dirName) {
        File cameraFile;
        File storageDir;
        // Use the external cache unless removable external storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            storageDir = context.getExternalCacheDir();
        } else {
            storageDir = context.getCacheDir();
        }
        storageDir = new File(storageDir, dirName);
        // Ensure the directory exists.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        //create file
        String fileName = System.currentTimeMillis() + POSTFIX;
        cameraFile = new File(storageDir, fileName);

        return cameraFile;
    }

}
