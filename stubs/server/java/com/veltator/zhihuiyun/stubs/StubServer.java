/*
 * Stand-in for the platform's data and sign-in server (not rebuilt): a small HTTP server on a free
 * loopback port that answers each request path, such as "Auth/LoginInternal" or "api/User/GetUserInfo",
 * with the JSON file for that path from a data folder, and keeps the requests it is sent.
 *
 * The data folder is the system property "zhihuiyun.server.data" (default stubs/server/data). A user's
 * own answers stand under users/<user>/<path>.json, where the user is the request's "UserID" header, or
 * the "UserName" of a login body; any other path is answered from <path>.json. A path with no file gets
 * 404. A test may set an answer of its own with put(). A settings object that a user saves with a
 * successful ".../UpdateSetting" is that user's ".../MySetting" answer until the server stops.
 */
package com.veltator.zhihuiyun.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {

    /** One request as the server saw it. */
    public static class Received {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final String userId;

        Received(String method, String path, String query, String body, String userId) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.userId = userId;
        }
    }

    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> saved = new ConcurrentHashMap<>();
    private final List<Received> received = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public StubServer() {
        this(dataFolder());
    }

    /** The data folder that the system property "zhihuiyun.server.data" names, or stubs/server/data. */
    static File dataFolder() {
        return new File(System.getProperty("zhihuiyun.server.data", "stubs/server/data"));
    }

    public StubServer(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts on a free loopback port and returns the base address for the "host_name" preference. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Answers the path with this JSON until the server stops. */
    public void put(String path, String json) {
        answers.put(path, json);
    }

    public List<Received> received() {
        return received;
    }

    /** The last request sent to the path, or null. */
    public Received last(String path) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).path.equals(path)) {
                return received.get(i);
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String user = exchange.getRequestHeaders().getFirst("UserID");
        if (user == null && body.startsWith("{")) {
            JSONObject json = JSON.parseObject(body);
            user = json.getString("UserName");
        }
        received.add(new Received(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body, user));

        String answer = answers.getOrDefault(path, saved.get(user + "/" + path));
        if (answer == null) {
            File file = new File(dataDir, "users/" + user + "/" + path + ".json");
            if (user == null || !file.isFile()) {
                file = new File(dataDir, path + ".json");
            }
            if (file.isFile()) {
                answer = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        if (path.endsWith("/UpdateSetting") && body.startsWith("{") && answer != null
                && JSON.parseObject(answer).getIntValue("StatusCode") == 200) {
            saved.put(user + "/" + path.replace("UpdateSetting", "MySetting"), "{\"StatusCode\":200,\"Result\":" + body + "}");
        }
        byte[] bytes = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
