/*
 * Body asking for one page of a list, with the page number and the page size.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

public class PageSizeRequest {
    private int page;
    private int size;

    public PageSizeRequest(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
