package com.telvorix.aidrawmerchant.retrofit.core;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit result into onSuccess with the body (null for an empty body) or onError. An
 * error response carries {"code": int, "message": String}; a body without them, or a failure to
 * reach the server, becomes a CustomException with the HTTP status or NETWORK_ERROR.
 */
public abstract class RetrofitCallBack<T> implements Callback<T>, ResponseCallBack<T> {
    public static final int NETWORK_ERROR = -1;
    private static final String NETWORK_ERROR_MESSAGE = "网络请求失败，请稍后重试。";

    @Override
    public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
        if (call.isCanceled()) return;
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(parseError(response));
        }
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        if (call.isCanceled()) return;
        onError(new CustomException(NETWORK_ERROR, NETWORK_ERROR_MESSAGE));
    }

    private static CustomException parseError(Response<?> response) {
        try (ResponseBody errorBody = response.errorBody()) {
            ErrorBody error = errorBody == null ? null : new Gson().fromJson(errorBody.charStream(), ErrorBody.class);
            if (error != null && error.code != null) {
                return new CustomException(error.code, error.message);
            }
        } catch (RuntimeException ignored) {
            // not a JSON error body: fall back to the HTTP status
        }
        return new CustomException(response.code(), NETWORK_ERROR_MESSAGE);
    }

    private static class ErrorBody {
        Integer code;
        String message;
    }
}
