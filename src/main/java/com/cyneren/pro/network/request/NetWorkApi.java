package com.cyneren.pro.network.request;

import com.cyneren.pro.entity.ResultData;

import hc.a_2;
import hc.o_2;

import java.util.Map;

import x9.d_2;

interface NetWorkApi {

    /**
     * 获取VPS服务器信息
     */
    @o_2("https://api.backend.example/k/FOmaSZsx/9q3")
    d_2<ResultData> getVpsList(@a_2 Map<String, Object> bodyMap);


    /**
     * 客户端发配置消息
     */
    @o_2("https://api.backend.example/vFIH/uq/1aFaSZsx/z12z")
    d_2<ResultData> postConfig(@a_2 Map<String, Object> bodyMap);


    /**
     * 发送反馈
     */
    @o_2("https://api.backend.example/vZcq/jl8i/zTiaSZsx")
    d_2<ResultData> sendFeedBack(@a_2 Map<String, Object> bodyMap);

    /**
     * 上报广告付费收入
     */
    @o_2("https://api.backend.example/0/e/m3o5/PYjaSZsx/w8z")
    d_2<ResultData> uploadAdPaid(@a_2 Map<String, Object> bodyMap);

    /**
     * 上报服务器信息
     */
    @o_2("https://api.backend.example/v9ytIa/7/Q8BaSZsx")
    d_2<ResultData> uploadServer(@a_2 Map<String, Object> bodyMap);

}
