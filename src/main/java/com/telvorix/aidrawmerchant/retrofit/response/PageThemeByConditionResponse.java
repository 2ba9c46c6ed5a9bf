/*
 * Wraps one theme page object, returned unchanged by getPage and possibly null.
 */
package com.telvorix.aidrawmerchant.retrofit.response;

import com.telvorix.aidrawmerchant.retrofit.bean.ThemePage;

public class PageThemeByConditionResponse {
    private ThemePage page;

    public ThemePage getPage() {
        return page;
    }
}
