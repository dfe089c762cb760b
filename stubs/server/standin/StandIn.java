/*
 * Stand-in for the servers that the app talks to and that can't be had here, in one small program:
 * - its DNS list service, https://dns-list.example/: a JSON array of panel base URLs (dnsList);
 * - its CDN, https://cdn.example/img/NAME and /api/qr/NAME: the image files in stubs/img;
 * - its trial service, https://cdn.example/api/test/{check,register,create}?device_id=ID: one test for
 *   each device that openTest let in, creating a trial account on the panel;
 * - an IPTV panel, http://127.0.0.1:PORT/player_api.php: checks the accounts that it holds and answers
 *   the lists of stubs/panel.json (or, for a list that it doesn't hold, the account's user_info).
 * stubs/hosts (-Djdk.net.hosts.file) points cdn.example and dns-list.example at this machine; HTTPS on
 * 127.0.0.1:443 uses the key in the JVM's trust store (-Djavax.net.ssl.trustStore, stubs/standin.p12).
 * By default it holds no account and lets no device take a test: only addAccount and openTest do.
 * Paths are relative to the project's root.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIn {
    private static final Path FOLDER = Paths.get("stubs");
    private static final Gson GSON = new Gson();

    /** What the DNS list service answers; start() adds the panel's URL. */
    public final List<String> dnsList = new CopyOnWriteArrayList<>();
    /** The panel's lists by action, read from stubs/panel.json. */
    public final JsonObject lists;

    /** The panel's accounts: user name to its user_info. */
    private final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    private final Set<String> openDevices = ConcurrentHashMap.newKeySet();
    private final Set<String> registeredDevices = ConcurrentHashMap.newKeySet();
    private HttpServer panel;
    private HttpsServer cdn;

    public StandIn() throws IOException {
        lists = GSON.fromJson(Files.readString(FOLDER.resolve("panel.json")), JsonObject.class);
    }

    public StandIn start() throws Exception {
        panel = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        panel.createContext("/player_api.php", this::playerApi);
        panel.start();
        dnsList.add(panelUrl());

        cdn = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        cdn.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        cdn.createContext("/", this::dnsList);
        cdn.createContext("/img/", this::image);
        cdn.createContext("/api/qr/", this::image);
        cdn.createContext("/api/test/", this::trial);
        cdn.start();
        return this;
    }

    public void stop() {
        if (cdn != null) {
            cdn.stop(0);
            panel.stop(0);
            cdn = null;
        }
    }

    public String panelUrl() {
        return "http://127.0.0.1:" + panel.getAddress().getPort() + "/";
    }

    /** Adds a panel account; expDate in seconds since the epoch, null for none. */
    public void addAccount(String username, String password, String status, Long expDate) {
        JsonObject info = new JsonObject();
        info.addProperty("username", username);
        info.addProperty("password", password);
        info.addProperty("auth", 1);
        info.addProperty("status", status);
        info.addProperty("exp_date", expDate == null ? null : expDate.toString());
        accounts.put(username, info);
    }

    /** Lets the device with this ID take its one test. */
    public void openTest(String deviceId) {
        openDevices.add(deviceId);
    }

    private SSLContext sslContext() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    private void playerApi(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        JsonObject info = accounts.get(String.valueOf(query.get("username")));
        if (info == null || !info.get("password").getAsString().equals(query.get("password"))) {
            send(exchange, 200, "{\"user_info\":{\"auth\":0}}");
            return;
        }
        String action = query.get("action");
        if (action != null && lists.has(action)) {
            send(exchange, 200, GSON.toJson(lists.get(action)));
        } else {
            JsonObject answer = new JsonObject();
            answer.add("user_info", info);
            send(exchange, 200, GSON.toJson(answer));
        }
    }

    private void dnsList(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals("/")) {
            send(exchange, 200, GSON.toJson(dnsList));
        } else {
            send(exchange, 404, "");
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = FOLDER.resolve("img").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, "");
            return;
        }
        String type = file.toString().endsWith(".jpg") ? "image/jpeg" : "image/png";
        send(exchange, 200, type, Files.readAllBytes(file));
    }

    /** check: may this device take its test; register: it takes it; create: its trial account. */
    private void trial(HttpExchange exchange) throws IOException {
        String device = String.valueOf(query(exchange).get("device_id"));
        switch (exchange.getRequestURI().getPath().substring("/api/test/".length())) {
            case "check":
                send(exchange, openDevices.contains(device) ? 200 : 403, "");
                break;
            case "register":
                boolean taken = openDevices.remove(device);
                if (taken) {
                    registeredDevices.add(device);
                }
                send(exchange, taken ? 200 : 403, "");
                break;
            case "create":
                if (!registeredDevices.remove(device)) {
                    send(exchange, 403, "");
                    break;
                }
                String username = "teste" + UUID.randomUUID().toString().substring(0, 6);
                String password = UUID.randomUUID().toString().substring(0, 8);
                addAccount(username, password, "Active", System.currentTimeMillis() / 1000 + 4 * 3600);
                JsonObject answer = new JsonObject();
                answer.addProperty("username", username);
                answer.addProperty("password", password);
                answer.addProperty("payUrl", "https://cdn.example/api/pay?device_id=" + device);
                send(exchange, 200, GSON.toJson(answer));
                break;
            default:
                send(exchange, 404, "");
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes)
            throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
