/*
 * Sets up a custom Glide module that points Glide's disk cache at AppConstants.GLIDE_CACHE_PATH
 * and limits it to a fixed size.
 */
package com.telvorix.aidrawmerchant.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.telvorix.aidrawmerchant.constant.AppConstants;

/**
 * 客户glider缓存
 */
public class CustomGlideModule implements GlideModule {


    /**
     * The size is given in bytes: 100 * 1024 * 1024 = 104,857,600 bytes, which is 100 MB of disk
     * cache.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //自定义磁盘缓存路径，并分配最大磁盘空间
        builder.setDiskCache(new DiskLruCacheFactory(AppConstants.GLIDE_CACHE_PATH, 100 * 1024 * 1024));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
