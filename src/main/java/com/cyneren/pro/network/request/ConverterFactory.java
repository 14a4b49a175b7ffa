/*
 * Supplies Retrofit with the Gson-based converters for request and response bodies in this
 * package. For each parameter or return type Retrofit asks about, it looks up a Gson TypeAdapter
 * for that type. It then wraps that adapter, with the shared Gson instance, in a
 * RequestBodyConverter or a ResponseBodyConverter, and those two classes put the encryption layer
 * around the JSON.
 */
package com.cyneren.pro.network.request;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import okhttp3.RequestBody;

public final class ConverterFactory extends Converter.Factory {

    private final Gson gson;

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit wrappedRetrofit) {
        // A TypeAdapter is fetched for whatever type Retrofit passes, and no annotation is
        // checked, so this factory claims every body type that Retrofit's built-in converters have
        // not already taken.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new RequestBodyConverter(this.gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit wrappedRetrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new ResponseBodyConverter(this.gson, adapter);
    }

    private ConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ConverterFactory create() {
        return create(new Gson());
    }

    /**
     * A null Gson is rejected here, so a bad setup fails when the client is built rather than on
     * the first request; the no-argument create passes a default Gson.
     */
    public static ConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        } else {
            return new ConverterFactory(gson);
        }
    }
}
