/*
 * Wraps an image slideshow for goods pictures. The constructor inflates and binds the layout, and
 * startLunbo loads the image URLs into the slideshow, sets the dot size, dot spacing and delay,
 * and starts it with commit.
 */
package com.briviza.zhongbanglian.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.briviza.zhongbanglian.imageSlideshow.ImageSlideshow;
import com.briviza.zhongbanglian.model.LunboUrlData;

import java.util.List;

public class UITaobaoGoodsLunboview {

    private Context mContext;

    @BindView(R.id.id_cover_imageSlideshow)
    ImageSlideshow mImageSlideshow;
    private View mContentView;

    public UITaobaoGoodsLunboview(Context mContext, ViewGroup parent) {
        this.mContext = mContext;
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.taobao_goods_lunbo_view, parent, false);
        ButterKnife.bind(this, mContentView);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Null or empty lists return before commit. Entries with an empty image are skipped and each
     * added image gets an empty title, so a list with no usable image still reaches commit with
     * nothing added.
     */
    public void startLunbo(List<LunboUrlData> taobaoGoodsDetailData) {
        if (taobaoGoodsDetailData==null||taobaoGoodsDetailData.size()<=0) {
            return;
        }

        for (int i = 0; i < taobaoGoodsDetailData.size(); i++) {
            if (!TextUtils.isEmpty(taobaoGoodsDetailData.get(i).getImg())) {
                mImageSlideshow.addImageTitle(taobaoGoodsDetailData.get(i).getImg(),"");
            }
        }
        mImageSlideshow.setDotSpace(12);
        mImageSlideshow.setDotSize(12);
        mImageSlideshow.setDelay(4000);
        mImageSlideshow.commit();
    }
}
