/*
 * Retrofit form-encoded POSTs for the ad listing and the ad detail; each takes its URL per call,
 * sends data, token and aeskey fields, and returns the raw body as a String.
 */
package com.jalnoren.plugin.babybusad.dl;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 广告的服务接口
 */
public interface BBADService {

    @FormUrlEncoded
    @POST
    Call<String> postADListing(@Url String url, @Field("data") String data, @Field("token") String token, @Field("aeskey") String aeskey);

    @FormUrlEncoded
    @POST
    Call<String> postADDetail(@Url String url, @Field("data") String data, @Field("token") String token, @Field("aeskey") String aeskey);
}
