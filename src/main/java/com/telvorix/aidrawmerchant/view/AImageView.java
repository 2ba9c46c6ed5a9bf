/*
 * Displays images in a shaped ImageView through an ImageLoader bound to this view, using a
 * placeholder resource read from XML. Each setImage overload hands its source to that loader with
 * default shape, filter and scale unless the caller supplies them. The string overload picks the
 * loader call by URL scheme. loadCutHeightImage skips the loader: it decodes a drawable through
 * Glide and shows only its top part, cropped to a given aspect ratio.
 */
package com.telvorix.aidrawmerchant.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.URLUtil;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.imageview.ShapeableImageView;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.image.ImageLoader;

import java.io.File;

import static com.telvorix.aidrawmerchant.image.ImageLoader.ImageFilter.NOPE;
import static com.telvorix.aidrawmerchant.image.ImageLoader.ImageScale.CENTER_CROP;
import static com.telvorix.aidrawmerchant.image.ImageLoader.ImageShape.NORMAL;

public class AImageView extends ShapeableImageView {

    /**
     * Kept from init only for the Glide clear call when an empty URL is set.
     */
    private Context context;
    private ImageLoader mLoader;
    /**
     * Stays null when the view is built without attributes; otherwise it falls back to the
     * transparent color.
     */
    private Integer placeHolderId;

    public AImageView(Context context) {
        this(context,null);
    }

    public AImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Returns early in layout preview, without a context, or while the hosting activity is
        // finishing; mLoader then stays null and the loader-based overloads do nothing.
        if (isInEditMode())
            return;
        if (getContext() == null) {
            return;
        }
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }

        if (attrs != null) {
            final TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.AImageView, 0, 0);
            try {
                placeHolderId = a.getResourceId(R.styleable.AImageView_place_holder, R.color.transparent);
            } finally {
                // Recycled in finally so the TypedArray is released even if reading the attribute
                // throws.
                a.recycle();
            }
        }
        mLoader = new ImageLoader(this.getContext(), this, placeHolderId);
        this.context = context;

    }

    public void setImage(String url) {
        this.setImage(url, NORMAL, NOPE, CENTER_CROP, null);
    }

    public void setImage(String url, ImageLoader.ImageShape shape) {
        this.setImage(url, shape, NOPE, CENTER_CROP, null);
    }

    public void setImage(@DrawableRes int loadResourceId) {
        if (mLoader == null)
            return;
        // Resource overloads pass the same fixed extra arguments, so they differ from the string
        // path only in source type.
        mLoader.load(loadResourceId, -1, -1, NORMAL, NOPE, CENTER_CROP, null);
    }
    public void setImage(@DrawableRes int loadResourceId,ImageLoader.ImageShape shape) {
        if (mLoader == null)
            return;
        mLoader.load(loadResourceId, -1, -1, shape, NOPE, CENTER_CROP, null);
    }

    public void setImage(String url, ImageLoader.ImageShape shape, ImageLoader.ImageFilter filter, ImageLoader.ImageScale scaleType, ImageLoader.OnLoadListener listener) {
        if (!TextUtils.isEmpty(url)) {
            if (mLoader == null)
                return;
            if (URLUtil.isFileUrl(url)) {
                String filePath = url.substring(7);
                File file = new File(filePath);
                mLoader.load(file, shape, filter, scaleType, listener);
            } else if (URLUtil.isContentUrl(url)) {
                Uri uri = Uri.parse(url);
                mLoader.load(uri, shape, filter, scaleType, listener);
            } else {
                if (url.startsWith("//")) {
                    url = "https:" + url;
                }
                // Strings with any other scheme load nothing, so the view keeps whatever it showed
                // before.
                if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                    mLoader.load(url, shape, filter, scaleType, listener);
                }
            }
        } else {
            // A null or empty URL clears any Glide request on this view instead of loading.
            Glide.with(context).clear(this);
        }
    }

    public void loadCutHeightImage(Context context, int cutWidth, int cutHeight, @DrawableRes int resId) {
        Glide.with(context)
                .asBitmap()
                .load(resId)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (resource instanceof Bitmap) {
                            final Bitmap bitmap = (Bitmap) resource;
                            final int width = bitmap.getWidth();
                            // Height matching the cutWidth:cutHeight ratio at the bitmap's own
                            // width, e.g. width 1080, ratio 360:200 gives 600. It uses integer
                            // division, so cutWidth must be nonzero.
                            int fitHeight = width * cutHeight / cutWidth;
                            // Keeps the top rows, capped at the bitmap height, so the crop never
                            // exceeds the source.
                            final Bitmap cutBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), Math.min(fitHeight, bitmap.getHeight()));
                            setImageBitmap(cutBitmap);
                        }

                    }
                });
    }
}
