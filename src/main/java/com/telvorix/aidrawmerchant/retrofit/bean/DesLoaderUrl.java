package com.telvorix.aidrawmerchant.retrofit.bean;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * An image URL that comes with a secret (an image behind an encrypted link). Glide loads it as a
 * GlideUrl; the secret is kept with it.
 */
public class DesLoaderUrl extends GlideUrl {
    private final String secret;

    public DesLoaderUrl(String url, String secret) {
        super(url);
        this.secret = secret;
    }
}
