/*
 * Holds three separate string lists of upload tips, adult, child and male, each returned as
 * stored.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import java.util.List;

public class UploadTipsResponse {
    private List<String> adult;
    private List<String> child;
    private List<String> male;

    public List<String> getAdult() {
        return adult;
    }

    public List<String> getChild() {
        return child;
    }

    public List<String> getMale() {
        return male;
    }
}
