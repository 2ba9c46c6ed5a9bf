/*
 * Pair of a template id and a user photo path, set once in the constructor and read back through
 * getters, with no setters.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

public class OrderItemRequest {
    private int templateId;
    private String userPhotoPath;


    public OrderItemRequest(int templateId, String userPhotoPath) {
        this.templateId = templateId;
        this.userPhotoPath = userPhotoPath;
    }

    public int getTemplateId() {
        return templateId;
    }


    public String getUserPhotoPath() {
        return userPhotoPath;
    }

}
