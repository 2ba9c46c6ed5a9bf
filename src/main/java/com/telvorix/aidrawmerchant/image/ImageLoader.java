/*
 * Loads images into one ImageView with Glide, from a string path, a DesLoaderUrl, a Uri, a File or
 * a drawable resource id. Every constructor passes its values on to the five-argument constructor.
 * That constructor keeps the Glide RequestManager, the target view, an optional placeholder and
 * base RequestOptions holding the disk-cache and memory-cache settings. Each load overload builds
 * a request with a cross-fade transition and hands it to doLoad. doLoad copies the base options
 * and adds the placeholder, size override and the transformations chosen from scale, shape and
 * filter. It then loads into the view, wrapping the view in a target that reports the outcome when
 * a listener is given.
 */
package com.telvorix.aidrawmerchant.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.telvorix.aidrawmerchant.image.transform.BlurTransform;
import com.telvorix.aidrawmerchant.image.transform.GrayTransform;
import com.telvorix.aidrawmerchant.retrofit.bean.DesLoaderUrl;

import java.io.File;

/**
 * 图片加载
 */
public class ImageLoader {

    public enum ImageShape {
        NORMAL, CIRCULAR   //正常 圆形
    }

    public enum ImageFilter {
        NOPE, BLUR, GRAY    //无 模糊 灰度
    }

    /**
     * In getTransforms, CENTER_CROP and CENTER_INSIDE each map to their Glide transformation, and
     * every other value, in practice FIT_CENTER, falls to FitCenter.
     */
    public enum ImageScale {
        CENTER_CROP, FIT_CENTER, CENTER_INSIDE //ImageView.ScaleType
    }

    /**
     * Called from the wrapping target in doLoad only after the superclass has updated the
     * ImageView, so the view already shows the result or the error state.
     */
    public interface OnLoadListener {
        void onLoaded();
        void onFail();
    }

    private RequestManager mGlide;//glide
    private Context mContext;
    private ImageView mImageView;
    private Integer placeHolderId;
    /**
     * Base options shared by every load on this instance; doLoad clones them so per-call
     * placeholder, override and transforms never build up across loads.
     */
    private RequestOptions options;

    /**
     * Uses DiskCacheStrategy.RESOURCE, no placeholder and the memory cache left on.
     */
    public ImageLoader(Context context, ImageView target) {
        this(context, target, DiskCacheStrategy.RESOURCE);
    }

    /**
     * @param placeHolderId placeholder drawable resource id
     */
    public ImageLoader(Context context, ImageView target, Integer placeHolderId) {
        this(context, target, placeHolderId, DiskCacheStrategy.RESOURCE, false);
    }

    /**
     * @param context
     * @param target
     * @param diskCacheStrategy you can specify cache policy.
     */
    public ImageLoader(Context context, ImageView target, DiskCacheStrategy diskCacheStrategy) {
        // skipCache is false here, so loads may still be served from the memory cache.
        this(context, target, diskCacheStrategy, false);
    }
    public ImageLoader(Context context, ImageView imageView, Integer placeHolderId, DiskCacheStrategy diskCacheStrategy) {
        this(context, imageView,placeHolderId, diskCacheStrategy, false);
    }


    /**
     * @param diskCacheStrategy
     * @param skipCache         you can control the cache of memories.
     */
    public ImageLoader(Context context, ImageView target, DiskCacheStrategy diskCacheStrategy, boolean skipCache) {
        this(context, target,null, diskCacheStrategy, skipCache);
    }

    /**
     * Glide.with(context) ties the requests made by this loader to the lifecycle of the given
     * context.
     */
    public ImageLoader(Context context, ImageView target, Integer placeHolderId,
                       DiskCacheStrategy diskCacheStrategy, boolean skipCache) {
        this.mGlide = Glide.with(context);
        this.mContext = context;
        this.mImageView = target;
        this.placeHolderId=placeHolderId;
        options = new RequestOptions().diskCacheStrategy(diskCacheStrategy).skipMemoryCache(skipCache);
    }

    /**
     * don't resize.
     */
    public void load(String path, ImageShape shape, ImageFilter filter, ImageScale scale, OnLoadListener listener) {
        // Passing -1 for both sizes fails the positive-size check in doLoad, so no override is
        // applied.
        load(path, -1, -1, shape, filter, scale, listener);
    }

    /**
     * load and resize then show.
     *
     */
    public void load(String path, int width, int height, ImageShape shape, ImageFilter filter,
                     ImageScale scale, OnLoadListener listener) {
        // A new cross-fade factory is built on each call; cross-fade is enabled so the new
        // drawable fades over whatever the view was showing.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestBuilder myBuilder = mGlide.load(path).transition(DrawableTransitionOptions.withCrossFade(factory));
        doLoad(myBuilder, width, height, shape, filter, scale, listener);
    }


