/*
 * Displays a single image from a fixed address in the bound image view, with a placeholder
 * drawable passed to the loader.
 */
package com.briviza.zhongbanglian.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.briviza.zhongbanglian.base.BaseToolBarActivity;

import me.pelsatix.android.glide.ImageLoader;
import me.pelsatix.android.log.DebugLog;

public class PictureActivity extends BaseToolBarActivity {
    @BindView(R.id.id_image_view)
    ImageView mImageView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        ButterKnife.bind(this);

        // Logs the "_data" extra under the tag shown. The extra does not affect which image is
        // loaded.
        DebugLog.i("INTENT_DATA_EXTRA", getIntent().getStringExtra("_data"));

        ImageLoader.loadImage(Glide.with(this),"http://assets.example/images/rewardInfo.png", R.drawable.color_placeholder_drawable, mImageView);

    }
}
