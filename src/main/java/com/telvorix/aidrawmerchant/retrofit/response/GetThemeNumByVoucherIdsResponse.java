/*
 * Wraps one theme-count object in a data field; getData returns it unchanged, null included.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.SimpleThemeNumDto;

public class GetThemeNumByVoucherIdsResponse {
    private SimpleThemeNumDto data;

    public SimpleThemeNumDto getData() {
        return data;
    }
}
