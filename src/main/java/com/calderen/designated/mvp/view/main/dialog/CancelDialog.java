/*
 * A two-button dialog for cancelling an order. setContent fills the title, content and button
 * texts, and setData fills the trip and fee lines. The left button only closes the dialog; the
 * right one closes it, then notifies the listener.
 */
package com.calderen.designated.mvp.view.main.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calderen.base.ui.dialog.BaseDialog;
import com.calderen.designated.R;

public class CancelDialog extends BaseDialog {
    private OnCancelOrderListener onCancelOrderListener;

    public interface OnCancelOrderListener {
        void onCancel();
    }

    public CancelDialog(Context context) {
        super(context, R.layout.dialog_cancel);
        // Both click handlers are set once here; setContent only changes texts and visibility.
        findViewById(R.id.tv_left).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_right).setOnClickListener(v -> {
            // The dismiss comes first, so the dialog is already closing when the listener runs. A
            // missing listener is skipped.
            dismiss();
            if (onCancelOrderListener != null) {
                onCancelOrderListener.onCancel();
            }
        });
    }

    public void setContent(String title, String content, String left, String right) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvLeft = findViewById(R.id.tv_left);
        // An empty or null left label hides that button, leaving a single-button dialog.
        tvLeft.setVisibility(TextUtils.isEmpty(left) ? View.GONE : View.VISIBLE);
        tvLeft.setText(left);
        ((TextView) findViewById(R.id.tv_right)).setText(right);
    }

    /**
     * Fees arrive as ready strings and get 元 appended, so pass "12.50" for 1250 fen, not the raw
     * fen value.
     */
    public void setData(String startupTime, String departure, String destination, String idlingFee, String waitingFee, String totalFee) {
        ((TextView) findViewById(R.id.tv_detail)).setText("出发时间：" + startupTime + "\n出发地：" + departure + "\n目的地：" + destination
                + "\n空驶费：" + idlingFee + "元\n等待费：" + waitingFee + "元\n合计：" + totalFee + "元");
    }

    public void setOnCancelOrderListener(OnCancelOrderListener onCancelOrderListener) {
        this.onCancelOrderListener = onCancelOrderListener;
    }
}
