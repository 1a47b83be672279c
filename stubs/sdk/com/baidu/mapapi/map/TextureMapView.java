/*
 * Stand-in for the Baidu map SDK's TextureMapView: a plain view that draws nothing. A tap on it
 * (or performClick, taken as a tap on its centre) reaches the BaiduMap's click listener with the
 * point under the tap.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class TextureMapView extends View {

    private final BaiduMap mMap = new BaiduMap();
    private float mTapX = -1;
    private float mTapY = -1;

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onDestroy() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            mTapX = event.getX();
            mTapY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        float x = mTapX >= 0 ? mTapX : getWidth() / 2f;
        float y = mTapY >= 0 ? mTapY : getHeight() / 2f;
        mTapX = -1;
        mTapY = -1;
        mMap.performMapClick(x, y, getWidth(), getHeight());
        return true;
    }
}
