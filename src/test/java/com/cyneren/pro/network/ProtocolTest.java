/*
 * Checks the request protocol against the local backend, started once for the class. It tests
 * SecurityHelper's seal and open functions on their own, a full request sent through
 * NetWorkRequest, and a hand-built request sealed under another key. received searches
 * BackendServer's record of "config" requests for a body with a matching probe, so each test tags
 * its body with its own probe value.
 */
package com.cyneren.pro.network;

import static org.junit.Assert.*;

import backend.BackendServer;
import com.alnonor.aescrypt.CryptTools;
import com.cyneren.pro.AppDriver;
import com.cyneren.pro.entity.ConfigData;
import com.cyneren.pro.network.crypt.CryptMethod;
import com.cyneren.pro.network.crypt.SecurityHelper;
import com.cyneren.pro.network.request.NetWorkRequest;
import com.google.gson.JsonObject;
import io.reactivex.observers.TestObserver;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTest {
    @BeforeClass
    public static void backend() {
        AppDriver.startBackend();
    }

    private static boolean received(String probe) {
        // Bodies without a "probe" field are skipped, and the match is on the field's string
        // value.
        Predicate<JsonObject> sent = body -> body.has("probe") && probe.equals(body.get("probe").getAsString());
        return BackendServer.received("config").stream().anyMatch(sent);
    }

    // The crypt package's compress-and-encrypt round trip in each output form and with an IV; a wrong key or IV mode, or a token too long for its length byte, is refused.
    @Test
    public void compressAndEncryptRoundTrip() {
        String key = CryptTools.getClientKey();
        for (CryptMethod method : new CryptMethod[] {CryptMethod.AES_ECB_HEX, CryptMethod.AES_ECB_BASE64, CryptMethod.AES_ECB_BYTES}) {
            byte[] sealed = SecurityHelper.compressAndEncrypt("sig", "{\"a\":1}", key, null, method);
            assertEquals("\3sig{\"a\":1}", new String(SecurityHelper.decryptAndDecompress(sealed, key, null, method)));
        }
        byte[] hex = SecurityHelper.compressAndEncrypt("sig", "{}", key, null, CryptMethod.AES_ECB_HEX);
        // Hex output is made of whole 32-character groups, each one a 16-byte AES block.
        assertTrue(new String(hex).matches("([0-9a-f]{32})+"));
        // Opening with the server key instead gives null rather than an exception.
        assertNull(SecurityHelper.decryptAndDecompress(hex, CryptTools.getServerKey(), null, CryptMethod.AES_ECB_HEX));
        byte[] des = SecurityHelper.compressAndEncrypt("s", "x", "8bytekey", "initvect", CryptMethod.DES_CBC_BASE64);
        assertEquals("\1sx", new String(SecurityHelper.decryptAndDecompress(des, "8bytekey", "initvect", CryptMethod.DES_CBC_BASE64)));
        // An IV given to the ECB method is refused, and so is a missing IV for the CBC method.
        assertThrows(RuntimeException.class, () -> SecurityHelper.compressAndEncrypt("s", "x", key, "initvect", CryptMethod.AES_ECB_HEX));
        assertThrows(RuntimeException.class, () -> SecurityHelper.decryptAndDecompress(des, "8bytekey", null, CryptMethod.DES_CBC_BASE64));
        // A 256-character signature doesn't fit in one length byte, whose largest value is 255.
        assertThrows(IllegalArgumentException.class, () -> SecurityHelper.compressAndEncrypt("s".repeat(256), "x", key, null, CryptMethod.AES_ECB_HEX));
    }

    // Rule: the app's request (client key, signature) reaches the backend intact; the answer opens under the server key.
    @Test
    public void appRequestAndAnswerRoundTrip() {
        Map<String, Object> body = new HashMap<>();
        body.put("probe", "round-trip");
        // test() subscribes at once. runUntil then drives the app for up to 20,000 ms until the
        // single answer arrives.
        TestObserver<ConfigData> answer = NetWorkRequest.getInstance().postConfig(ConfigData.class, body).test();
        assertTrue(new AppDriver().runUntil(() -> answer.valueCount() == 1, 20_000));
        assertEquals(30, answer.values().get(0).getGetObtainGapTime());
        assertTrue(received("round-trip"));
    }

    // Rule: a request sealed under a wrong client key is refused by the backend (403) and not recorded.
    @Test
    public void wrongKeyIsRefused() throws Exception {
        // The body carries the app's own signature but is sealed under a different client key and
        // posted straight through OkHttp, bypassing NetWorkRequest.
        byte[] sealed = SecurityHelper.compressAndEncrypt(CryptTools.getSignature(), "{\"probe\":\"wrong\"}", "wrong-client-key",
                null, CryptMethod.AES_ECB_HEX);
        Request request = new Request.Builder().url("https://api.backend.example/vFIH/uq/1aFaSZsx/z12z")
                .post(RequestBody.create(sealed, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(403, response.code());
        }
        assertFalse(received("wrong"));
    }
}
