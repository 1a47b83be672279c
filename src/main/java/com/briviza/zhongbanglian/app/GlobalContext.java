package com.briviza.zhongbanglian.app;

import android.app.Application;
import android.support.v4.util.Pair;

/**
 * The application object. It is reachable from anywhere through getInstance(), which code without
 * a Context of its own (SQLiteHelper, the presenters) uses, and it holds the last location fix.
 */
public class GlobalContext extends Application {

    private static GlobalContext sInstance;

    /**
     * 1 while a local (in-store) order is on screen, 0 otherwise. Set by the order detail screen and
     * read by the views it shows.
     */
    private static int sIsLocal;

    /**
     * first is the latitude and second the longitude. Both are null until the first fix arrives.
     */
    private Pair<Double, Double> mLocation = new Pair<>(null, null);

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static GlobalContext getInstance() {
        return sInstance;
    }

    public Pair<Double, Double> getLocation() {
        return mLocation;
    }

    /**
     * Called by LocationHelper with every fix.
     */
    public void setLocation(double latitude, double longitude) {
        mLocation = new Pair<>(latitude, longitude);
    }

    public static int getIsLocal() {
        return sIsLocal;
    }

    public static void setIsLocal(int isLocal) {
        sIsLocal = isLocal;
    }
}
