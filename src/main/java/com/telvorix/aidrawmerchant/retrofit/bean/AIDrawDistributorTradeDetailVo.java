/*
 * One line of trade history: summary text, counterpart mobile and name, order id, an amount, an
 * event code and a time.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AIDrawDistributorTradeDetailVo {

    private String summary;

    private long createTime;

    private Integer num;

    private String receiverMobile;

    private String receiverName;

    private String orderId;



    /**
     * Primitive, so an absent event code reads as 0.
     */
    private int tradeEvent;

    public String getSummary() {
        return summary;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * num is boxed, and a null amount is reported as 0.
     */
    public int getNum() {
        return num == null ? 0 : num;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getTradeEvent() {
        return tradeEvent;
    }
}
