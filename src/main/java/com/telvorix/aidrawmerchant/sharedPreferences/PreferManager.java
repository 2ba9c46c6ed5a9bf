/*
 * Stores the logged-in distributor, the auth token and two flags in BasePreferHelper's preference
 * file under fixed keys. Gson serializes the distributor to JSON on login and parses it back on
 * every read. Login state is simply whether that JSON entry is non-empty.
 */
package com.telvorix.aidrawmerchant.sharedPreferences;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telvorix.aidrawmerchant.retrofit.bean.Distributor;

public class PreferManager {
    private static final String LOGIN_DISTRIBUTOR = "login_distributor";
    private static final String TOKEN = "token";
    private static final String NEED_POP_PRIVACY_DIALOG = "need_pop_privacy_dialog";
    private static final String HAVE_BUY_AI_WRITER = "have_buy_ai_writer";

    /**
     * The JSON replaces any previously stored distributor; the token is kept separately and is not
     * touched here.
     */
    public static void login(Distributor user) {
        Gson gson = new Gson();
        String userJson = gson.toJson(user);
        BasePreferHelper.putString(LOGIN_DISTRIBUTOR, userJson);
    }

    /**
     * Returns null when the key is absent or empty, as after logout. Otherwise it builds a fresh
     * Distributor on every call, so changes to a returned object are not saved back.
     */
    public static Distributor getLoginDistributor() {
        String userJson = BasePreferHelper.getString(LOGIN_DISTRIBUTOR, null);
        if (TextUtils.isEmpty(userJson)) {
            return null;
        } else {
            Gson gson = new Gson();
            return gson.fromJson(userJson, Distributor.class);
        }
    }

    /**
     * Parses the stored JSON each time just to test it for null.
     */
    public static boolean isLogin() {
        return getLoginDistributor() != null;
    }

    public static void logout() {
        // Putting a null string removes the key in SharedPreferences, so getLoginDistributor then
        // falls back to its null default; the saved token stays.
        BasePreferHelper.putString(LOGIN_DISTRIBUTOR, null);
    }

    public static void saveToken(String token) {
        BasePreferHelper.putString(TOKEN, token);
    }

    public static String getToken() {
        // Gives an empty string, not null, when no token was saved.
        return BasePreferHelper.getString(TOKEN, "");
    }

    public static boolean getNeedPopPrivacyDialog() {
        // Defaults to true, so the privacy dialog counts as due until false is stored.
        return BasePreferHelper.getBoolean(NEED_POP_PRIVACY_DIALOG, true);
    }

    public static void setNeedPopPrivacyDialog(boolean needPop) {
        BasePreferHelper.putBoolean(NEED_POP_PRIVACY_DIALOG, needPop);
    }

    public static boolean isHaveBuyAiWriter() {
        return BasePreferHelper.getBoolean(HAVE_BUY_AI_WRITER, false);
    }

    public static void setHaveBuyAiWriter(boolean haveBuyAiWriter) {
        BasePreferHelper.putBoolean(HAVE_BUY_AI_WRITER, haveBuyAiWriter);
    }
}
