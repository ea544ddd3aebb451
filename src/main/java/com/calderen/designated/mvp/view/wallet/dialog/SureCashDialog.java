/*
 * A confirmation dialog for a cash-out: it shows the amount, the fee and the masked phone, and
 * sends a code with a 60-second resend lock. setOnCodeListener must run before either button is
 * clicked, because both click handlers call the listener. The owner calls stopTimer when the
 * dialog goes away, which ends the countdown.
 */
package com.calderen.designated.mvp.view.wallet.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.TextView;

import com.calderen.base.ui.dialog.BaseDialog;
import com.calderen.designated.R;
import com.calderen.util.StringFormatUtil;

public class SureCashDialog extends BaseDialog {
    /**
     * The number passed to onSendCode on each send click; it is also shown masked in tv_phone.
     */
    private String phone;
    private OnCodeListener listener;
    private CountDownTimer timer;

    public interface OnCodeListener {
        void onSendCode(String phone);

        void onSure(String code);
    }

    public SureCashDialog(Context context) {
        super(context, R.layout.dialog_sure_cash);
        TextView sendCode = findViewById(R.id.tv_send_code);
        // Counts 60 s in 1 s ticks. With 45300 ms left, the integer division shows "45s". onFinish
        // re-enables the button and swaps in the resend label.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                sendCode.setEnabled(true);
                sendCode.setText("重新发送");
            }
        };
        // Disabling before start blocks repeat sends until onFinish. Each send restarts the full
        // 60 s.
        sendCode.setOnClickListener(v -> {
            listener.onSendCode(phone);
            sendCode.setEnabled(false);
            timer.start();
        });
        // The code is trimmed before it reaches onSure, so stray spaces around it are dropped.
        findViewById(R.id.tv_sure).setOnClickListener(v -> listener.onSure(((EditText) findViewById(R.id.et_code)).getText().toString().trim()));
    }

    public void setOnCodeListener(String phone, OnCodeListener listener) {
        this.phone = phone;
        this.listener = listener;
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码发送至 " + StringFormatUtil.formatMobile(phone));
    }

    /**
     * amount in fen.
     */
    public void setData(long amount, double bankRate) {
        ((TextView) findViewById(R.id.tv_amount)).setText("提现金额 ¥" + StringFormatUtil.formatMoney(amount / 100.0));
        ((TextView) findViewById(R.id.tv_fee)).setText("手续费 ¥" + StringFormatUtil.formatMoney(amount * bankRate / 100));
    }

    /**
     * After cancel, onFinish never runs, so a send button disabled mid-countdown stays disabled.
     */
    public void stopTimer() {
        timer.cancel();
    }
}
