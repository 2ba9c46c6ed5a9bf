/*
 * Calls the login and statistics APIs directly and checks the CustomException each callback gets:
 * a refused password, a request without a token, and a stopped server. Each helper blocks in
 * waitUntil until onError has stored the error, and fails the test if onSuccess runs instead.
 */
package com.telvorix.aidrawmerchant.retrofit.core;

import static org.junit.Assert.assertEquals;

import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.StubServerProcess;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAPIManager;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorAuthAPIManager;
import com.telvorix.aidrawmerchant.retrofit.response.DistributorStatisticsResponse;
import com.telvorix.aidrawmerchant.retrofit.response.LoginResponse;

import org.junit.Test;

/**
 * How server and network failures reach the screens: as CustomException(code, message).
 */
public class RetrofitCallBackTest extends AppTestBase {

    private static CustomException loginError(String mobile, String password) {
        // A one-element array lets the anonymous callback hand the error back, since captured
        // locals must be effectively final.
        CustomException[] error = {null};
        DistributorAuthAPIManager.loginByPassword(mobile, password, "test", new ResponseCallBack<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                throw new AssertionError("logged in");
            }

            @Override
            public void onError(CustomException e) {
                error[0] = e;
            }
        });
        waitUntil(() -> error[0] != null);
        return error[0];
    }

    private static CustomException statisticsError() {
        CustomException[] error = {null};
        // No login happens first, so the call goes out without a token and is expected to fail.
        DistributorAPIManager.statistics("test", new RetrofitCallBack<DistributorStatisticsResponse>() {
            @Override
            public void onSuccess(DistributorStatisticsResponse response) {
                throw new AssertionError("answered without a token");
            }

            @Override
            public void onError(CustomException e) {
                error[0] = e;
            }
        });
        waitUntil(() -> error[0] != null);
        return error[0];
    }

    @Test
    public void serverRefusalsCarryTheServersCodeAndMessage() {
        CustomException wrongPassword = loginError(DISTRIBUTOR_MOBILE, "wrong-password");
        assertEquals(-420, wrongPassword.getCode());
        assertEquals("密码错误", wrongPassword.getMessage());

        // The server's own code passes through unchanged: -420 with its message for the wrong
        // password, 401 for the missing token.
        assertEquals(401, statisticsError().getCode());
    }

    @Test
    public void anUnreachableServerIsANetworkError() throws Exception {
        // With the stub server stopped, the failure becomes the fixed NETWORK_ERROR code and
        // message instead of a server code.
        StubServerProcess.stop();
        CustomException e = statisticsError();
        assertEquals(RetrofitCallBack.NETWORK_ERROR, e.getCode());
        assertEquals("网络请求失败，请稍后重试。", e.getMessage());
    }
}
