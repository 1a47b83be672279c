/*
 * Builds Glide 3 image requests through static helpers. The drawable path wraps an ImageView in a
 * drawable target, center-crops the image, shows a placeholder, caches both source and result on
 * disk and logs each outcome. The byte and GIF paths fetch a string model as an InputStream and
 * store the raw source on disk through StreamEncoder. Cached files are read back through
 * FileToStreamDecoder wrapping StreamByteArrayResourceDecoder, so both paths yield the full bytes,
 * and the GIF path then transcodes those bytes into a GifDrawable.
 */
package me.pelsatix.android.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamStringLoader;
import com.bumptech.glide.load.resource.file.FileToStreamDecoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.InputStream;
import java.util.Locale;

import me.pelsatix.android.log.DebugLog;

import pl.droidsonroids.gif.GifDrawable;

@SuppressWarnings("unused")
public final class ImageLoader {
    /**
     * Only static helpers are offered, and the private constructor blocks instances.
     */
    private ImageLoader() {
    }

    public static void loadImage(RequestManager requestManager, String url, int placeHolderRes, ImageView view) {
        // Wraps the view in a drawable target so both overloads share one request path.
        loadImage(requestManager, url, placeHolderRes, new GlideDrawableImageViewTarget(view));
    }

    public static void loadImage(RequestManager requestManager, String url, int placeHolderRes, Target target) {
        // ALL keeps the original and the transformed image on disk, and false leaves the memory
        // cache in use.
        DrawableRequestBuilder requestBuilder = createRequestBuilder(requestManager, url,
                placeHolderRes, DiskCacheStrategy.ALL, false);
        requestBuilder.into(target);
    }

    public static void loadImageByByteData(Context context,
                                           RequestManager requestManager, String url, Target<byte[]> target) {
        GenericRequestBuilder requestBuilder = createByteRequestBuilder(context, requestManager);
        // The builder has no model until load supplies the URL, and into then starts the request.
        requestBuilder.load(url).into(target);
    }

    public static void loadImageByGifData(Context context,
                                         RequestManager requestManager, String url, Target<GifDrawable> target) {
        GenericRequestBuilder requestBuilder = createGifRequestBuilder(context, requestManager);
        requestBuilder.load(url).into(target);
    }

    public static DrawableRequestBuilder createRequestBuilder(RequestManager requestManager, String url,
                                                              int placeHolderRes, DiskCacheStrategy diskCacheStrategy,
                                                              boolean skipMemoryCache) {
        // Each option is set on the same builder, which is returned so callers can adjust it
        // before calling into.
        DrawableRequestBuilder builder = requestManager.load(url);
        builder.centerCrop();
        builder.placeholder(placeHolderRes);
        builder.skipMemoryCache(skipMemoryCache);
        builder.diskCacheStrategy(diskCacheStrategy);
        builder.listener(new GlideLoggingListener());
        return builder;
    }

    public static GenericRequestBuilder<String, InputStream, byte[], byte[]> createByteRequestBuilder(
            Context mContext, RequestManager requestManager) {
        // SOURCE caches only the fetched stream: StreamEncoder writes it to disk, and the cache
        // decoder turns the cached file back into a stream and then into bytes.
        return requestManager.using(new StreamStringLoader(mContext), InputStream.class)
                .from(String.class).as(byte[].class)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new FileToStreamDecoder<>(new StreamByteArrayResourceDecoder()));
    }

    public static GenericRequestBuilder<String, InputStream, byte[], GifDrawable> createGifRequestBuilder(
            Context mContext, RequestManager requestManager) {
        // This matches the byte builder, plus an explicit stream-to-bytes decoder and a transcoder
        // that converts those bytes into the GifDrawable handed to the target.
        return requestManager.using(new StreamStringLoader(mContext), InputStream.class)
                .from(String.class).as(byte[].class)
                .transcode(new GifDrawableByteTranscoder(), GifDrawable.class)
                .decoder(new StreamByteArrayResourceDecoder())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .sourceEncoder(new StreamEncoder())
                .cacheDecoder(new FileToStreamDecoder<>(new StreamByteArrayResourceDecoder()));
    }

    /**
     * Logs each failure as a warning and each success verbosely under the GLIDE tag, together with
     * the model and target.
     */
    public static class GlideLoggingListener<T, R> implements RequestListener<T, R> {
        @Override
        public boolean onException(Exception e, T model, Target<R> target, boolean isFirstResource) {
            DebugLog.w("GLIDE",
                    String.format(Locale.ROOT, "onException(%s, %s, %s, %s)", e, model, target, isFirstResource), e);
            // Returning false lets Glide go on with its default handling, such as showing the
            // error placeholder.
            return false;
        }

        @Override
        public boolean onResourceReady(R resource, T model, Target<R> target, boolean isFromMemoryCache,
                                       boolean isFirstResource) {

            DebugLog.v("GLIDE", String.format(Locale.ROOT,
                    "onResourceReady(%s, %s, %s, %s, %s)", resource, model, target, isFromMemoryCache, isFirstResource));
            // Returning false here lets Glide still hand the resource to the target.
            return false;
        }
    }
}
