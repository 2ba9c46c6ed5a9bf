/*
 * Wraps a single theme id, set once through the constructor.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class ThemeIdRequest {

    /**
     * 主题ID
     */
    private Integer themeId;

    public ThemeIdRequest(Integer themeId) {
        this.themeId = themeId;
    }
}
