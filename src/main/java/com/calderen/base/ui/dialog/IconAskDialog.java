/*
 * Two-button question dialog with an optional icon, a title and HTML content. Each button
 * dismisses the dialog and then calls the left or right listener method. setContent fills the
 * views and hides the parts left empty.
 */
package com.calderen.base.ui.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calderen.base.ui.R;

public class IconAskDialog extends BaseDialog {
    private OnIconListener listener;

    public interface OnIconListener {
        void onLeft();

        void onRight();
    }

    public IconAskDialog(Context context) {
        super(context, R.layout.dialog_icon_ask);
        // The listener is looked up when a button is tapped, so it may be set after construction.
        findViewById(R.id.tv_left).setOnClickListener(v -> onButton(true));
        findViewById(R.id.tv_right).setOnClickListener(v -> onButton(false));
    }

    private void onButton(boolean left) {
        // Dismissal happens before the callback, and also when no listener is set.
        dismiss();
        if (listener != null) {
            if (left) {
                listener.onLeft();
            } else {
                listener.onRight();
            }
        }
    }

    public void setContent(String title, String content, String left, String right, int iconRes, int leftBg, int rightBg) {
        ImageView icon = findViewById(R.id.iv_icon);
        // 0 is the no-icon value: the image view is hidden and its image left unchanged.
        icon.setVisibility(iconRes == 0 ? View.GONE : View.VISIBLE);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(content == null ? "" : content));
        TextView tvLeft = findViewById(R.id.tv_left);
        // A null or empty left label hides the left button, giving a one-button dialog; the right
        // button's visibility is not changed here.
        tvLeft.setVisibility(TextUtils.isEmpty(left) ? View.GONE : View.VISIBLE);
        tvLeft.setText(left);
        tvLeft.setBackgroundResource(leftBg);
        TextView tvRight = findViewById(R.id.tv_right);
        tvRight.setText(right);
        tvRight.setBackgroundResource(rightBg);
    }

    public void setOnOfflineListener(OnIconListener listener) {
        this.listener = listener;
    }

    public void setCancelOutSide(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
    }

    /**
     * Whether back closes the dialog, and whether a touch outside closes it.
     */
    public void setCancelType(boolean cancelable, boolean cancelOutSide) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOutSide);
    }
}
