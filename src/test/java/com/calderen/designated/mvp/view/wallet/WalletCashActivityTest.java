/*
 * Tests the withdrawal screen, opened with a WalletInfoBean parsed from JSON. FAST is an
 * instant-withdrawal plugin with two agents and their limits in hundredths, BANK is a bank-card
 * plugin, and CARD holds the card fields added to the driver wallet. Checks cover the rendered
 * limits, amount validation enabling submit, picking a platform, Alipay authorisation, the
 * all-amount shortcut, submit with an SMS code against the test server, adding a bank card and the
 * closed-hours tip.
 */
package com.calderen.designated.mvp.view.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.calderen.DriverAppTest;
import com.calderen.designated.R;
import com.calderen.designated.bean.wallet.WalletInfoBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class WalletCashActivityTest extends DriverAppTest {
    private static final String FAST = "{withdrawType:1,withdrawAgents:[1,2],autoWithdrawalItems:["
            + "{withdrawAgent:1,minAmount:10,maxAmount:500000},{withdrawAgent:2,minAmount:3000,maxAmount:200000}]}";
    private static final String BANK = "{withdrawType:2}";
    private static final String CARD = ",bankNo:'1234',bankName:'B',cardHolderName:'H'";

    /**
     * The wallet string is spliced inside driverWallet after the 128800 balance, so it must be
     * empty or start with a comma. 128800 in hundredths shows as ¥1288.00.
     */
    private static WalletInfoBean bean(String plugin, String wallet, boolean canCash) {
        return new Gson().fromJson("{applyTip:'T',canCash:" + canCash + ",availableWithdrawalTimes:3,"
                + "driverWallet:{totalBalanceAmount:128800" + wallet + "},plugin:" + plugin + "}", WalletInfoBean.class);
    }

    private WalletCashActivity open(String plugin, String wallet, boolean canCash) {
        Intent i = new Intent(app, WalletCashActivity.class);
        return Robolectric.buildActivity(WalletCashActivity.class, i.putExtra("walletInfoBean", bean(plugin, wallet, canCash))).setup().get();
    }

    /**
     * Authorisation finishes asynchronously, so this polls up to 999 times before asserting the
     * toast, sleeping 5 ms and draining the server each round.
     */
    private static void untilToast(String expected) throws Exception {
        for (int i = 0; i < 999 && !expected.equals(toast()); i++) {
            Thread.sleep(5);
            awaitServer();
        }
        assertEquals(expected, toast());
    }

    private static boolean enabled(Activity a) {
        return a.findViewById(R.id.tv_submit).isEnabled();
    }

    private static boolean gone(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.GONE;
    }

    @Test
    public void rendersFastPage() {
        WalletCashActivity a = open(FAST, "", true);
        assertTrue(gone(a, R.id.ly_bank) && gone(a, R.id.ly_apply_tip));
        assertEquals("可提现金额 ¥1288.00", text(a, R.id.tv_balance_amount));
        assertEquals("当日剩余可提现 3次", text(a, R.id.tv_limit_times));
        // The upper limit is agent 1's maxAmount of 500000, shown as 5000.0元.
        assertEquals("提现金额不能小于0.3元，不能大于5000.0元", text(a, R.id.tv_rang));
    }

    @Test
    public void amountOutOfRange() {
        WalletCashActivity a = open(FAST, "", true);
        TextView money = a.findViewById(R.id.et_money);
        // Below the 0.3 minimum, one cent over the 1288.00 balance, empty, and a lone dot all keep
        // submit disabled. The field then shows the warning colour.
        for (String s : new String[]{"0.29", "1288.01", "", "."}) {
            money.setText(s);
            assertFalse(s, enabled(a));
        }
        assertEquals(a.getColor(R.color.color_FF5026), money.getCurrentTextColor());
        // Input with more than two decimals is cut, so 0.305 becomes 0.30, which is in range and
        // enables submit.
        money.setText("0.305");
        assertEquals("0.30", money.getText().toString());
        assertTrue(enabled(a));
    }

    @Test
    public void pickWeChat() {
        WalletCashActivity a = open(FAST, "", true);
        click(a, R.id.ly_select_platform);
        Dialog d = ShadowDialog.getLatestDialog();
        ((ViewGroup) d.findViewById(R.id.ly_content)).getChildAt(2).performClick();
        // The third dialog row selects WeChat, hides Alipay authorisation and switches to agent
        // 2's limits: 3000 and 200000 become 30.0 and 2000.0元.
        assertEquals("微信", text(a, R.id.tv_fast_type));
        assertTrue(gone(a, R.id.rl_auth));
        assertEquals("提现金额不能小于30.0元，不能大于2000.0元", text(a, R.id.tv_rang));
    }

    @Test
    public void authAlipay() throws Exception {
        WalletCashActivity a = open(FAST, "", true);
        click(a, R.id.rl_auth);
        // With no preset result, the auth task fails. A 9000 status with result_code 200 succeeds
        // and shows the driver name with the Alipay tag.
        untilToast("授权失败");
        AuthTask.setNextResult(Map.of("resultStatus", "9000", "result", "result_code=200&auth_code=A1"));
        click(a, R.id.rl_auth);
        untilToast("授权成功");
        assertEquals("王师傅(支付宝)", text(a, R.id.tv_auth));
    }

    @Test
    public void all() {
        WalletCashActivity a = open(FAST, "", true);
        click(a, R.id.tv_all);
        // The all-amount shortcut fills the balance in yuan with one decimal.
        assertEquals("1288.0", text(a, R.id.et_money));
        assertTrue(enabled(a));
    }

    @Test
    public void submit() throws Exception {
        // Without an Alipay account the fast plugin asks for authorisation; without a card the
        // bank plugin asks for one.
        for (String[] c : new String[][]{{FAST, "请先授权支付宝账号"}, {BANK, "请先添加银行卡号"}}) {
            WalletCashActivity a = open(c[0], "", true);
            ((TextView) a.findViewById(R.id.et_money)).setText("100");
            click(a, R.id.tv_submit);
            assertEquals(c[1], toast());
        }
        WalletCashActivity a = open(FAST, ",aliPayUserInfo:{nickName:'W'}", true);
        ((TextView) a.findViewById(R.id.et_money)).setText("1.13");
        click(a, R.id.tv_submit);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("提现金额 ¥1.13", ((TextView) d.findViewById(R.id.tv_amount)).getText().toString());
        d.findViewById(R.id.tv_send_code).performClick();
        awaitServer();
        TextView code = d.findViewById(R.id.et_code);
        code.setText("x");
        // The server rejects a wrong code. The code it issued completes the withdrawal, opens the
        // result screen with withdrawalType 1 and lowers the balance by 113 hundredths.
        d.findViewById(R.id.tv_sure).performClick();
        awaitServer();
        assertEquals("验证码错误", toast());
        code.setText(server.getSmsCode());
        d.findViewById(R.id.tv_sure).performClick();
        awaitServer();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("withdrawalType", 0));
        assertEquals(128800 - 113, server.getBalance());
    }

    @Test
    public void addBank() {
        WalletCashActivity a = open(BANK, CARD, true);
        assertEquals("B  H", text(a, R.id.tv_info));
        // A dialog is already showing on open. Its right button closes it, and the add-bank screen
        // is started for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        var started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(WalletAddBankActivity.class.getName(), started.intent.getComponent().getClassName());
        // Returning a bean whose card ends in 5678 replaces the shown card, masked down to its
        // last four digits.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("walletInfoBean2", bean(BANK, CARD.replace("1234", "5678"), true)));
        assertEquals("**** **** **** 5678", text(a, R.id.tv_bank_num));
    }

    @Test
    public void closeTip() {
        WalletCashActivity a = open(FAST, "", false);
        // With canCash false, the submit label changes and applyTip is shown; the close icon hides
        // the tip.
        assertEquals("当前时间段不能提现", text(a, R.id.tv_submit));
        assertEquals("T", text(a, R.id.tv_apply_tip));
        click(a, R.id.iv_close);
        assertTrue(gone(a, R.id.ly_apply_tip));
    }
}
