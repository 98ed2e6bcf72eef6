/*
 * A Glide transformation that centre-crops an image and then redraws it with rounded corners of
 * the given radius, leaving the corners transparent. Its equality, hash and disk cache key all
 * depend on radius and corner type, so Glide keeps results for different radii apart and can reuse
 * a result for an equal transform.
 */
package com.ralsavik.pharmacy.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角：先按 centerCrop 裁到目标大小，再把四角切成半径 radius（px）的圆角。
 */
public class GlideRoundedCornersTransform extends CenterCrop {

    private static final String ID = "com.ralsavik.pharmacy.utils.GlideRoundedCornersTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private float mRadius;
    private CornerType mCornerType;

    public enum CornerType {
        ALL
    }

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.mRadius = radius;
        this.mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = super.transform(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The output bitmap comes from Glide's pool; alpha is switched on so the area outside the
        // rounded rectangle stays transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the cropped bitmap's pixels into whatever shape is drawn, so one
        // rounded rectangle over the full size copies the image with its corners cut off.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), mRadius, mRadius, paint);
        // Detaches the result bitmap from the canvas once drawing is done.
        canvas.setBitmap(null);
        // centerCrop 另外生成的中间图不再使用，放回缓存池
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundedCornersTransform) {
            GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
            return mRadius == other.mRadius && mCornerType == other.mCornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(mRadius) * 31 + (mCornerType == null ? 0 : mCornerType.ordinal()) * 7;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Eight bytes in all: four for the radius and four for the corner type's ordinal, or -1
        // when the type is null.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(mRadius).putInt(mCornerType == null ? -1 : mCornerType.ordinal()).array());
    }
}
