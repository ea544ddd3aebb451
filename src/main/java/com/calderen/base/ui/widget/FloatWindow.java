/*
 * Shows a small overlay label at the middle of the right screen edge that reads online or offline,
 * blue or grey, from the application's isOnLine flag. The constructor builds and attaches the view
 * and registers on EventBus. Each status-update event re-reads the flag. close() must be called to
 * unregister and detach.
 */
package com.calderen.base.ui.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatWindow {
    private final WindowManager windowManager;
    private final TextView view;

    public FloatWindow(Context context) {
        // The application context keeps the overlay from referencing any activity.
        Context app = context.getApplicationContext();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        view = new TextView(app);
        view.setPadding(24, 12, 24, 12);
        view.setTextColor(0xFFFFFFFF);
        // TYPE_APPLICATION_OVERLAY needs API 26 and the draw-over-other-apps permission, else
        // addView fails. FLAG_NOT_FOCUSABLE leaves key input to the windows below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // Rendering before addView means the first frame already shows the current state.
        render();
        windowManager.addView(view, params);
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode runs this on the UI thread, which the TextView needs. Events of any other
     * type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EventBusBean event) {
        if (event.getType().equals("SETVEVER_EVENT_FLOAT_WINDOW_UPDATE_STATUS")) {
            render();
        }
    }

    private void render() {
        boolean onLine = ServeverBaseApplication.getInstance().isOnLine();
        view.setText(onLine ? "在线" : "离线");
        view.setBackgroundColor(onLine ? 0xFF0563E7 : 0xFF888888);
    }

    /**
     * Undoes both constructor steps; until then EventBus keeps this object reachable and the
     * overlay stays on screen.
     */
    public void close() {
        EventBus.getDefault().unregister(this);
        windowManager.removeView(view);
    }
}
