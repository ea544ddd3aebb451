/*
 * Runs each form POST on a shared thread pool and hands one callback back to the main thread:
 * success with the converted data, or failure. The context, full URL and token are read on the
 * calling thread before the work is queued, so a token saved afterwards does not change a request
 * already made. A counter tracks requests whose answer has not yet been handed to the main thread.
 * BasePresenter wraps the callbacks so answers are dropped once its view is detached.
 */
package com.calderen.base.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.bean.EventBusBean;
import com.calderen.util.SpecialSpUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Form posts with the login token, answered on the main thread. The server answers
 * {"code":200,"msg":...,"data":...}; another code fails, and 401 also posts TOKEN_OUT_TIME.
 */
public class HttpUtil {
    /**
     * Preference key under which the base server URL is stored.
     */
    public static final String SERVER_URL = "SERVER_URL";
    private static final Gson GSON = new Gson();
    /**
     * Cached pool: each request reuses an idle thread or gets a new one, so simultaneous posts do
     * not wait behind each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Incremented before the work is queued and decremented after the answer is posted to the main
     * looper, not after the callback has run.
     */
    private static final AtomicInteger PENDING = new AtomicInteger();

    public interface Success<T> {
        void onSuccess(T data);
    }

    public interface Fail {
        void onFail(boolean isNetError, int code, String msg);
    }

    public static String getServerUrl(Context context) {
        return SpecialSpUtil.getString(context, SERVER_URL, "http://localhost:8080/");
    }

    /**
     * Requests still in flight, e.g. 2 after two posts whose answers have not yet been handed to
     * the main looper.
     */
    public static int pending() {
        return PENDING.get();
    }

    public static <T> void post(String path, Map<String, Object> params, Type type, Success<T> success, Fail fail) {
        Context context = ServeverBaseApplication.getInstance();
        String url = getServerUrl(context) + path;
        String token = SpecialSpUtil.getToken(context);
        // Callbacks are posted here so they may touch views.
        Handler main = new Handler(Looper.getMainLooper());
        PENDING.incrementAndGet();
        EXECUTOR.execute(() -> {
            Runnable answer;
            try {
                // Joins key=value pairs with &; only values are URL-encoded, keys go in as given,
                // and a null value is sent as the text null. For example {versionCode=12, name=a
                // b} becomes versionCode=12&name=a+b. A null map sends an empty body.
                StringJoiner form = new StringJoiner("&");
                if (params != null) {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        form.add(entry.getKey() + "=" + URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                // Enabling output makes HttpURLConnection send the body and switch the request
                // method to POST.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("token", token);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                JsonObject body;
                // HttpURLConnection throws from getInputStream for HTTP error statuses, so such
                // replies reach the catch block as network errors and are never parsed.
                try (Reader in = new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8)) {
                    body = JsonParser.parseReader(in).getAsJsonObject();
                }
                // A reply without a code or msg field throws here and is also reported as a
                // network error.
                int code = body.get("code").getAsInt();
                String msg = body.get("msg").getAsString();
                if (code == 200) {
                    // Gson converts the data element to the requested type; a missing or JSON null
                    // data gives the success callback null.
                    T data = GSON.fromJson(body.get("data"), type);
                    answer = () -> success.onSuccess(data);
                } else {
                    if (code == 401) {
                        // Posted from the worker thread, ahead of the failure callback that is
                        // still to reach the main thread.
                        EventBus.getDefault().post(new EventBusBean("TOKEN_OUT_TIME", msg));
                    }
                    answer = () -> fail.onFail(false, code, msg);
                }
            } catch (Exception e) {
                // Any exception, whether from connecting, parsing or conversion, becomes a failure
                // with isNetError true, code -1 and a fixed message.
                answer = () -> fail.onFail(true, -1, "网络连接失败，请稍后重试");
            }
            main.post(answer);
            PENDING.decrementAndGet();
        });
    }
}
