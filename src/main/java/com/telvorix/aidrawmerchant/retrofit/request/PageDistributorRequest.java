package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * Either filter may be null; a null filter matches every service point.
 */
public class PageDistributorRequest {
    private String mobile;
    private String name;
    private int page;
    private int size;

    public PageDistributorRequest(String mobile, String name, int page, int size) {
        this.mobile = mobile;
        this.name = name;
        this.page = page;
        this.size = size;
    }
}
