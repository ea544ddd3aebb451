/*
 * Shows a title over one clickable row per option and reports the tapped option to the listener.
 */
package com.calderen.base.ui.dialog;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calderen.base.ui.R;
import com.calderen.base.ui.bean.ChoiceCommonBean;

import java.util.List;

public class ChoiceCommonDialog extends BaseDialog {
    private OnCommonListener listener;

    public interface OnCommonListener {
        void onClick(ChoiceCommonBean bean);
    }

    public ChoiceCommonDialog(Context context) {
        super(context, R.layout.dialog_choice_common);
    }

    public void setData(String title, List<ChoiceCommonBean> data) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        LinearLayout rows = findViewById(R.id.ly_content);
        // Rows are appended, so calling setData again adds to the rows already present instead of
        // replacing them.
        for (ChoiceCommonBean bean : data) {
            TextView row = new TextView(getContext());
            row.setText(bean.getName());
            row.setTextSize(bean.getTextSize());
            row.setCompoundDrawablesWithIntrinsicBounds(bean.getIconRes(), 0, 0, 0);
            // Padding values are pixels, not density-independent units.
            row.setPadding(0, 24, 0, 24);
            row.setBackgroundResource(android.R.drawable.list_selector_background);
            // The listener is read when a row is tapped, so setOnCommonListener must be called
            // before any tap; tapping does not close the dialog.
            row.setOnClickListener(v -> listener.onClick(bean));
            rows.addView(row);
        }
    }

    public void setOnCommonListener(OnCommonListener listener) {
        this.listener = listener;
    }
}
