// Stand-in for the app's server: answers the calls of AppApi from stubs/server-data.json.
// Start: see README. Sessions live in memory: a logout ends one until the next start.

package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServerStub {
    private final HttpServer server;
    private final JsonObject data;

    public ServerStub(int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/server-data.json"), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/magazine/types", exchange -> answer(exchange, data.get("magazineTypes")));
        server.createContext("/api/version", exchange -> answer(exchange, data.get("version")));
        server.createContext("/api/tpy/account", exchange -> {
            JsonObject session = session(key(exchange));
            JsonObject account = new JsonObject();
            if (session != null) account.add("total", session.get("total"));
            answer(exchange, session == null ? null : account);
        });
        server.createContext("/api/logout", exchange -> {
            String key = key(exchange);
            JsonObject session = session(key);
            if (session != null) data.getAsJsonObject("sessions").remove(key);
            answer(exchange, session == null ? null : session.get("user"));
        });
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The session key of the request, SYSV_KY in its query; null when it names none. */
    private static String key(HttpExchange exchange) throws IOException {
        for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
            if (pair.startsWith("SYSV_KY=")) return URLDecoder.decode(pair.substring(8), "UTF-8");
        }
        return null;
    }

    private JsonObject session(String key) {
        JsonObject sessions = data.getAsJsonObject("sessions");
        return key != null && sessions.has(key) ? sessions.getAsJsonObject(key) : null;
    }

    /** A CommonResponse: code 0 with the data, or code 1 when there is none for the session. */
    private static void answer(HttpExchange exchange, JsonElement payload) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("resultCode", payload == null ? 1 : 0);
        result.addProperty("resultDesc", payload == null ? "会话已失效，请重新登录" : "成功");
        JsonObject response = new JsonObject();
        response.add("result", result);
        response.add("data", payload);
        byte[] body = new Gson().toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Listens on the port of the app's server-address setting. */
    public static void main(String[] args) throws IOException {
        String config = new String(Files.readAllBytes(Paths.get("src/main/res/values/config.xml")), StandardCharsets.UTF_8);
        Matcher url = Pattern.compile("name=\"http_url\">([^<]*)<").matcher(config);
        url.find();
        int port = URI.create(url.group(1)).getPort();
        new ServerStub(port);
        System.out.println("ServerStub listening on 127.0.0.1:" + port);
    }
}
