/*
 * Builds the HTTP stack: an OkHttpClient, a Retrofit instance on top of it, and the SelvatecApi
 * created from that Retrofit. Calls must follow that chain, since each step takes the previous
 * result.
 */
package com.selvatec.chatsdk.data.di;

import com.selvatec.chatsdk.data.api.RestClient;
import com.selvatec.chatsdk.data.api.SelvatecApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitModule {

    private String domainPrefix;

    public RetrofitModule(String domainPrefix) {
        this.domainPrefix = domainPrefix;
    }

    SelvatecApi getSelvatecApi(Retrofit retrofit) {
        return retrofit.create(SelvatecApi.class);
    }

    Retrofit getRetrofit(OkHttpClient okHttpClient) {
        // The system property, when set, replaces the default template; either way %s is filled
        // with domainPrefix. String.format ignores the extra argument if the template lacks %s,
        // which drops the prefix. Retrofit rejects a base URL whose path does not end in a slash.
        String baseUrl = String.format(System.getProperty(RestClient.HOST_PROPERTY, "https://link.%s.chatservice.example/"), domainPrefix);

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    OkHttpClient getHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor pass requests through without logging. Connects and
        // reads each time out after 20 seconds.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        return new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }
}
