package com.cyneren.pro.network.request;

import android.util.Log;

import c9.d_2;
import c9.x_2;

import com.alnonor.aescrypt.CryptTools;
import com.cyneren.pro.network.crypt.CryptMethod;
import com.cyneren.pro.network.crypt.SecurityHelper;

import fc.e_2;

import i9.c_2;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import mb.s_2;
import mb.y;

import nb.b_2;

public class RequestBodyConverter<T> implements e_2<T, y> {

    private static final s_2 MEDIA_TYPE = s_2.a_2.b("application/json; charset=UTF-8");

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final d_2 gson;

    private final x_2<T> adapter;

    @Override
    public y convert(T value) {

        x_2<T> adapter = RequestBodyConverter.this.adapter;
        StringWriter writer = new StringWriter();
        c_2 jsonWriter = new c_2(writer);
        try {
            adapter.b(jsonWriter, value);
        } catch (IOException e) {
            throw new AssertionError(e);
        }

        byte[] encryptData = new byte[0];
        String json = writer.toString();

        /*json字符串加密*/
        try {
            encryptData = json.getBytes("utf-8");
        } catch (Exception e) {
            Log.e("Iron Proxy", e.toString());
        }
        String publicKey = CryptTools.getClientKey();
        String signature = CryptTools.getSignature();
        byte[] contentByte = SecurityHelper.compressAndEncrypt(signature, new String(encryptData), publicKey,
                null, CryptMethod.AES_ECB_HEX);

        Log.i("Iron Proxy","request中传递的json数据："+value.toString());
        s_2 mediaType = s_2.a_2.b("application/json; charset=utf-8");
        int length = contentByte.length;
        b_2.c(contentByte.length, 0, length);
        return new mb.x_2(mediaType, contentByte, length, 0);
    }


    public RequestBodyConverter(d_2 gson, x_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
}
