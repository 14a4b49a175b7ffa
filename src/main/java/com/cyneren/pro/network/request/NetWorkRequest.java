package com.cyneren.pro.network.request;

import a6.wk0;

import com.cyneren.pro.entity.ResultData;

import fc.a_2;
import fc.n;
import fc.r_2;

import gc.h_2;

import ha.c_2;
import ha.k_2;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import mb.q_2;
import mb.u_2;

import nb.b_2;

import x9.d_2;
import x9.e_2;
import x9.f_2;
import x9.j_2;

public class NetWorkRequest {

    private static volatile NetWorkRequest sInstance;

    private u_2 client;

    private NetWorkApi api;


    public void clearCache() {
        try {
            client.b.b();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private NetWorkRequest() {
        if (api == null) {

            // 创建OkHttpClient
            u_2.a_2 clientBuilder = new u_2.a_2();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            // 三项超时时间均为60秒
            clientBuilder.r = b_2.b(60 * 1000L, unit);
            clientBuilder.s = b_2.b(60 * 1000L, unit);
            clientBuilder.t = b_2.b(60 * 1000L, unit);
            clientBuilder.f = true;
            client = new u_2(clientBuilder);

            // 接入OkHttpClient到Retrofit
            n platform = n.a;

            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();

            converterFactories.add(new a_2());
            if (client == null)
                throw new NullPointerException("client == null");
            u_2 callFactory = client;

            ConverterFactory factory = ConverterFactory.create();
            if (factory == null)
                throw new NullPointerException("factory == null");
            converterFactories.add(factory);

            callAdapterFactories.add(new h_2());

            q_2 baseUrl = null;
            try {
                q_2.a_2 urlBuilder = new q_2.a_2();
                urlBuilder.d(null, "https://api.backend.example");
                baseUrl = urlBuilder.a();
            } catch (IllegalArgumentException e) {
                // 解析失败时由下方的空值检查抛出异常
            }
            if (baseUrl == null) {
                throw new IllegalArgumentException("Illegal URL: https://api.backend.example");
            }
            List<String> pathSegments = baseUrl.f;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }

            // Make a defensive copy of the adapters and add the default Call adapter.
            ArrayList callAdapterFactories2 = new ArrayList<>(callAdapterFactories);
            Executor callbackExecutor = platform.b();
            callAdapterFactories2.add(platform.a(callbackExecutor));

            // Make a defensive copy of the converters.
            ArrayList converterFactories2 = new ArrayList<>(converterFactories);

            r_2 retrofit = new r_2(callFactory, baseUrl, converterFactories2, callAdapterFactories2, callbackExecutor);

            final Class<NetWorkApi> service = NetWorkApi.class;
            if (!service.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            } else if (service.getInterfaces().length > 0) {
                throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
            }

            api = (NetWorkApi) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new fc.q_2(retrofit, service));
        }
    }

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
    private static <T> x9.h_2<ResultData, T> handleObject(final Class<T> tClass) {
        return new x9.h_2<ResultData, T>() {

            @Override
            public x9.g_2<T> apply(d_2<ResultData> upstream) {
                ba.a_2 mapper = new ba.a_2<ResultData, x9.g_2<T>>() {

                    @Override
                    public x9.g_2<T> apply(ResultData baseEntity) {
                        if (baseEntity.getRespCode() == 200) {
                            String jsonStr = o9.d_2.c(baseEntity.getRespData());
                            return createObject(jsonStr, tClass);
                        } else {
                            // 非 200 时发出以响应码为消息的错误
                            Exception exception = new Exception(String.valueOf(baseEntity.getRespCode()));
                            da.a_2.c_2 errorSupplier = new da.a_2.c_2<>(exception);
                            return new ha.d_2<>(errorSupplier);
                        }
                    }

                };
                int bufferSize = x9.b_2.a;
                wk0.i(Integer.MAX_VALUE, "maxConcurrency");
                wk0.i(bufferSize, "bufferSize");
                // 上游为单值来源时直接映射，否则逐项展开
                d_2 flatMapped;
                if (upstream instanceof ea.b_2) {
                    Object scalar = ((ea.b_2) upstream).call();
                    if (scalar == null) {
                        flatMapped = c_2.a;
                    } else {
                        flatMapped = new k_2<>(mapper, scalar);
                    }
                } else {
                    flatMapped = new ha.e_2<>(upstream, mapper, bufferSize);
                }
                j_2 subscribeScheduler = ma.a_2.a;
                if (subscribeScheduler == null) {
                    throw new NullPointerException("scheduler is null");
                }
                ha.n subscribedOn = new ha.n<>(flatMapped, subscribeScheduler);
                y9.b_2 observeScheduler = y9.a_2.a;
                if (observeScheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                wk0.i(bufferSize, "bufferSize");
                return new ha.h_2<>(subscribedOn, observeScheduler, bufferSize);
            }
        };
    }

    public <T> d_2<T> getVpsList(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.getVpsList(bodyMap).b(handleObject(tClass));
    }

    /**
     * 客户端发配置消息
     */
    public <T> d_2<T> postConfig(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.postConfig(bodyMap).b(handleObject(tClass));
    }

    /**
     * 发送反馈
     */
    public <T> d_2<T> sendFeedBack(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.sendFeedBack(bodyMap).b(handleObject(tClass));
    }


    /**
     * 上报广告付费收入
     */
    public <T> d_2<T> uploadAdPaid(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.uploadAdPaid(bodyMap).b(handleObject(tClass));
    }


    /**
     * 上报服务器信息
     */
    public <T> d_2<T> uploadServer(Class<T> tClass, Map<String, Object> bodyMap) {
        return api.uploadServer(bodyMap).b(handleObject(tClass));
    }

    // T 为想要接受的类型  Object 是用来承接 ResultData 内部的 T 对象类型 所以 Object 的类型是和 T 有关系的
    private static <T> d_2<T> createObject(final String data, final Class<T> tClass) {
        f_2<T> source = new f_2<T>() {
            @Override
            public void subscribe(e_2<T> emitter) {
                ca.b_2 disposed = ca.b_2.DISPOSED;
                try {
                    Object object = o9.d_2.a(data, tClass);
                    ha.b_2.a_2 createEmitter = (ha.b_2.a_2) emitter;
                    if (object == null) {
                        createEmitter.a(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else if (createEmitter.get() != disposed) {
                        createEmitter.a.onNext(object);
                    }
                    if (createEmitter.get() != disposed) {
                        try {
                            createEmitter.a.onComplete();
                        } finally {
                            ca.b_2.f(createEmitter);
                        }
                    }
                } catch (Exception e) {
                    ((ha.b_2.a_2) emitter).a(e);
                }
            }
        };
        return new ha.b_2<>(source);
    }
}