    /**
     * Same pipeline as the String overload, with the DesLoaderUrl object handed to Glide as the
     * request model.
     */
    public void load(DesLoaderUrl url, int width, int height,ImageShape shape, ImageFilter filter,
                     ImageScale scale, OnLoadListener listener) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        RequestBuilder myBuilder = mGlide.load(url).transition(DrawableTransitionOptions.withCrossFade(factory));
        doLoad(myBuilder, width, height, shape, filter, scale, listener);
    }

    /**
     * don't resize.
     *
     */
    public void load(Uri uri, ImageShape shape, ImageFilter filter, ImageScale scale, OnLoadListener listener) {
        load(uri, -1, -1, shape, filter, scale, listener);
    }

    /**
     * load and resize then show.
     *
     */
    public void load(Uri uri, int width, int height, ImageShape shape, ImageFilter filter,
                     ImageScale scale, OnLoadListener listener) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        doLoad(mGlide.load(uri).transition(DrawableTransitionOptions.withCrossFade(factory)), width, height, shape, filter, scale, listener);
    }

    /**
     * don't resize.
     *
     */
    public void load(File file, ImageShape shape, ImageFilter filter, ImageScale scale, OnLoadListener listener) {
        load(file, -1, -1, shape, filter, scale, listener);
    }

    /**
     * load and resize then show.
     *
     */
    public void load(File file, int width, int height, ImageShape shape, ImageFilter filter,
                     ImageScale scale, OnLoadListener listener) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        doLoad(mGlide.load(file).transition(DrawableTransitionOptions.withCrossFade(factory)), width, height, shape, filter,scale, listener);

    }

    /**
     * load and resize then show.
     *
     */
    public void load(int ResId, int width, int height, ImageShape shape, ImageFilter filter,
                     ImageScale scale, OnLoadListener listener) {
        // Resource ids have no overload without a size, so callers pass -1 themselves to skip
        // resizing.
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        doLoad(mGlide.load(ResId).transition(DrawableTransitionOptions.withCrossFade(factory)), width, height, shape, filter, scale, listener);
    }

    /**
     * this method is the core of whole class.
     *
     */
    private void doLoad(RequestBuilder request, int width, int height, ImageShape shape,
                        ImageFilter filter, ImageScale scale, final OnLoadListener listener) {
        // Cloning keeps this.options untouched; changing it in place would leak one call's size or
        // placeholder into later loads.
        RequestOptions options = this.options.clone();
        if(placeHolderId!=null){
            options.placeholder(placeHolderId);
        }

        // Both sizes must be positive; for example width 200 and height 0 skips the override, and
        // Glide sizes the image from the view.
        if (width > 0 && height > 0) {
            options.override(width, height);
        }
        // Glide applies the array's transformations in order: scaling first, then the optional
        // circle crop, then the optional filter.
        options.transforms(getTransforms(shape, filter, scale));
        //set listener
        if (listener != null) {
            // With a listener, a DrawableImageViewTarget subclass is used so each callback can run
            // after the superclass has set the drawable on the view.
            request.apply(options).into(new DrawableImageViewTarget(mImageView) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    listener.onLoaded();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    listener.onFail();
                }
            });
        } else {
            // Without a listener, Glide manages the ImageView target directly.
            request.apply(options).into(mImageView);
        }
    }

    //get BitmapTransformations(can set multiple then)
    private BitmapTransformation[] getTransforms(ImageShape shape, ImageFilter filter, ImageScale scale) {
        // Slot 0 always holds the scale transform, a circular shape adds slot 1, and any filter
        // adds one more slot. For example, CIRCULAR with BLUR gives 3 slots: scale, CircleCrop,
        // BlurTransform; NORMAL with GRAY gives 2: scale, GrayTransform.
        int count= shape == ImageShape.NORMAL?1:2;
        if (filter != ImageFilter.NOPE) count++;
        BitmapTransformation[] transforms = new BitmapTransformation[count];
        switch (scale) {
            case CENTER_CROP:
                transforms[0] = new CenterCrop();
                break;
            case CENTER_INSIDE:
                transforms[0] = new CenterInside();
                break;
            default:
                transforms[0] = new FitCenter();
        }

        switch (shape) {
            case CIRCULAR:
                transforms[1] = new CircleCrop();
                break;
            default:
                break;
        }

        switch (filter) {
            case BLUR:
                // count-1 places the filter in the last slot, which is index 2 after a circle crop
                // or index 1 otherwise, so it never overwrites the scale or shape slot.
                transforms[count-1] = new BlurTransform();
                break;
            case GRAY:
                transforms[count-1] = new GrayTransform();
                break;
            default:
                break;

        }
        return transforms;
    }


}
