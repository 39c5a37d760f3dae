/*
 * Retrofit interface with two GET requests that each fetch a JSON server list and return it as a
 * raw ResponseBody for the caller to parse. The paths begin with a slash, so they replace any path
 * in the base URL. The headers imitate a desktop browser and ask that nothing be cached.
 */
package com.example.vapp.utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface DlData {
    @Headers({
            "Accept: application/json",
            "User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10.15; rv:105.0) Gecko/20100101 Firefox/105.0",
            "Pragma: no-cache",
            "Cache-Control: no-cache",
            "Accept-Language: en-US,en;q=0.5"
    })
    @GET("/example-user/example-repo/main/data-v2.json")
    Call<ResponseBody> servers();
    /**
     * Same headers as servers(); only the requested file differs.
     */
    @Headers({
            "Accept: application/json",
            "User-Agent: Mozilla/5.0 (Macintosh; Intel Mac OS X 10.15; rv:105.0) Gecko/20100101 Firefox/105.0",
            "Pragma: no-cache",
            "Cache-Control: no-cache",
            "Accept-Language: en-US,en;q=0.5"
    })
    @GET("/example-user/example-repo/main/data-ir-v2.json")
    Call<ResponseBody> servers_ir();
}
