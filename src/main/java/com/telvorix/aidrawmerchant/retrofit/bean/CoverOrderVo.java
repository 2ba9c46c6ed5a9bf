/*
 * Order as received for display: ids, time, state codes, price, counts, and lists of template,
 * finished and prototype photos. getStateStr and getObjectTypeStr turn the numeric state and
 * objectType into localized strings, and the text for state 50 also depends on
 * userPrototypeAuditState, read against the UserPrototypeAuditState constants. setState is the
 * only setter, so a caller can move an order to a new state and get the matching text from
 * getStateStr.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.content.Context;

import com.telvorix.aidrawmerchant.R;

import java.util.List;

public class CoverOrderVo {

    private String orderId;
    private int voucherId;
    private long orderTime;
    private int state;
    private int photoNum;
    private int payPrice;
    private String mobile;
    private String reason;
    private String additionalRequestId;
    private int additionalPhotoNum;
    /**
     * Compared against UserPrototypeAuditState; an int field left unset is 0, which equals
     * REVIEWING.
     */
    private int userPrototypeAuditState;
    private int objectType;
    private List<PhotoDisplayView> templatePhotos;
    private List<PhotoDisplayView> finishPhotos;
    private List<OrderUserPrototypePhoto> userPrototypePictureInfos;

    public String getOrderId() {
        return orderId;
    }

    public int getAdditionalPhotoNum() {
        return additionalPhotoNum;
    }

    public String getAdditionalRequestId() {
        return additionalRequestId;
    }

    public int getVoucherId() {
        return voucherId;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getState() {
        return state;
    }

    public int getUserPrototypeAuditState() {
        return userPrototypeAuditState;
    }

    /**
     * Maps state to a string resource; any code not listed returns an empty string, e.g. state 300
     * gives "".
     */
    public String getStateStr(Context context) {


        int stringRes;

        switch (state) {
            case 0:
                stringRes = R.string.wait_submit_order;
                break;
            // Code 50 picks its text from the audit state: REVIEWING gives musicStateAudit, FAILED
            // gives material_un_materialized, and any other value, such as PASSED, returns the
            // ai_intermediate text at once, the same text as code 100.
            case 50:
                if (userPrototypeAuditState == UserPrototypeAuditState.REVIEWING){
                    stringRes =  R.string.musicStateAudit;
                }else if (userPrototypeAuditState == UserPrototypeAuditState.FAILED){
                    stringRes = R.string.material_un_materialized;
                }else {
                    return context.getString(R.string.ai_intermediate);
                }
                break;

            case 100:
                stringRes = R.string.ai_intermediate;
                break;

            case 125:
                stringRes = R.string.user_has_download;
                break;
            case 150:
                stringRes = R.string.ai_verify_fail;
                break;
            case 175:
                stringRes = R.string.order_state_un_materialized;
                break;
            case 200:
                stringRes = R.string.order_state_check_internal_fail;
                break;
            case 500:
                stringRes = R.string.material_make_video_fail;
                break;
            case 600:
                stringRes = R.string.order_state_disturbance;
                break;
            default:
                return "";
        }

        return context.getString(stringRes);
    }

    /**
     * 1, 2 and 0 map to the single, couple and none-care texts; any other value returns an empty
     * string.
     */
    public String getObjectTypeStr(Context context) {
        switch (objectType) {
            case 1:
                return context.getString(R.string.order_object_type_single);
            case 2:
                return context.getString(R.string.order_object_type_couple);
            case 0:
                return context.getString(R.string.order_object_type_none_care);
            default:
                return "";

        }
    }

    public int getPhotoNum() {
        return photoNum;
    }


    /**
     * True only for FAILED (2), the same check the state 50 branch makes.
     */
    public boolean isPrototypeAuditFailed() {
        return userPrototypeAuditState == UserPrototypeAuditState.FAILED;
    }

    public int getPayPrice() {
        return payPrice;
    }


    public String getMobile() {
        return mobile;
    }

    public String getReason() {
        return reason;
    }


    /**
     * The photo lists are returned as stored, so they can be null and changes to them affect this
     * order.
     */
    public List<PhotoDisplayView> getTemplatePhotos() {
        return templatePhotos;
    }

    public List<OrderUserPrototypePhoto> getUserPrototypePictureInfos() {
        return userPrototypePictureInfos;
    }

    public List<PhotoDisplayView> getFinishPhotos() {
        return finishPhotos;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Audit states are plain int constants rather than an enum, so they compare directly with
     * userPrototypeAuditState.
     */
    public static class UserPrototypeAuditState {
        public static final int REVIEWING = 0;
        public static final int PASSED = 1;

        public static final int FAILED = 2;
    }
}
