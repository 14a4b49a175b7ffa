/*
 * Builds one process-wide Retrofit client for NetWorkApi and offers each endpoint as a generic
 * call that unwraps the ResultData envelope into a type the caller chooses. The private
 * constructor sets OkHttp timeouts and retry, installs ConverterFactory and the RxJava 2 call
 * adapter, then creates the API proxy; getInstance creates that singleton lazily. Each public call
 * composes handleObject, which checks respCode, re-serialises respData to JSON and parses it as
 * the requested class. It runs the work on the io scheduler and delivers results on the Android
 * main thread.
 */
package com.cyneren.pro.network.request;

import app.tracking.JsonUtils;

import com.cyneren.pro.entity.ResultData;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.ObservableSource;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class NetWorkRequest {

    /**
     * volatile is required for the double-checked locking in getInstance, so that a thread reading
     * a non-null reference also sees the fields the constructor wrote.
     */
    private static volatile NetWorkRequest sInstance;

    private OkHttpClient client;

    private NetWorkApi api;


    /**
     * Evicts pooled connections so later requests open fresh ones; any exception is printed and
     * swallowed, so callers get no failure signal.
     */
    public void clearCache() {
        try {
            client.connectionPool().evictAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NetWorkRequest() {
        if (api == null) {

            // 创建OkHttpClient
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // 三项超时时间均为60秒
            clientBuilder.connectTimeout(60 * 1000L, unit);
            clientBuilder.readTimeout(60 * 1000L, unit);
            clientBuilder.writeTimeout(60 * 1000L, unit);
            // Lets OkHttp retry a request on its own after some connection failures before the
            // error reaches the Observable.
            clientBuilder.retryOnConnectionFailure(true);
            client = clientBuilder.build();

            // 接入OkHttpClient到Retrofit
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();

            // Retrofit.Builder.build() puts BuiltInConverters first.
            if (client == null)
                throw new NullPointerException("client == null");

            ConverterFactory factory = ConverterFactory.create();
            if (factory == null)
                throw new NullPointerException("factory == null");
            // This is the only converter added, and the built-in ones handle only raw body types,
            // so the Map request bodies and ResultData responses all go through the encrypted
            // path.
            converterFactories.add(factory);

            // Without this adapter Retrofit could not adapt the Observable return types declared
            // in NetWorkApi.
            callAdapterFactories.add(RxJava2CallAdapterFactory.create());

            HttpUrl baseUrl = null;
            try {
                baseUrl = HttpUrl.get("https://api.backend.example");
            } catch (IllegalArgumentException e) {
                // 解析失败时由下方的空值检查抛出异常
            }
            if (baseUrl == null) {
                throw new IllegalArgumentException("Illegal URL: https://api.backend.example");
            }
            List<String> pathSegments = baseUrl.pathSegments();
            // A base URL with no path normalises to "/", whose segment list is a single empty
            // string, so it passes; a base ending in a segment such as "/v1" would be rejected.
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            // Make a defensive copy of the adapters and add the default Call adapter.
            ArrayList callAdapterFactories2 = new ArrayList<>(callAdapterFactories);
            retrofitBuilder.callAdapterFactories().addAll(callAdapterFactories2);
            // build() adds the platform default Call adapter and callback executor.

            // Make a defensive copy of the converters.
            ArrayList converterFactories2 = new ArrayList<>(converterFactories);
            retrofitBuilder.converterFactories().addAll(converterFactories2);

            // Setting the client as call factory makes every endpoint use the timeouts and retry
            // setting configured above.
            Retrofit retrofit = retrofitBuilder.callFactory(client).baseUrl(baseUrl).build();

            final Class<NetWorkApi> service = NetWorkApi.class;
            if (!service.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            } else if (service.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }

            // Returns a dynamic proxy whose method calls are turned into HTTP requests from the
            // NetWorkApi annotations.
            api = retrofit.create(service);
        }
    }

    /**
     * The unlocked first test avoids locking once the instance exists; the second test inside the
     * lock stops two threads that both saw null from each building a client.
     */
    public static NetWorkRequest getInstance() {
        if (sInstance == null){
            synchronized (NetWorkRequest.class){
                if (sInstance == null){
                    sInstance = new NetWorkRequest();
                }
            }
        }

        return sInstance;
    }


    /**
     * 将返回类型为 ResultData 的结果转换成类型 T 返回 供调用者用，并切换订阅与接收的线程
     * @param tClass    转换类型
     */
    private static <T> ObservableTransformer<ResultData, T> handleObject(final Class<T> tClass) {
        return new ObservableTransformer<ResultData, T>() {

            @Override
            public ObservableSource<T> apply(Observable<ResultData> upstream) {
                Function<ResultData, ObservableSource<T>> mapper = new Function<ResultData, ObservableSource<T>>() {

                    @Override
                    public ObservableSource<T> apply(ResultData baseEntity) {
                        // Success means respCode exactly 200; respData is round-tripped through
                        // JSON so that a generically parsed payload can be rebuilt as tClass.
                        if (baseEntity.getRespCode() == 200) {
                            String jsonStr = JsonUtils.toJson(baseEntity.getRespData());
                            return createObject(jsonStr, tClass);
                        } else {
                            // 非 200 时发出以响应码为消息的错误
                            return Observable.error(new Exception(String.valueOf(baseEntity.getRespCode())));
                        }
                    }

                };
                // These flatMap arguments (delayErrors false, unbounded concurrency, default
                // buffer) match the plain overload, so an error from any inner Observable, such as
                // a non-200 code, ends the stream at once.
                int bufferSize = Observable.bufferSize();
                // 上游为单值来源时直接映射，否则逐项展开
                Observable<T> flatMapped = upstream.flatMap(mapper, false, Integer.MAX_VALUE, bufferSize);
                // subscribeOn moves the request and the parsing onto the io scheduler; observeOn
                // then hands items and errors to the main thread, where subscribers may touch UI
                // but must not block.
                Scheduler subscribeScheduler = Schedulers.io();
                if (subscribeScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                Observable<T> subscribedOn = flatMapped.subscribeOn(subscribeScheduler);
                Scheduler observeScheduler = AndroidSchedulers.mainThread();
                if (observeScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                return subscribedOn.observeOn(observeScheduler, false, bufferSize);
            }
        };
    }

    /**
     * Each wrapper composes a new transformer, and nothing is sent until the returned Observable
     * is subscribed, because Retrofit's RxJava adapter produces cold Observables.
     */
    public <T> Observable<T> getVpsList(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.getVpsList(bodyMap).compose(handleObject(tClass));
    }

    /**
     * 客户端发配置消息
     */
    public <T> Observable<T> postConfig(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.postConfig(bodyMap).compose(handleObject(tClass));
    }

    /**
     * 发送反馈
     */
    public <T> Observable<T> sendFeedBack(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.sendFeedBack(bodyMap).compose(handleObject(tClass));
    }


    /**
     * 上报广告付费收入
     */
    public <T> Observable<T> uploadAdPaid(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.uploadAdPaid(bodyMap).compose(handleObject(tClass));
    }


    /**
     * 上报服务器信息
     */
    public <T> Observable<T> uploadServer(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.uploadServer(bodyMap).compose(handleObject(tClass));
    }

    // T 为想要接受的类型  Object 是用来承接 ResultData 内部的 T 对象类型 所以 Object 的类型是和 T 有关系的
    private static <T> Observable<T> createObject(final String data, final Class<T> tClass) {
        ObservableOnSubscribe<T> source = new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) {
                try {
                    // A null result becomes an error because RxJava 2 does not allow null items.
                    T object = JsonUtils.fromJson(data, tClass);
                    if (object == null) {
                        emitter.onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else if (!emitter.isDisposed()) {
                        emitter.onNext(object);
                    }
                    // After onError the create emitter reports itself disposed, so onComplete is
                    // skipped and the subscriber sees only the error.
                    if (!emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                } catch (Exception e) {
                    // Parse exceptions from fromJson reach the subscriber as onError instead of
                    // escaping on the io thread.
                    emitter.onError(e);
                }
            }
        };
        return Observable.create(source);
    }
}
