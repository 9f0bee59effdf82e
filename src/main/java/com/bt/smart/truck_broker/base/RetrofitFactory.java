/*
 * Builds one Retrofit lazily on the first call. Its OkHttp client uses a 15 s connect timeout, 30
 * s read and write timeouts, and TokenHeaderInterceptor on every request. Each later call returns
 * that same instance.
 */
package com.bt.smart.truck_broker.base;

import java.util.concurrent.TimeUnit;

import com.bt.smart.truck_broker.utils.TokenHeaderInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One shared Retrofit on ApiService.BASE_URL: Gson for bodies, RxJava2 for Flowable replies.
 */
public class RetrofitFactory {

    /**
     * Volatile, so a thread never sees a half-built instance published by the double-checked lock
     * below.
     */
    private static volatile Retrofit retrofit;

    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            synchronized (RetrofitFactory.class) {
                // Checked again under the lock because another thread may have built it while this
                // one waited.
                if (retrofit == null) {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new TokenHeaderInterceptor())
                            .build();
                    retrofit = new Retrofit.Builder()
                            .baseUrl(ApiService.BASE_URL)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }
}
