/*
 * Shows one image from a URI in a full zoomable view. getInstance stores the URI in the arguments.
 * onCreateView inflates the layout, attaches a PhotoViewAttacher to the image view and asks Glide
 * to load the URI as a bitmap. When the bitmap arrives, it is set on the view and the attacher is
 * refreshed.
 */
package com.briviza.zhongbanglian.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ahkn.wowoniu.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.briviza.zhongbanglian.base.BaseFragment;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewFragment extends BaseFragment {

    private static final String IMAGE_URI = "uri";

    /**
     * The fragment must be created through this method, because onCreateView reads the URI back
     * from the arguments under the same key.
     */
    public static ImagePreviewFragment getInstance(String uri) {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        final View itemView = inflater.inflate(R.layout.fragment_image_preview, container, false);
        final ImageView imageView = (ImageView) itemView.findViewById(R.id.preview_image);
        // The attacher is made before any image is loaded, so it has to be updated again once the
        // bitmap is in place.
        final PhotoViewAttacher mAttacher = new PhotoViewAttacher(imageView);
        Glide.with(container.getContext()).load(getArguments().getString(IMAGE_URI)).asBitmap()
                .into(new SimpleTarget<Bitmap>(480, 800) {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                        // The attacher is refreshed after the bitmap is set, so zoom and pan work
                        // against the new image size.
                        mAttacher.update();
                    }
                });
        return itemView;
    }
}
