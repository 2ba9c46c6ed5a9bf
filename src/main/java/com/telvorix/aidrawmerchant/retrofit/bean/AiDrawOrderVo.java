/*
 * Read-only view of one order inside a parent order: its ids, an optional theme or photo count, a
 * summary, a manual status, the creation time as text, and a state code.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class AiDrawOrderVo {

    private String orderId;
    private String parentOrderId;
    // 当permissionType = 0 的时候，theme有值
    private AiDrawThemeDisplayVo theme;
    // 当permissionType = 1 的时候，photoNum有值
    private Integer photoNum;
    private String summary;
    /**
     * Boxed, so an absent status stays null instead of turning into 0.
     */
    private Integer manualStatus;
    // 订单创建时间
    private String createTime;
    // 订单状态值
    private int state;

    public String getOrderId() {
        return orderId;
    }

    public String getParentOrderId() {
        return parentOrderId;
    }

    /**
     * Either theme or photoNum may be null, so check whichever one is read.
     */
    public AiDrawThemeDisplayVo getTheme() {
        return theme;
    }

    public Integer getPhotoNum() {
        return photoNum;
    }

    public String getSummary() {
        return summary;
    }

    public Integer getManualStatus() {
        return manualStatus;
    }

    /**
     * Kept as a String; any date parsing is left to callers.
     */
    public String getCreateTime() {
        return createTime;
    }

    public int getState() {
        // Primitive, so a missing state reads as 0.
        return state;
    }
}
