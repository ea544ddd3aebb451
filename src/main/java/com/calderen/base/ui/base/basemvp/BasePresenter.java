/*
 * Holds the view an activity attaches and wraps HttpUtil so answers reach that view only while it
 * is attached.
 */
package com.calderen.base.ui.base.basemvp;

import com.calderen.base.http.HttpUtil;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    protected <T> void post(String path, Map<String, Object> params, Type type, HttpUtil.Success<T> success, HttpUtil.Fail fail) {
        HttpUtil.post(path, params, type, (T data) -> {
            // Checked when the answer arrives on the main thread, not when the request is sent, so
            // a request made before detachView is dropped without a callback.
            if (mView != null) {
                success.onSuccess(data);
            }
        }, (isNetError, code, msg) -> {
            if (mView != null) {
                fail.onFail(isNetError, code, msg);
            }
        });
    }

    /**
     * Builds an insertion-ordered map from alternating names and values, e.g. params("id", 5,
     * "name", "a") gives {id=5, name=a}. An odd count throws ArrayIndexOutOfBoundsException, a
     * non-String name throws ClassCastException, and a repeated name keeps the last value.
     */
    public static Map<String, Object> params(Object... namesAndValues) {
        Map<String, Object> params = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return params;
    }
}
