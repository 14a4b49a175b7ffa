/*
 * Checks that a config answer the app cannot open ends the request with an error and leaves the
 * stored config and node list as they were. Before the test runs, the running backend's root
 * handler is replaced through reflection. The new handler gzips a success JSON, encrypts it with
 * Cryptor under CryptTools.getClientKey() in AES_ECB_HEX mode, hex-encodes the encrypted bytes and
 * counts each answer it sends. The test posts a config request and drives the app until the
 * request's observer has failed, the handler has answered at least three times and one node
 * remains.
 */
package com.cyneren.pro.network;

import static org.junit.Assert.*;

import app.tracking.SharedPrefs;
import backend.BackendServer;
import com.alnonor.aescrypt.CryptTools;
import com.cyneren.pro.AppDriver;
import com.cyneren.pro.common.AppStateManager;
import com.cyneren.pro.entity.ConfigData;
import com.cyneren.pro.network.crypt.CryptMethod;
import com.cyneren.pro.network.crypt.Cryptor;
import com.cyneren.pro.network.request.NetWorkRequest;
import com.sun.net.httpserver.HttpServer;
import io.reactivex.observers.TestObserver;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnsealedAnswerTest {
    static final AtomicInteger answered = new AtomicInteger();

    @BeforeClass
    public static void backendSealingWithTheWrongKey() throws Exception {
        AppDriver.startBackend();
        // The server is reached through the private static field api, so BackendServer must keep
        // that field under that name and type; otherwise getDeclaredField or the cast throws, and
        // every test in the class fails.
        Field field = BackendServer.class.getDeclaredField("api");
        field.setAccessible(true);
        HttpServer api = (HttpServer) field.get(null);
        // The old context is removed first because createContext throws IllegalArgumentException
        // for a path that is already bound. removeContext also throws if startBackend did not bind
        // "/".
        api.removeContext("/");
        api.createContext("/", exchange -> {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                gzip.write("{\"respCode\":200,\"respMessage\":\"success\",\"respData\":{}}".getBytes());
            }
            byte[] sealed = Cryptor.encrypt(zipped.toByteArray(), CryptTools.getClientKey(), null, CryptMethod.AES_ECB_HEX);
            byte[] body = HexFormat.of().formatHex(sealed).getBytes();
            // Passing the exact body length makes the server send a fixed Content-Length instead
            // of a chunked body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            // Counted only after the whole body has been written.
            answered.incrementAndGet();
        });
    }

    // Rule: an answer the app cannot decrypt fails the request's observer; no config or node list is stored, the built-ins stay.
    @Test
    public void undecryptableAnswerFailsAndStoresNothing() {
        TestObserver<ConfigData> config = NetWorkRequest.getInstance().postConfig(ConfigData.class, new HashMap<>()).test();
        AppDriver app = new AppDriver();
        // All three conditions must hold in the same check: one error on the observer, at least
        // three answers from the handler, and a single node in the list.
        assertTrue(app.runUntil(() -> config.errorCount() == 1 && answered.get() >= 3
                && AppStateManager.get().nodeDetailList.size() == 1, 20_000));
        // Runs the app a little longer after the condition holds, so that a late value or a late
        // write to the stores would still fail the checks below.
        app.run(500);
        assertEquals(0, config.valueCount());
        assertEquals("", SharedPrefs.get("", "iron_config"));
        assertEquals("", SharedPrefs.get("", "app_node_list"));
        assertEquals("node.vpn-gateway.example", AppStateManager.get().nodeDetailList.get(0).getServerIp());
        // The obtain gap time must still be 60 after the failed answer.
        assertEquals(60, AppStateManager.Companion.loadConfig().getGetObtainGapTime());
    }
}
