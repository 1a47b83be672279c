package com.briviza.zhongbanglian.app;

import android.app.Application;
import android.support.v4.util.Pair;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.request.target.ViewTarget;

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

    private static boolean sGlideTagSet;

    /**
     * first is the latitude and second the longitude. Both are null until the first fix arrives.
     */
    private Pair<Double, Double> mLocation = new Pair<>(null, null);

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Glide keeps its request under its own tag id: the adapters put their jump data in the
        // plain tag of the image views Glide loads into. Glide takes the id once per process.
        if (!sGlideTagSet) {
            ViewTarget.setTagId(R.id.glide_tag);
            sGlideTagSet = true;
        }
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
