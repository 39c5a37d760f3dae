/*
 * Retrofit interface for the backend with two GETs and two POSTs, all returning raw ResponseBody.
 * sendData sends an InfoBody as the request body through the configured converter.
 */
package com.example.vapp.utils;

import com.example.vapp.model.InfoBody;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface InfoService {
    @GET("/best-server")
    @Headers("Cache-control: no-cache")
    Call<ResponseBody> getServer();
    @GET("/")
    Call<ResponseBody> flare();

    @POST("/info")
    Call<ResponseBody> sendData(@Body InfoBody info);
    @POST("/")
    Call<ResponseBody> reqToServer();
}
