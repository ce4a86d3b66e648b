/*
 * Stand-in for the key-value cloud service that version A of the app stores all its data in
 * (reached through com.tallavel.worktime.api.NetWorkRequest). The real service cannot be reached
 * here, so this small server keeps the records in memory and answers in the same shape.
 *
 * Run on its own:  java stubs/server/cloud/CloudServer.java 18080
 *
 * HTTP API (all answers are JSON, UTF-8, HTTP status 200; parameters come from the query string
 * and, for POST, from an application/x-www-form-urlencoded body):
 *   GET  /get?key=&table=&k=             {"retCode":"200","msg":"success","result":{"k":"..","v":".."}}
 *                                        or {"retCode":"20901","msg":"no data"} when k has nothing
 *   POST /put     key, table, k, v       {"retCode":"200","msg":"success"}  (v is Base64, padding optional)
 *   POST /del     key, table, k          {"retCode":"200","msg":"success"}
 *   GET  /tables?key=                    {"retCode":"200","msg":"success","result":["user",..]}
 *   GET  /page?key=&table=&page=&size=   {"retCode":"200","msg":"success","result":{"total":n,"data":[{"k":"..","v":".."},..]}}
 * Errors (empty key, table or k, bad Base64, bad page or size): {"retCode":"400","msg":".."};
 * unknown path: {"retCode":"404","msg":".."}.
 * The app key is required but does not scope the data: every key sees the same tables.
 * Keys k are kept as sent; v is kept decoded and answered as text. Pages start at 1.
 */
package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CloudServer {

    private final HttpServer server;
    private final ExecutorService executor;
    // table -> (k -> decoded v), both in first-write order; guarded by synchronized (tables)
    private final Map<String, Map<String, String>> tables = new LinkedHashMap<>();

    private CloudServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "cloud-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and starts serving. */
    public static CloudServer start(int port) {
        try {
            CloudServer cloudServer = new CloudServer(port);
            cloudServer.server.start();
            return cloudServer;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the cloud server on port " + port, e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        CloudServer cloudServer = start(port);
        System.out.println("cloud server on http://127.0.0.1:" + cloudServer.getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            Map<String, String> params = params(exchange);
            String path = exchange.getRequestURI().getPath();
            switch (path) {
                case "/get":
                    answer = get(params);
                    break;
                case "/put":
                    answer = put(params);
                    break;
                case "/del":
                    answer = del(params);
                    break;
                case "/tables":
                    answer = allTables(params);
                    break;
                case "/page":
                    answer = page(params);
                    break;
                default:
                    answer = fail("404", "unknown path " + path);
                    break;
            }
        } catch (RuntimeException e) {
            answer = fail("500", String.valueOf(e));
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String get(Map<String, String> params) {
        String error = require(params, "key", "table", "k");
        if (error != null) {
            return error;
        }
        String k = params.get("k");
        String v;
        synchronized (tables) {
            Map<String, String> records = tables.get(params.get("table"));
            v = records == null ? null : records.get(k);
        }
        if (v == null) {
            return fail("20901", "no data");
        }
        return "{\"retCode\":\"200\",\"msg\":\"success\",\"result\":" + record(k, v) + "}";
    }

    private String put(Map<String, String> params) {
        String error = require(params, "key", "table", "k");
        if (error != null) {
            return error;
        }
        if (params.get("v") == null) {
            return fail("400", "v is missing");
        }
        String v;
        try {
            v = new String(Base64.getDecoder().decode(params.get("v")), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return fail("400", "v is not Base64: " + e.getMessage());
        }
        synchronized (tables) {
            tables.computeIfAbsent(params.get("table"), t -> new LinkedHashMap<>()).put(params.get("k"), v);
        }
        return success();
    }

    private String del(Map<String, String> params) {
        String error = require(params, "key", "table", "k");
        if (error != null) {
            return error;
        }
        synchronized (tables) {
            Map<String, String> records = tables.get(params.get("table"));
            if (records != null) {
                records.remove(params.get("k"));
            }
        }
        return success();
    }

    private String allTables(Map<String, String> params) {
        String error = require(params, "key");
        if (error != null) {
            return error;
        }
        StringBuilder json = new StringBuilder("{\"retCode\":\"200\",\"msg\":\"success\",\"result\":[");
        synchronized (tables) {
            boolean first = true;
            for (String table : tables.keySet()) {
                json.append(first ? "" : ",").append(quote(table));
                first = false;
            }
        }
        return json.append("]}").toString();
    }

    private String page(Map<String, String> params) {
        String error = require(params, "key", "table", "page", "size");
        if (error != null) {
            return error;
        }
        int page;
        int size;
        try {
            page = Integer.parseInt(params.get("page").trim());
            size = Integer.parseInt(params.get("size").trim());
        } catch (NumberFormatException e) {
            return fail("400", "page and size must be numbers");
        }
        if (page < 1 || size < 1) {
            return fail("400", "page and size start at 1");
        }
        List<Map.Entry<String, String>> records;
        synchronized (tables) {
            Map<String, String> table = tables.get(params.get("table"));
            records = table == null ? new ArrayList<>() : new ArrayList<>(table.entrySet());
        }
        StringBuilder json = new StringBuilder("{\"retCode\":\"200\",\"msg\":\"success\",\"result\":{\"total\":")
                .append(records.size()).append(",\"data\":[");
        long from = (long) (page - 1) * size;
        for (long i = from; i < records.size() && i < from + size; i++) {
            Map.Entry<String, String> entry = records.get((int) i);
            json.append(i == from ? "" : ",").append(record(entry.getKey(), entry.getValue()));
        }
        return json.append("]}}").toString();
    }

    /** Returns an error answer naming the first empty or missing parameter, or null. */
    private static String require(Map<String, String> params, String... names) {
        for (String name : names) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                return fail("400", name + " is empty");
            }
        }
        return null;
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String record(String k, String v) {
        return "{\"k\":" + quote(k) + ",\"v\":" + quote(v) + "}";
    }

    private static String success() {
        return "{\"retCode\":\"200\",\"msg\":\"success\"}";
    }

    private static String fail(String retCode, String msg) {
        return "{\"retCode\":" + quote(retCode) + ",\"msg\":" + quote(msg) + "}";
    }

    /** JSON string literal of s. */
    private static String quote(String s) {
        StringBuilder out = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"':
                    out.append("\\\"");
                    break;
                case '\\':
                    out.append("\\\\");
                    break;
                case '\n':
                    out.append("\\n");
                    break;
                case '\r':
                    out.append("\\r");
                    break;
                case '\t':
                    out.append("\\t");
                    break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                        out.append(String.format("\\u%04x", (int) c));
                    } else {
                        out.append(c);
                    }
                    break;
            }
        }
        return out.append('"').toString();
    }
}
