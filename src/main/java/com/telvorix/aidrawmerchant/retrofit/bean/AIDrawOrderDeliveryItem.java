/*
 * Delivery entry for one sub-order, with its ids and theme fixed at construction and a replaceable
 * list of photo URLs. Identity is the triple of order id, parent order id and theme id. The photo
 * list plays no part in equals or hashCode, so two entries with the same triple compare equal
 * whatever photos they hold.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.util.Objects;

import java.util.List;

/**
 * 订单交付数据
 */
public class AIDrawOrderDeliveryItem {

    public AIDrawOrderDeliveryItem(String orderId, String parentOrderId, Integer themeId) {
        this.orderId = orderId;
        this.parentOrderId = parentOrderId;
        this.themeId = themeId;
    }

    /**
     * “子订单”号
     */
    private String orderId;
    /**
     * 父订单号
     */
    private String parentOrderId;

    private Integer themeId;

    /**
     * 照片地址列表
     */
    private List<String> photoUrls;

    /**
     * Stores the given list reference as is; replacing the list leaves equality and the hash
     * unchanged, so the entry stays findable in a hash set.
     */
    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }


    @Override
    public boolean equals(Object obj) {
        //1.类型是否一致
        if (!(obj != null && obj.getClass() == this.getClass())) {
            // Null, or any other class including a subclass, is unequal because getClass is
            // compared exactly.
            return false;
        }

        //2.类型相同，地址相同，认为对象相同
        if (this == obj) {
            return true;
        }

        AIDrawOrderDeliveryItem other = (AIDrawOrderDeliveryItem) obj;


        // Objects.equals treats two nulls as equal, so entries with a null parentOrderId or
        // themeId can still match.
        return Objects.equals(orderId, other.orderId) &&
                Objects.equals(parentOrderId, other.parentOrderId) &&
                Objects.equals(themeId, other.themeId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal entries always produce equal
        // hashes.
        return Objects.hash(orderId, parentOrderId, themeId);
    }
}
