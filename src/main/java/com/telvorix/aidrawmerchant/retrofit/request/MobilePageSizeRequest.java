/*
 * Pairs a mobile number with a page number and page size for a paged lookup.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class MobilePageSizeRequest {
    /**
     * 页码
     */
    private int page;
    /**
     * 每页条数
     */
    private int size;
    /**
     * 手机号码
     */
    private String mobile;

    public MobilePageSizeRequest(int page, int size, String mobile) {
        this.page = page;
        this.size = size;
        this.mobile = mobile;
    }
}
