/*
 * Reads the whole stream into one byte array in 1024-byte chunks and wraps it as a Glide resource,
 * ignoring the requested width and height.
 */
package me.pelsatix.android.glide;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A basic {@link ResourceDecoder} for decoding {@code byte[]} from an {@link InputStream}
 */
public class StreamByteArrayResourceDecoder implements ResourceDecoder<InputStream, byte[]> {

    @Override
    public Resource<byte[]> decode(InputStream source, int width, int height) throws IOException {
        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];
        int len;
        // read returns -1 only at end of stream, and writing just len bytes keeps a short last
        // chunk from adding stale buffer data.
        while ((len = source.read(buffer)) != -1){
            bos.write(buffer, 0, len);
        }
        return new BytesResource(bos.toByteArray());
    }

    @Override
    public String getId() {
        // Glide uses this id in cache keys, and the class name makes every instance count as the
        // same decoder.
        return getClass().getName();
    }
}
