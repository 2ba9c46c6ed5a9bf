/*
 * Read-only trade detail row with a summary, an event code, receiver name and mobile, a photo
 * count, a creation time and a statement type.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import com.telvorix.aidrawmerchant.utils.CommonUtils;

public class CoverDistributorTradeDetailVo {

    private String summary;
    private Integer tradeEvent;
    private String receiverName;
    private Integer coverPhotoNum;
    private String receiverMobile;
    private long createTime;
    private Integer statementType;
    public int getCoverPhotoNum() {
        // The only getter that converts: the Integer goes through CommonUtils.parseInteger to give
        // an int, while tradeEvent and statementType are returned as Integer and may be null.
        return CommonUtils.parseInteger(coverPhotoNum);
    }


    public long getCreateTime() {
        return createTime;
    }


    public String getReceiverMobile() {
        return receiverMobile;
    }


    public Integer getTradeEvent() {
        return tradeEvent;
    }

    public String getReceiverName() {
        return receiverName;
    }


    public String getSummary() {
        return summary;
    }

    public Integer getStatementType() {
        return statementType;
    }
}
