package com.telvorix.aidrawmerchant.retrofit.request;

/**
 * auditStatus 1 passes the whole baby info, 2 fails it.
 */
public class AuditBabyInfoRequest {
    private int babyInfoId;
    private int auditStatus;

    public AuditBabyInfoRequest(int babyInfoId, int auditStatus) {
        this.babyInfoId = babyInfoId;
        this.auditStatus = auditStatus;
    }
}
