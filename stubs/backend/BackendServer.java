// Stand-in for the app's backend (https://api.backend.example, the five NetWorkApi paths) and the
// geolocation service (http://ip-api.com/json): answers from the data files in the data directory
// (system property backend.data, default stubs/backend) and records what the app sends.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {

    /** NetWorkApi path → the name requests to it are recorded under. */
    private static final Map<String, String> PATHS = Map.of(
            "/k/FOmaSZsx/9q3", "vpsList",
            "/vFIH/uq/1aFaSZsx/z12z", "config",
            "/vZcq/jl8i/zTiaSZsx", "feedback",
            "/0/e/m3o5/PYjaSZsx/w8z", "adPaid",
            "/v9ytIa/7/Q8BaSZsx", "upload");

    /** The decrypted JSON bodies received, per name of {@link #PATHS}, oldest first. */
    private static final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();

    private static HttpsServer api;
    private static HttpServer location;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in listening on 127.0.0.1:443 and 127.0.0.1:80, data " + data(""));
    }

    /** Starts both servers on the loopback address; does nothing when they already run. */
    public static synchronized void start() throws Exception {
        if (api != null) {
            return;
        }
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        api = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        api.setHttpsConfigurator(new HttpsConfigurator(tls()));
        api.createContext("/", BackendServer::answer);
        api.setExecutor(Executors.newCachedThreadPool());
        location = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        location.createContext("/json", exchange -> reply(exchange, 200, Files.readAllBytes(data("location.json"))));
        api.start();
        location.start();
    }

    public static synchronized void stop() {
        if (api != null) {
            api.stop(0);
            location.stop(0);
            api = null;
        }
    }

    /** The recorded bodies for name ("vpsList", "config", "feedback", "adPaid", "upload"). */
    public static List<JsonObject> received(String name) {
        return received.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>());
    }

    private static Path data(String name) {
        return Path.of(System.getProperty("backend.data", "stubs/backend"), name);
    }

    // The certificate made by keytool at build time; the JVM trusts the same file (javax.net.ssl.trustStore).
    private static SSLContext tls() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        // The first provider's TLS: Conscrypt under Robolectric, else the JDK's.
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String name = PATHS.get(exchange.getRequestURI().getPath());
        if (name == null) {
            reply(exchange, 404, new byte[0]);
            return;
        }
        String json = open(exchange.getRequestBody().readAllBytes());
        if (json == null) {
            // Not sealed with the client key and signature: refused.
            reply(exchange, 403, new byte[0]);
            return;
        }
        received(name).add(JsonParser.parseString(json).getAsJsonObject());
        String respData = "{\"respCode\":200,\"respMessage\":\"received\"}";
        if (name.equals("vpsList") || name.equals("config")) {
            respData = Files.readString(data(name.equals("config") ? "config.json" : "nodes.json"));
        }
        reply(exchange, 200, seal("{\"respCode\":200,\"respMessage\":\"success\",\"respData\":" + respData + "}"));
    }

    // Request body: hex of AES/ECB (client key) of gzip of [signature length][signature][json].
    private static String open(byte[] body) {
        try {
            byte[] packed = new GZIPInputStream(new ByteArrayInputStream(
                    cipher(Cipher.DECRYPT_MODE, "client_key").doFinal(HexFormat.of().parseHex(new String(body, StandardCharsets.UTF_8))))).readAllBytes();
            String signature = new String(packed, 1, packed[0], StandardCharsets.UTF_8);
            if (!signature.equals(keys().getProperty("signature"))) {
                return null;
            }
            return new String(packed, 1 + packed[0], packed.length - 1 - packed[0], StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // Response body: hex of AES/ECB (server key) of gzip of the ResultData JSON.
    private static byte[] seal(String json) throws IOException {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (OutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try {
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, "server_key").doFinal(zipped.toByteArray());
            return HexFormat.of().formatHex(sealed).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static Cipher cipher(int mode, String keyName) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(keys().getProperty(keyName).getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    private static Properties keys() throws IOException {
        Properties keys = new Properties();
        try (InputStream in = Files.newInputStream(data("keys.properties"))) {
            keys.load(in);
        }
        return keys;
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
