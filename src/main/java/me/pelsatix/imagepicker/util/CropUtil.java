package me.pelsatix.imagepicker.util;

import java.io.Closeable;
import java.io.IOException;

public class CropUtil {

    /**
     * Closes the stream if there is one; a null stream or an error while closing is ignored.
     */
    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            // ignore
        }
    }
}
