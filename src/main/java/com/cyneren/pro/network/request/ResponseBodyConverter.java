/*
 * Reverses the request encryption for responses. convert reads the whole body into memory, checks
 * its length against Content-Length, and decrypts it with SecurityHelper.decryptAndDecompress
 * using the server key from CryptTools in AES_ECB_HEX mode. It then drops anything after the last
 * closing brace and parses the rest with the TypeAdapter from ConverterFactory. Any failure,
 * checked or not, is rethrown unchanged so that Retrofit delivers it to the caller's Observable.
 */
package com.cyneren.pro.network.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.alnonor.aescrypt.CryptTools;
import com.cyneren.pro.network.crypt.CryptMethod;
import com.cyneren.pro.network.crypt.SecurityHelper;

import retrofit2.Converter;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import okio.BufferedSource;

public class ResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    @Override
    public T convert(ResponseBody responseBody) {
        try {
            /*responseBody convert to string*/
            // 将ResponseBody转换成byte[]
            long contentLength = responseBody.contentLength();
            // A body longer than Integer.MAX_VALUE bytes cannot fit in a Java byte array, so it is
            // refused before any reading starts.
            if (contentLength > Integer.MAX_VALUE) {
                throw new IOException("Cannot buffer entire body for content length: " + contentLength);
            }

            byte[] encryptedBytes;
            // The try-with-resources closes the body source even when reading or the length check
            // throws.
            try (BufferedSource bodyContent = responseBody.source()){
                encryptedBytes = bodyContent.readByteArray();
                int contentBytes = encryptedBytes.length;
                // 这里还可以做个判断，会判断传输数据字节数是否正确 如果下载不完整 直接返回失败
                if (!(contentLength == -1 || contentLength == contentBytes))
                    throw new IOException("Content-Length (" + contentLength + ") and stream length (" + contentBytes + ") disagree");
            }

            byte[] resultStrBytes = SecurityHelper.decryptAndDecompress(encryptedBytes, CryptTools.getServerKey(),
                    null, CryptMethod.AES_ECB_HEX);
            String apiResultStr = new String(resultStrBytes);
            // Text after the last '}' is cut off, so "abc}xy" gives endIndex 3 and becomes "abc}";
            // with no '}' at all, endIndex is -1 and the string becomes empty before parsing.
            int endIndex = apiResultStr.lastIndexOf("}");
            apiResultStr = apiResultStr.substring(0, endIndex + 1);

            Reader reader = new StringReader(apiResultStr);
            com.google.gson.stream.JsonReader jsonReader = this.gson.newJsonReader(reader);

            try {
                return adapter.read(jsonReader);
            } finally {
                reader.close();
                jsonReader.close();
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as IOException leave convert, which declares
            // none, without wrapping them.
            throw rethrow(thrown);
        }
    }

    public ResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    // 不声明受检异常地原样重新抛出
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
