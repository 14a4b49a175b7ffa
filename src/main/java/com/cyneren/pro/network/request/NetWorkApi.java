/*
 * Declares the five POST endpoints the client calls through Retrofit. Each takes a free-form
 * key-value map as its body, which ConverterFactory turns into the encrypted payload, and each
 * returns an RxJava Observable of the shared ResultData envelope. Every annotation holds an
 * absolute URL, so Retrofit uses it as given instead of building it from the base URL.
 */
package com.cyneren.pro.network.request;

import com.cyneren.pro.entity.ResultData;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

import io.reactivex.Observable;

interface NetWorkApi {

    /**
     * 获取VPS服务器信息
     */
    @POST("https://api.backend.example/k/FOmaSZsx/9q3")
    Observable<ResultData> getVpsList(@Body Map<String, Object> bodyMap);


    /**
     * 客户端发配置消息
     */
    @POST("https://api.backend.example/vFIH/uq/1aFaSZsx/z12z")
    Observable<ResultData> postConfig(@Body Map<String, Object> bodyMap);


    /**
     * 发送反馈
     */
    @POST("https://api.backend.example/vZcq/jl8i/zTiaSZsx")
    Observable<ResultData> sendFeedBack(@Body Map<String, Object> bodyMap);

    /**
     * 上报广告付费收入
     */
    @POST("https://api.backend.example/0/e/m3o5/PYjaSZsx/w8z")
    Observable<ResultData> uploadAdPaid(@Body Map<String, Object> bodyMap);

    /**
     * 上报服务器信息
     */
    @POST("https://api.backend.example/v9ytIa/7/Q8BaSZsx")
    Observable<ResultData> uploadServer(@Body Map<String, Object> bodyMap);

}
