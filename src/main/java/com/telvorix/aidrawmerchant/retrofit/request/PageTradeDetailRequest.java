/*
 * Body asking for one page of trade details of a single kind, chosen by the int tradeEvent.
 */
package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * tradeEvent: 0 lora, 1 photo, 2 service point, 3 AI writer.
 */
public class PageTradeDetailRequest {
    private int page;
    private int size;
    private int tradeEvent;

    public PageTradeDetailRequest(int page, int size, int tradeEvent) {
        this.page = page;
        this.size = size;
        this.tradeEvent = tradeEvent;
    }
}
