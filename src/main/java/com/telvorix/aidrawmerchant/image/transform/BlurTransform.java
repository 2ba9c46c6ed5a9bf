/*
 * Applies a blur to bitmaps loaded through Glide, handing the pixel work to
 * ImageUtil.getFastBlurBitmap. The fixed ID bytes go into the disk cache key. equals and hashCode
 * treat every instance as the same transformation, so Glide can match cached blurred results
 * across instances.
 */
package com.telvorix.aidrawmerchant.image.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.telvorix.aidrawmerchant.image.ImageUtil;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BlurTransform extends BitmapTransformation {


    private static final String ID = "com.telvorix.aidrawmerchant.image.transform.BlurTransform";
    /**
     * Encoded once as UTF-8 so each cache-key update feeds the digest the same bytes.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));


    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // pool, outWidth and outHeight are ignored, so the output size is whatever ImageUtil
        // returns for the input bitmap.
        return ImageUtil.getFastBlurBitmap(toTransform);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Any BlurTransform is equal to any other, which matches the constant hashCode below.
        if (o instanceof BlurTransform) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed for all instances, as the equals contract needs when every instance is equal.
        return 1968718057;
    }
}
