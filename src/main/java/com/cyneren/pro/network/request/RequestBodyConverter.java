/*
 * Turns a request body object into an encrypted payload for Retrofit. convert writes the value to
 * a JSON string with the TypeAdapter chosen by ConverterFactory and takes its UTF-8 bytes. It
 * passes that text, with the client key and signature from CryptTools, to
 * SecurityHelper.compressAndEncrypt in AES_ECB_HEX mode, and the returned bytes become the
 * RequestBody.
 */
package com.cyneren.pro.network.request;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.alnonor.aescrypt.CryptTools;
import com.cyneren.pro.network.crypt.CryptMethod;
import com.cyneren.pro.network.crypt.SecurityHelper;

import retrofit2.Converter;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;


public class RequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    private final TypeAdapter<T> adapter;

    @Override
    public RequestBody convert(T value) {

        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        try {
            adapter.write(jsonWriter, value);
        } catch (IOException e) {
            // Writing into an in-memory StringWriter is not expected to raise IOException, so one
            // is rethrown unchecked as an AssertionError.
            throw new AssertionError(e);
        }

        byte[] jsonBytes = new byte[0];
        String json = writer.toString();

        /*json字符串加密*/
        try {
            // If encoding fails, the error is only logged and jsonBytes stays empty, so the
            // request still goes out carrying an encrypted empty text.
            jsonBytes = json.getBytes("utf-8");
        } catch (Exception e) {
            Log.e("Iron Proxy", e.toString());
        }
        String publicKey = CryptTools.getClientKey();
        String signature = CryptTools.getSignature();
        // new String decodes with the platform default charset, which is UTF-8 on Android, so the
        // JSON text reaches the encryption step unchanged.
        byte[] contentByte = SecurityHelper.compressAndEncrypt(signature, new String(jsonBytes), publicKey,
                null, CryptMethod.AES_ECB_HEX);

        Log.i("Iron Proxy","request中传递的json数据："+value.toString());
        MediaType mediaType = MediaType.get("application/json; charset=utf-8");
        // The whole encrypted array, from offset 0 to its length, is sent with a JSON media type
        // even though its content is the encrypted output.
        return RequestBody.create(contentByte, mediaType, 0, contentByte.length);
    }


    public RequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
}
