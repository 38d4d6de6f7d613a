/*
 * Declares the HTTP calls for Retrofit: a multipart upload that returns an RxJava Single, a
 * download from a full URL, and two POSTs to the same mobile path that differ only in body type.
 */
package com.selvatec.chatsdk.data.api;

import com.selvatec.chatsdk.data.model.backend.FileInfo;
import com.selvatec.chatsdk.data.model.push.PushStatus;
import com.selvatec.chatsdk.data.model.push.SendToken;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface SelvatecApi {

    @Multipart
    @POST("upload")
    Single<FileInfo> upload(@Part("name") RequestBody description, @Part MultipartBody.Part file);

    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    @POST("mobile")
    Call<ResponseBody> sendToken(@Body SendToken push);

    /**
     * Same endpoint as sendToken; the server tells the two calls apart only by the body.
     */
    @POST("mobile")
    Call<ResponseBody> pushStatus(@Body PushStatus push);
}
