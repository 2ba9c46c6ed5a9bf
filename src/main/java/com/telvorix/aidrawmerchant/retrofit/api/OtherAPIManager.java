/*
 * Builds the multipart body for a photo material upload from a File, an int type and an order id.
 * It then sends that body through a lazily created OtherAPI proxy and the shared RetrofitService.
 * The file becomes a part-map entry whose key also carries the file name, and the type and order
 * id become plain text parts.
 */
package com.telvorix.aidrawmerchant.retrofit.api;

import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.StringUrlResponse;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class OtherAPIManager {
    private static volatile OtherAPI otherAPI;

    /**
     * Uses the same double-checked lazy creation as the other managers, with the volatile field
     * letting other threads see the built proxy.
     */
    private static OtherAPI getOtherAPI() {
        if (otherAPI == null) {
            synchronized (OtherAPIManager.class) {
                if (otherAPI == null) {
                    otherAPI = RetrofitService.getInstance().getRetrofit().create(OtherAPI.class);
                }
            }
        }
        return otherAPI;
    }

    /**
     * 上传宝宝照片素材
     *
     * @param photoMaterialFile 素材文件
     * @param photoMaterialType 素材类型
     * @param orderId           订单号
     * @param tag               标签
     * @param callBack          回调
     */
    public static void uploadBabyPhotoMaterial(File photoMaterialFile,
                                               int photoMaterialType,
                                               String orderId,
                                               String tag,
                                               RetrofitCallBack<StringUrlResponse> callBack) {

        Map<String, RequestBody> photoMaterialFileBody = new HashMap<>();
        RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), photoMaterialFile);
        // Retrofit writes a PartMap key into the part header as name="key". For a file called
        // photo.jpg, this key therefore yields name="file"; filename="photo.jpg", so the server
        // sees a file field that carries its name.
        photoMaterialFileBody.put("file\"; filename=\"" + photoMaterialFile.getName(), file);

        // The int type is sent as its decimal text, so 2 becomes the part value "2".
        Call<StringUrlResponse> call = getOtherAPI().uploadBabyPhotoMaterial(
                photoMaterialFileBody,
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(photoMaterialType)),
                RequestBody.create(MediaType.parse("multipart/form-data"), orderId));
        RetrofitService.getInstance().startUpCall(call, callBack, tag);
    }
}
