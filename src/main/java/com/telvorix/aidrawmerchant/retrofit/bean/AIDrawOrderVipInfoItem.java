/*
 * Serializable holder for a single text value that has no setter.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import java.io.Serializable;

public class AIDrawOrderVipInfoItem implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
