package com.cyneren.pro.network.request;

import c9.d_2;
import c9.x_2;

import com.alnonor.aescrypt.CryptTools;
import com.cyneren.pro.network.crypt.CryptMethod;
import com.cyneren.pro.network.crypt.SecurityHelper;

import fc.e_2;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import mb.b0_2;

import yb.f_2;

public class ResponseBodyConverter<T> implements e_2<b0_2, T> {
    private final d_2 gson;
    private final x_2<T> adapter;

    @Override
    public T convert(b0_2 value) {
        try {
            /*responseBody convert to string*/
            b0_2 responseBody = value;
            // 将ResponseBody转换成byte[]
            long contentLength = responseBody.a();
            if (contentLength > Integer.MAX_VALUE) {
                throw new IOException("Cannot buffer entire body for content length: " + contentLength);
            }

            byte[] encryApiResultStr;
            try (f_2 bodyContent = responseBody.j()){
                encryApiResultStr = bodyContent.s();
                int contentBytes = encryApiResultStr.length;
                // 这里还可以做个判断，会判断传输数据字节数是否正确 如果下载不完整 直接返回失败
                if (!(contentLength == -1 || contentLength == contentBytes))
                    throw new IOException("Content-Length (" + contentLength + ") and stream length (" + contentBytes + ") disagree");
            }

            byte[] resultStrBytes = SecurityHelper.decryptAndDecompress(encryApiResultStr, CryptTools.getServerKey(),
                    null, CryptMethod.AES_ECB_HEX);
            String apiResultStr = new String(resultStrBytes);
            int endIndex = apiResultStr.lastIndexOf("}");
            apiResultStr = apiResultStr.substring(0, endIndex + 1);

            Reader reader = new StringReader(apiResultStr);
            d_2 gson = this.gson;
            i9.a_2 jsonReader = new i9.a_2(reader);
            jsonReader.b = gson.i;

            try {
                return adapter.a(jsonReader);
            } finally {
                reader.close();
                jsonReader.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ResponseBodyConverter(d_2 gson, x_2<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // 不声明受检异常地原样重新抛出
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
