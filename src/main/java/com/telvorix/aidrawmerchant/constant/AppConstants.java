package com.telvorix.aidrawmerchant.constant;

import com.telvorix.aidrawmerchant.utils.CommonUtils;

public class AppConstants {
    /**
     * The app server's base URL. It is one setting: the system property
     * "aidrawmerchant.server.url" overrides the default server on this machine.
     */
    public static final String SERVER_URL = System.getProperty("aidrawmerchant.server.url", "http://localhost:8080/");

    /**
     * Glide's disk cache directory.
     */
    public static final String GLIDE_CACHE_PATH = CommonUtils.getImageCacheDir();

    /**
     * WeChat open platform app id (placeholder, like the mini-program ids in the screens).
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Shown by WeChat versions that cannot open mini programs.
     */
    public static final String OFFICIAL_SITE = "https://www.merchant.example/";
}
