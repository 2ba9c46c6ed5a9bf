/*
 * Builds one shared Retrofit and tracks the calls still running, grouped by tag. startUpCall
 * records a call under its tag, enqueues it and, when it ends either way, drops it from the record
 * before passing the result to the RetrofitCallBack. cancelRequests takes a tag's whole list and
 * cancels each call in it. callsByTag is the only mutable state shared between threads, and it is
 * used only inside blocks synchronized on itself.
 */
package com.telvorix.aidrawmerchant.retrofit.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telvorix.aidrawmerchant.constant.AppConstants;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: Gson bodies, base URL AppConstants.SERVER_URL, the saved login
 * token sent as the "token" header on every call, callbacks on the main thread. Calls started
 * with a tag can be cancelled together when their screen goes away.
 */
public class RetrofitService {
    private static final String TOKEN_HEADER = "token";
    /**
     * volatile, so the double-checked getInstance never hands out a half-built object.
     */
    private static volatile RetrofitService instance;

    private final Retrofit retrofit;
    /**
     * Holds calls that have started and not yet finished. Finished calls are removed, but a tag
     * keeps its empty list until cancelRequests is called for that tag.
     */
    private final Map<String, List<Call<?>>> callsByTag = new HashMap<>();

    private RetrofitService() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The token is read again for each request, so a login or logout takes effect
                    // without rebuilding the client; with an empty token no header is sent.
                    String token = PreferManager.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        builder.header(TOKEN_HEADER, token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // Retrofit runs callbacks through this executor, so onResponse and onFailure arrive on the
        // main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.SERVER_URL)
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitService getInstance() {
        if (instance == null) {
            synchronized (RetrofitService.class) {
                if (instance == null) {
                    instance = new RetrofitService();
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * The call is recorded before enqueue, so cancelRequests for the tag can reach it even if it
     * has not started yet.
     */
    public <T> void startUpCall(Call<T> call, RetrofitCallBack<T> callBack, String tag) {
        synchronized (callsByTag) {
            List<Call<?>> calls = callsByTag.get(tag);
            if (calls == null) {
                calls = new ArrayList<>();
                callsByTag.put(tag, calls);
            }
            calls.add(call);
        }
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> c, @NonNull Response<T> response) {
                // The call is forgotten before the callback runs, so work done in the callback
                // sees the call already gone.
                forget(tag, c);
                callBack.onResponse(c, response);
            }

            @Override
            public void onFailure(@NonNull Call<T> c, @NonNull Throwable t) {
                forget(tag, c);
                callBack.onFailure(c, t);
            }
        });
    }

    private void forget(String tag, Call<?> call) {
        synchronized (callsByTag) {
            List<Call<?>> calls = callsByTag.get(tag);
            if (calls != null) calls.remove(call);
        }
    }

    /**
     * The list is taken out under the lock and cancelled outside it. RetrofitCallBack ignores
     * cancelled calls, so the screen gets neither onSuccess nor onError.
     */
    public void cancelRequests(String tag) {
        List<Call<?>> calls;
        synchronized (callsByTag) {
            calls = callsByTag.remove(tag);
        }
        if (calls == null) return;
        for (Call<?> call : calls) {
            call.cancel();
        }
    }
}
