package com.telvorix.aidrawmerchant.retrofit.request;

import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGoodsItem;

import java.util.List;

/**
 * babyInfoId is the baby picked for a lora voucher, null for a new baby.
 */
public class CreateOrderRequest {
    private List<Integer> distributorVoucherRecordIdList;
    private Integer babyInfoId;
    private List<AIDrawOrderGoodsItem> goodsItemList;

    public CreateOrderRequest(List<Integer> distributorVoucherRecordIdList, Integer babyInfoId, List<AIDrawOrderGoodsItem> goodsItemList) {
        this.distributorVoucherRecordIdList = distributorVoucherRecordIdList;
        this.babyInfoId = babyInfoId;
        this.goodsItemList = goodsItemList;
    }
}
