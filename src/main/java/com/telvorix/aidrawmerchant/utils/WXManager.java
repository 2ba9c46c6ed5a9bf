/*
 * Singleton around the WeChat OpenSDK API object for this app's WeChat app id. It registers the
 * app, checks whether WeChat is installed, opens a mini program and shares a mini-program card to
 * a chat. The API object is built once, from the context given to the first getInstance, and
 * WeChat expects registerWx before requests are sent. Share thumbnails are decoded from a drawable
 * resource and recompressed as JPEG until they are at most 128 KB.
 */
package com.telvorix.aidrawmerchant.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.telvorix.aidrawmerchant.constant.AppConstants;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WXManager {
    /**
     * volatile for the double-checked locking in getInstance.
     */
    private static volatile WXManager mInstance;

    private IWXAPI mApi;


    private WXManager(Context context) {
        // The false argument turns off the SDK's signature check.
        mApi = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID, false);
    }

    /**
     * Only the first call's context is used to build the API; contexts passed later are ignored.
     */
    public static WXManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (WXManager.class) {
                if (mInstance == null) {
                    mInstance = new WXManager(context);
                }
            }
        }
        return mInstance;
    }

    public void registerWx() {
        mApi.registerApp(AppConstants.WX_APP_ID);
    }

    public boolean isWxAppInstalled() {
        return getWxAPI().isWXAppInstalled();
    }

    public IWXAPI getWxAPI() {
        return mApi;
    }

    public void launchMicroApp(String wxMicroAppId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = wxMicroAppId; // 填小程序原始id
        if (!TextUtils.isEmpty(path)) {
            req.path = path;                  ////拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        mApi.sendReq(req);
    }

    /**
     * 动态分享小程序
     */
    public void shareToMiniProgram(Context context, String microId, String path, String title,
                                   String description, int imageRes) {
        WXMiniProgramObject miniObj = new WXMiniProgramObject();

        // webpageUrl is the page that WeChat versions unable to open mini programs show instead.
        miniObj.webpageUrl = AppConstants.OFFICIAL_SITE;
        miniObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniObj.userName = microId;
        miniObj.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniObj);
        msg.title = title;
        msg.description = description;//小程序消息desc
        // The thumbnail is made by the shrinking helper below, which also recycles the decoded
        // bitmap.
        msg.thumbData = getThumbData(context, imageRes);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current millisecond clock gives a per-request id that the SDK
        // echoes back in its response.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 仅支持发送给会话
        mApi.sendReq(req);
    }

    private byte[] getThumbData(Context context, int imageRes) {
        // Decodes the resource at full size; the overload below recycles that bitmap.
        return getThumbData(BitmapFactory.decodeResource(context.getResources(), imageRes));
    }

    /**
     * 微信中图片大小控制在128K以内
     */
    private byte[] getThumbData(Bitmap bmp) {
        byte[] result = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 100 first; the bitmap is shrunk only when the bytes exceed 131072 (128 ×
        // 1024).
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        result = baos.toByteArray();
        int maxSize = 1024 * 128;
        if (result.length > maxSize) {
            // scale is 1 plus the size ratio, and each side is divided by its square root, so the
            // pixel count falls by scale. For a 300 KB image the ratio is 2.34, scale is 3.34, and
            // each side shrinks by about 1.83.
            float scale = 1.0f + result.length / 1.0f / maxSize;
            int tempWidth = (int) (bmp.getWidth() / Math.sqrt(scale));
            int tempHeight = (int) (bmp.getHeight() / Math.sqrt(scale));
            try {
                baos.reset();
                Bitmap temp = Bitmap.createScaledBitmap(bmp, tempWidth, tempHeight, true);
                temp.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                result = baos.toByteArray();
                // If it is still too large, the method recurses on the scaled bitmap until the
                // bytes fit. The recursive call recycles temp itself, which is why the isRecycled
                // check below avoids recycling it twice.
                if (result.length > maxSize) {
                    result = getThumbData(temp);
                }
                if (!temp.isRecycled()) {
                    temp.recycle();
                }
                baos.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

        }
        // The input bitmap is recycled, so callers must not use it after passing it in.
        if (!bmp.isRecycled()) {
            bmp.recycle();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
