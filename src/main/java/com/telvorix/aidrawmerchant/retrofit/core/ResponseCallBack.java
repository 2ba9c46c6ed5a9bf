package com.telvorix.aidrawmerchant.retrofit.core;

/**
 * Result of a call: the response body, or the error as a CustomException.
 */
public interface ResponseCallBack<T> {
    void onSuccess(T response);

    void onError(CustomException e);
}
