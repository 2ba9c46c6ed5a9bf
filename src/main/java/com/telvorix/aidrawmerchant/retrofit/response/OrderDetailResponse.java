/*
 * Holds one order's details: id, time, state, price, goods, gifts, VIP items and a voucher record.
 * Most getters return fields unchanged, so the lists and the voucher record may be null. getPrice
 * is the exception: it converts the BigDecimal price to a float.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGiftInfoItem;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGoodsItem;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderVipInfoItem;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawUserDistributorVoucherRecordVo;

import java.math.BigDecimal;
import java.util.List;

public class OrderDetailResponse {

    private String orderId;
    /**
     * A primitive long, so an absent value reads as 0 rather than null.
     */
    private long orderTime;
    private int state;
    private BigDecimal price;
    private List<AIDrawOrderGoodsItem> goodsItems;
    private List<AIDrawOrderGiftInfoItem> giftInfo;
    private List<AIDrawOrderVipInfoItem> vipInfo;
    private AiDrawUserDistributorVoucherRecordVo voucherRecordInfo;


    public AiDrawUserDistributorVoucherRecordVo getVoucherRecordInfo() {
        return voucherRecordInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getState() {
        return state;
    }

    /**
     * Null becomes 0; otherwise floatValue keeps about seven significant digits, so 12.5 stays
     * exact while 1234567.89 comes back as 1234567.9.
     */
    public float getPrice() {
        return price == null ? 0 : price.floatValue();
    }

    public List<AIDrawOrderGoodsItem> getGoodsItems() {
        return goodsItems;
    }

    public List<AIDrawOrderGiftInfoItem> getGiftInfo() {
        return giftInfo;
    }

    public List<AIDrawOrderVipInfoItem> getVipInfo() {
        return vipInfo;
    }
}
