/*
 * Builds Retrofit clients for the chat service's SelvatecApi. The push client reads the domain
 * prefix from the same selvatecChatPreferences file that the SDK's setup writes. The file client
 * uses a fixed base URL. Both base URLs give way to the HOST_PROPERTY system property when it is
 * set.
 */
package com.selvatec.chatsdk.data.api;

import android.content.Context;
import android.content.SharedPreferences;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient {

    /**
     * The system property that, when set, replaces the chat service's hosts (socket, upload, push
     * and files) by one base URL, such as a stand-in on this machine.
     */
    public static final String HOST_PROPERTY = "selvatec.chatHost";

    /**
     * A single interceptor at BODY level; getClient adds this same instance to every new client.
     */
    private static HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

    private static String getPrefix(Context context) {
        SharedPreferences preferencesPush = context.getSharedPreferences("selvatecChatPreferences", Context.MODE_PRIVATE);
        return preferencesPush.getString("domainPrefix", null);
    }

    private static String getBaseUrlPush(Context context) {
        return String.format(System.getProperty(HOST_PROPERTY, "https://mhub.%s.chatservice.example/"), getPrefix(context));
    }

    private static OkHttpClient.Builder getClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor.setLevel(HttpLoggingInterceptor.Level.BODY));
    }

    /**
     * Creates a new Retrofit and OkHttpClient on every call, with nothing cached between calls.
     */
    private static Retrofit getRetrofitPush(Context context) {
        return new Retrofit.Builder()
                .baseUrl(getBaseUrlPush(context))
                .addConverterFactory(GsonConverterFactory.create())
                .client(getClient().build())
                .build();
    }

    /**
     * Has no converter factory, so response bodies stay raw, as downloadFile's ResponseBody
     * expects.
     */
    private static Retrofit getRetrofitFile() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(HOST_PROPERTY, "http://example.com/"))
                .client(getClient().build())
                .build();
    }

    public static SelvatecApi getApiPush(Context context) {
        return getRetrofitPush(context).create(SelvatecApi.class);
    }

    public static SelvatecApi getApiFile() {
        return getRetrofitFile().create(SelvatecApi.class);
    }
}
