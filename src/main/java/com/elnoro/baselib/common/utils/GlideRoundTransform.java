/*
 * A Glide bitmap transformation that centre-crops to the target size, then paints the crop into a
 * pooled bitmap through a clamped shader as a rounded rectangle. equals, hashCode and
 * updateDiskCacheKey all key on the radius, so Glide reuses a cached result only for the same
 * radius.
 */
package com.elnoro.baselib.common.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.RequestOptions;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Centre-crops an image and rounds its corners by a radius given in dp.
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * This is the prefix of the cache key. It must stay unique to this class and unchanged, or
     * results would mix with other transformations' or miss the existing cache.
     */
    private static final String ID = "com.elnoro.baselib.common.utils.GlideRoundTransform";

    private final int radiusDp;

    public GlideRoundTransform(int radiusDp) {
        this.radiusDp = radiusDp;
    }

    public static RequestOptions getOptions(int radiusDp) {
        return new RequestOptions().transform(new GlideRoundTransform(radiusDp));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The radius in pixels comes from the system display density: 8 dp at density 3.0 gives 24
        // px for both corner axes.
        float radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;
        // The bitmap is the same size as the cropped source, so the shader maps pixels one to one
        // without scaling.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radiusDp == radiusDp;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusDp;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius is written as four big-endian bytes, so radii 1 and 2 give distinct keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array());
    }
}
