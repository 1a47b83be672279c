package com.briviza.zhongbanglian.util;

import com.briviza.zhongbanglian.app.GlobalContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Files under the app's own files directory, one sub-folder per kind ("cache", "Download", ...).
 * Objects are stored with Java serialization, so they must be Serializable.
 */
public class FileUtils {

    private static FileUtils sInstance;

    private FileUtils() {
    }

    public static synchronized FileUtils getInstance() {
        if (sInstance == null) {
            sInstance = new FileUtils();
        }
        return sInstance;
    }

    /**
     * The application's files directory, without a trailing separator.
     */
    public String getRootPath() {
        return GlobalContext.getInstance().getFilesDir().getAbsolutePath();
    }

    /**
     * Returns the file dirName/fileName under the root, creating the folder and an empty file when
     * they are missing. An existing file is returned as it is.
     */
    public File createFile(String dirName, String fileName) {
        File dir = new File(getRootPath(), dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Writes one object to dirName/fileName. With append false the file is replaced, otherwise the
     * object is written after what the file already holds.
     */
    public void writeObjectToFile(String dirName, String fileName, Object object, boolean append) {
        File file = createFile(dirName, fileName);
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(file, append));
            out.writeObject(object);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Reads the first object stored in dirName/fileName. A missing, empty or unreadable file gives
     * null.
     */
    public Object readObjectFromFile(String dirName, String fileName) {
        File file = new File(new File(getRootPath(), dirName), fileName);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Deletes dirName/fileName if it exists.
     */
    public void removeFile(String dirName, String fileName) {
        File file = new File(new File(getRootPath(), dirName), fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    private void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
