/*
 * Names one page of an album by album id and page index, plus the thumbnail style wanted for it.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class GetPhotoUrlWithStyleRequest {
    /**
     * 绘本ID
     */
    private Integer albumId;
    /**
     * 页码
     */
    private int index;
    /**
     * 缩略图样式
     */
    private String thumbnailStyle;

    /**
     * albumId is an Integer and may be null, unlike index.
     */
    public GetPhotoUrlWithStyleRequest(Integer albumId, int index, String thumbnailStyle) {
        this.albumId = albumId;
        this.index = index;
        this.thumbnailStyle = thumbnailStyle;
    }
}
