/*
 * Wraps a single album id, set once through the constructor.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class AlbumIdRequest {

    /**
     * 绘本ID
     */
    private Integer albumId;

    public AlbumIdRequest(Integer albumId) {
        this.albumId = albumId;
    }
}
