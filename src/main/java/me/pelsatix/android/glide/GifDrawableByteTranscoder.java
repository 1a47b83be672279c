package me.pelsatix.android.glide;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import java.io.IOException;

import me.pelsatix.android.log.DebugLog;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Turns the raw bytes of a GIF into a {@link GifDrawable}. Bytes that are not a readable GIF give
 * null, which Glide reports as a failed load.
 */
public class GifDrawableByteTranscoder implements ResourceTranscoder<byte[], GifDrawable> {

    @Override
    public Resource<GifDrawable> transcode(Resource<byte[]> toTranscode) {
        try {
            return new GifDrawableResource(new GifDrawable(toTranscode.get()));
        } catch (IOException ex) {
            DebugLog.w("GLIDE", "Cannot decode bytes", ex);
            return null;
        }
    }

    @Override
    public String getId() {
        // The class name is the identity, so every instance counts as the same transcoder.
        return getClass().getName();
    }

    private static class GifDrawableResource extends DrawableResource<GifDrawable> {

        GifDrawableResource(GifDrawable drawable) {
            super(drawable);
        }

        @Override
        public int getSize() {
            return (int) drawable.getInputSourceByteCount();
        }

        @Override
        public void recycle() {
            // The native frame buffer is freed here; the drawable cannot be drawn afterwards.
            drawable.stop();
            drawable.recycle();
        }
    }
}
