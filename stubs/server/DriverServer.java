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
        token = str("token");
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

    public synchronized String getSmsCode() {
        return smsCode;
    }

    public synchronized Map<Long, Map<String, Object>> getContacts() {
        return new LinkedHashMap<>(contacts);
    }

    private String str(String key) {
        return data.getProperty(key);
    }

    private long num(String key) {
        return Long.parseLong(str(key));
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
                return ok(map("versionNum", str("version.num"), "versionCode", num("version.code"), "downloadUrl", str("version.url")));
            case "driver/logout":
                token = "logged-out-" + random.nextLong();
                return ok(null);
            case "driver/location":
                return ok(area(Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude"))));
            case "driver/detail":
                return ok(map("idCardStatus", num("cert.idCard"), "drivingCardStatus", num("cert.drivingCard")));
            case "driver/home":
                return ok(home());
            case "driver/online":
                if (balance < num("online.minBalance")) {
                    return fail(WALLET_AMOUNT_INSUFFICIENT, str("online.minBalance"));
                }
                if (!onLine) {
                    onLine = true;
                    onLineSince = System.currentTimeMillis();
                }
                return ok(null);
            case "driver/offline":
                onLineMinutes = onLineMinutes();
                onLine = false;
                return ok(null);
            case "driver/lockRoute":
                return onLine ? ok(null) : fail(500, "请先上线再开单");
            case "driver/colors":
                List<Object> colors = new ArrayList<>();
                for (String color : str("colors").split(",")) {
                    colors.add(map("name", color));
                }
                return ok(colors);
            case "driver/products":
                for (String product : str("products").split(",")) {
                    String[] f = product.split(":");
                    if (f[0].equals(p.get("adCode"))) {
                        return ok(map("id", Long.parseLong(f[1]), "name", f[2], "startPrice", Long.parseLong(f[3])));
                    }
                }
                return ok(null);
            case "driver/contact/save":
                if (!p.getOrDefault("phone", "").matches("1\\d{10}")) {
                    return fail(500, "请输入正确的手机号");
                }
                long id = p.containsKey("id") ? Long.parseLong(p.get("id")) : nextContactId++;
                contacts.put(id, map("id", id, "name", p.get("name"), "phone", p.get("phone")));
                return ok("保存成功");
            case "driver/contact/delete":
                return contacts.remove(Long.parseLong(p.get("id"))) != null ? ok("删除成功") : fail(500, "联系人不存在");
            case "driver/wallet/sendCode":
                smsCode = String.format("%06d", random.nextInt(1000000));
                System.out.println("SMS code for " + p.get("phone") + ": " + smsCode);
                return ok(null);
            case "driver/wallet/apply":
                return apply(Long.parseLong(p.get("amount")), p.get("withdrawalType"), p.get("code"));
            case "driver/alipay/authInfo":
                return ok("apiname=com.alipay.account.auth&app_id=" + str("alipay.appId") + "&target_id=" + p.get("onlyNo") + "&scope=kuaijie");
            case "driver/alipay/userInfo":
                if (p.getOrDefault("authCode", "").isEmpty()) {
                    return fail(500, "授权码无效");
                }
                return ok(map("userId", str("alipay.userId"), "nickName", str("alipay.nickName")));
            default:
                return fail(404, "接口不存在：" + path);
        }
    }

    private long onLineMinutes() {
        return onLineMinutes + (onLine ? (System.currentTimeMillis() - onLineSince) / 60000 : 0);
    }

    private Map<String, Object> home() {
        String[] task = str("home.task").split("\\|");
        return map("income", num("home.income"), "orderCount", num("home.orderCount"), "onlineTime", onLineMinutes(),
                "serviceTime", num("home.serviceTime"), "onLine", onLine, "messageNum", num("home.messageNum"),
                "message", str("home.message"), "currentOrder", task.length < 6 ? null : map("id", Long.parseLong(task[0]),
                        "typeName", task[1], "startupTime", Long.parseLong(task[2]), "departure", task[3], "destination", task[4], "amount", Long.parseLong(task[5])));
    }

    private String area(double latitude, double longitude) {
        for (String area : str("areas").split(",")) {
            String[] f = area.split(":");
            if (latitude >= Double.parseDouble(f[2]) && latitude < Double.parseDouble(f[3])
                    && longitude >= Double.parseDouble(f[4]) && longitude < Double.parseDouble(f[5])) {
                return f[0];
            }
        }
        return null;
    }

    private Object[] apply(long amount, String withdrawalType, String code) {
        String[] range = data.getProperty("withdraw." + withdrawalType, "0:0").split(":");
        if (smsCode == null || !smsCode.equals(code)) {
            return fail(500, "验证码错误");
        }
        if (timesLeft <= 0) {
            return fail(500, "今日提现次数已用完");
        }
        if (amount < Long.parseLong(range[0]) || amount > Long.parseLong(range[1])) {
            return fail(500, "提现金额不在可提现范围内");
        }
        if (amount > balance) {
            return fail(500, "可提现余额不足");
        }
        smsCode = null;
        balance -= amount;
        timesLeft--;
        return ok(null);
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
