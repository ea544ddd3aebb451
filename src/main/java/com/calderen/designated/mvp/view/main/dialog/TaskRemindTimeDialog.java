/*
 * Shows a newly pushed order with a 20-second countdown. When it runs out, the dialog closes and
 * the listener's backClick runs; onClickGet closes it early and calls onTime instead. setData
 * fills every line from a PushNewOrderBean and restarts the countdown. It must run first, since
 * dismissing and onClickGet both cancel the timer it creates.
 */
package com.calderen.designated.mvp.view.main.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calderen.base.ui.dialog.BaseDialog;
import com.calderen.designated.R;
import com.calderen.designated.bean.pushMessage.PushNewOrderBean;
import com.calderen.util.DateUtils;
import com.calderen.util.StringFormatUtil;

import java.util.Locale;

public class TaskRemindTimeDialog extends BaseDialog {
    private static final int COUNT_SECONDS = 20;

    TextView tv_order_type;
    TextView tv_time;
    TextView tv_expense_type;
    TextView tv_price_type;
    TextView tv_amount;
    TextView tv_dest_length;
    TextView tv_total_time;
    TextView tv_total_length;
    TextView tv_start_address;
    TextView tv_end_address;
    TextView tv_count;

    private OnOrderTimeListener onOrderTimeListener;
    private CountDownTimer timer;

    public interface OnOrderTimeListener {
        void onTime();

        void backClick();
    }

    public TaskRemindTimeDialog(Context context) {
        super(context, R.layout.dialog_task_remind_time);
        ButterKnife.bind(this);
        // Any dismissal stops the countdown, so onFinish cannot fire after the dialog is gone.
        setOnDismissListener(dialog -> timer.cancel());
    }

    public void setOnOrderTimeListener(OnOrderTimeListener onOrderTimeListener) {
        this.onOrderTimeListener = onOrderTimeListener;
    }

    public void setData(PushNewOrderBean bean) {
        tv_order_type.setText(bean.orderTypeName);
        tv_time.setText(DateUtils.formateDate("MM月dd日 HH:mm", bean.startupTime));
        tv_expense_type.setText(bean.expenseTypeName);
        tv_price_type.setText(bean.priceTypeName);
        // amount is in fen: 2350 becomes 23.5 before formatMoney2.
        tv_amount.setText("预估" + StringFormatUtil.formatMoney2(bean.amount / 100.0) + "元");
        // Time is rounded up to whole minutes: 130 gives 130/60 ≈ 2.17, shown as 3分钟.
        tv_dest_length.setText("距您" + km(bean.getMi()) + "，约" + (int) Math.ceil(bean.getTime() / 60) + "分钟");
        tv_total_length.setText("全程" + km(bean.estimatedDistance));
        tv_total_time.setText("约" + bean.estimatedDuration + "分钟");
        tv_start_address.setText("起：" + bean.departureName);
        tv_end_address.setText("终：" + (bean.getDestinationName() == null ? "" : bean.getDestinationName()));
        // Cancelling the old timer keeps a repeated setData from running two countdowns that would
        // both call backClick.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(COUNT_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up to whole seconds: 19,400 ms left shows 20s, not 19s.
                tv_count.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                dismiss();
                onOrderTimeListener.backClick();
            }
        }.start();
    }

    /**
     * Metres to kilometres with one decimal: 1500 gives 1.5公里. Locale.CHINA keeps the decimal
     * separator a dot.
     */
    private static String km(int metres) {
        return String.format(Locale.CHINA, "%.1f公里", metres / 1000f);
    }

    public void onClickGet(View view) {
        // Cancelling first ensures onFinish cannot also report backClick for an accepted order.
        timer.cancel();
        dismiss();
        onOrderTimeListener.onTime();
    }
}
