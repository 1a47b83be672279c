/*
 * Connects a UITaobaoGoodsLunboview to its layout by finding the required ImageSlideshow by id,
 * which throws if it is absent or of another type. unbind nulls that field and throws if it is
 * called a second time.
 */
package com.briviza.zhongbanglian.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.imageSlideshow.ImageSlideshow;

public class UITaobaoGoodsLunboview_ViewBinding implements Unbinder {

    private UITaobaoGoodsLunboview target;

    @UiThread
    public UITaobaoGoodsLunboview_ViewBinding(UITaobaoGoodsLunboview target, View source) {
        this.target = target;

        target.mImageSlideshow = Utils.findRequiredViewAsType(source, R.id.id_cover_imageSlideshow, "field 'mImageSlideshow'", ImageSlideshow.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UITaobaoGoodsLunboview target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageSlideshow = null;
    }
}
