package com.cyneren.pro.network.request;

import c9.d_2;
import c9.x_2;

import fc.e_2;
import fc.r_2;

import h9.a_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import mb.b0_2;
import mb.y;

public final class ConverterFactory extends e_2.a_2 {

    private final d_2 gson;

    @Override
    public e_2<?, y> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, r_2 wrappedRetrofit) {
        x_2 adapter = this.gson.c(new a_2(type));
        return new RequestBodyConverter(this.gson, adapter);
    }

    @Override
    public e_2<b0_2, ?> responseBodyConverter(Type type, Annotation[] annotations, r_2 wrappedRetrofit) {
        x_2 adapter = this.gson.c(new a_2(type));
        return new ResponseBodyConverter(this.gson, adapter);
    }

    private ConverterFactory(d_2 gson) {
        this.gson = gson;
    }

    public static ConverterFactory create() {
        return create(new d_2());
    }

    public static ConverterFactory create(d_2 gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        } else {
            return new ConverterFactory(gson);
        }
    }
}
