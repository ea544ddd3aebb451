/*
 * Stand-in for the driver platform server, which can't be reached here. A JDK-only HTTP server that
 * keeps one driver's state in memory, seeded from driver-server.properties beside this file, and
 * does the work of every endpoint the app's presenters call. Requests are form posts with the login
 * token in the "token" header; answers are {"code":200,"msg":...,"data":...}.
 * Start it from the repository root: java stubs/server/DriverServer.java [port]   (default 8080)
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.StringJoiner;

public class DriverServer {
    /** The app's DriverErrorCode.DRIVER_WALLET_AMOUNT_INSUFFICIENT. */
    public static final int WALLET_AMOUNT_INSUFFICIENT = 20001;
    public final Properties data = new Properties();
    private final Map<Long, Map<String, Object>> contacts = new LinkedHashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private String token;
    private long balance;
    private int timesLeft;
    private boolean onLine;
    private long onLineSince;
    private long onLineMinutes;
    private String smsCode;
    private long nextContactId = 1;

    public static void main(String[] args) throws IOException {
        int port = new DriverServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Driver platform stand-in on http://localhost:" + port + "/");
    }

    public int start(int port) throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream("stubs/server/driver-server.properties"), StandardCharsets.UTF_8)) {
            data.load(in);
        }
        token = data.getProperty("token");
        balance = num("wallet.balance");
        timesLeft = (int) num("withdraw.timesLeft");
        onLineMinutes = num("home.onlineTime");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized long getBalance() {
        return balance;
    }

    private long num(String key) {
        return Long.parseLong(data.getProperty(key));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        Object[] answer;
        synchronized (this) {
            answer = path.equals("app/version") || token.equals(exchange.getRequestHeaders().getFirst("token"))
                    ? route(path, params) : fail(401, "登录已失效，请重新登录");
        }
        byte[] out = json(map("code", answer[0], "msg", answer[1], "data", answer[2])).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object[] route(String path, Map<String, String> p) {
        switch (path) {
            case "app/version":
                return ok(map("versionNum", data.getProperty("version.num"), "versionCode", num("version.code"), "downloadUrl", data.getProperty("version.url")));
            case "driver/logout":
                token = "logged-out-" + random.nextLong();
                return ok(null);
            default:
                return fail(404, "接口不存在：" + path);
        }
    }

    private static Object[] ok(Object data) {
        return new Object[]{200, "成功", data};
    }

    private static Object[] fail(int code, String msg) {
        return new Object[]{code, msg, null};
    }

    private static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }

    private static String json(Object value) {
        if (value instanceof String) {
            return "\"" + ((String) value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
        }
        if (value instanceof Map) {
            StringJoiner object = new StringJoiner(",", "{", "}");
            ((Map<?, ?>) value).forEach((k, v) -> object.add(json(k) + ":" + json(v)));
            return object.toString();
        }
        if (value instanceof List) {
            StringJoiner array = new StringJoiner(",", "[", "]");
            ((List<?>) value).forEach(v -> array.add(json(v)));
            return array.toString();
        }
        return String.valueOf(value);
    }
}
