/*
 * Screen where a driver withdraws wallet balance, either to a quick-payment platform (Alipay or
 * WeChat) or to a bank card, depending on the plugin's withdraw type. A WalletInfoBean from the
 * launching intent supplies the wallet, the withdrawal settings and the remaining daily count.
 * renderView copies these into fields that the amount check and button state then read, so it must
 * run before any input is validated. Typed amounts are turned into cents and checked against the
 * balance and the active min/max range, and the submit button is enabled only when the amount
 * passes. Submitting opens a confirmation dialog that sends the SMS code and the apply request
 * through the presenter, whose results arrive in the post* callbacks; Alipay authorization runs
 * presenter → background AuthTask → mHandler → presenter → getUserInfoSuccess, which stores the
 * account on the wallet.
 */
package com.calderen.designated.mvp.view.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.calderen.base.application.ServeverBaseApplication;
import com.calderen.base.log.MyLog;
import com.calderen.base.ui.base.basemvp.BaseMvpActivity;
import com.calderen.base.ui.bean.ChoiceCommonBean;
import com.calderen.base.ui.bean.WalletCashChannelType;
import com.calderen.base.ui.dialog.ChoiceCommonDialog;
import com.calderen.base.ui.dialog.IconAskDialog;
import com.calderen.base.ui.dialog.NormalDialog;
import com.calderen.base.ui.util.CashChannelUtil;
import com.calderen.base.ui.widget.MoneyEditText;
import com.calderen.bean.AliAuthResult;
import com.calderen.bean.AliPayUserInfo;
import com.calderen.designated.R;
import com.calderen.designated.bean.wallet.ValetDriverWalletVO;
import com.calderen.designated.bean.wallet.ValetDriverWithdrawalItem;
import com.calderen.designated.bean.wallet.ValetDriverWithdrawalParamVO;
import com.calderen.designated.bean.wallet.WalletInfoBean;
import com.calderen.designated.enums.WithdrawAgentEnum;
import com.calderen.designated.enums.WithdrawalTypeEnum;
import com.calderen.designated.mvp.presenter.wallet.WalletCashPresenter;
import com.calderen.designated.mvp.view.wallet.dialog.SureCashDialog;
import com.calderen.util.AliPayUtil;
import com.calderen.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 提现
 *
 */

public class WalletCashActivity extends BaseMvpActivity<WalletCashView, WalletCashPresenter>
        implements WalletCashView {


    @BindView(R.id.ly_apply_tip)
    LinearLayout lyApplyTip;//提现申请提醒框
    @BindView(R.id.rl_bank_info)
    RelativeLayout rlBankInfo;//银行卡信息
    @BindView(R.id.ly_bank)
    LinearLayout lyBank;//银行卡提现
    @BindView(R.id.ly_fast)
    LinearLayout lyFast;//快捷类提现
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.rl_add_bank)
    RelativeLayout rlAddBank;//添加银行卡
    @BindView(R.id.et_money)
    MoneyEditText metMoney;
    @BindView(R.id.tv_fast_type)
    TextView tvFastType;//快捷类提现平台名字
    @BindView(R.id.iv_fast_icon)
    ImageView ivFastIcon;//快捷类提现平台图标
    @BindView(R.id.tv_apply_tip)
    TextView tvApplyTip;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;//提交
    @BindView(R.id.tv_balance_amount)
    TextView tvBalanceAmount;//可提现金额
    @BindView(R.id.tv_limit_times)
    TextView tvLimitTimes;//可提现次数
    @BindView(R.id.tv_rang)
    TextView tvRang;//提现金额范围
    @BindView(R.id.tv_auth)
    TextView tvAuth;//授权信息
    @BindView(R.id.rl_auth)
    RelativeLayout rlAuth;//授权栏
    @BindView(R.id.ly_price_range)
    LinearLayout lyPriceRange;//提现金额范围区域

    /**
     * Created on the first submit and reused afterwards; kept so onDestroy can stop its timer and
     * postApplySuccess can dismiss it.
     */
    private SureCashDialog sureCashDialog;
    /**
     * Source for everything rendered; replaced when the add-bank screen returns data.
     */
    private WalletInfoBean walletInfoBean;
    private ValetDriverWalletVO driverWallet;
    /**
     * Withdrawal settings: withdraw type 1 selects the quick-platform layout in renderView, and
     * any other value selects the bank card layout; isCanCash checks values 1 and 2 explicitly.
     */
    private ValetDriverWithdrawalParamVO plugin;
    /**
     * In cents, the same unit isCanCash converts typed amounts into.
     */
    private long totalBalanceAmount;//司机钱包可用金额
    /**
     * Holds a WithdrawalTypeEnum value; it stays -1 until renderView, renderAliInfo or a platform
     * pick sets it, and onClickSubmit sends it to the presenter.
     */
    private int withdrawalType = -1;//提现方式
    /**
     * Both range limits are in cents; they keep their last values when no setting matches, so a
     * range set for one platform stays until another one overwrites it.
     */
    private int minAmount;//最小提现金额
    private int maxAmount;//最大提现金额

    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created while the activity is constructed on the main thread, so it is bound to that
     * thread's looper and handleMessage can update views even though the auth result comes from a
     * worker thread.
     */
    private Handler mHandler = new Handler(){
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliAuthResult aliAuthResult = new AliAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = aliAuthResult.getResultStatus();
                    String resultCode = aliAuthResult.getResultCode();
                    // Both the status and the result code must equal these exact values; any other
                    // combination ends with a failure toast and no presenter call.
                    if (TextUtils.equals(resultStatus,"9000") && TextUtils.equals(resultCode,"200") ) {
                        showLoadingDialog();
                        // The auth code is exchanged for account details; the answer comes back
                        // through getUserInfoSuccess or getUserInfoFail.
                        mPresenter.getAuthUserInfo(aliAuthResult.getAuthCode());
                    } else {
                        showToast("授权失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    protected WalletCashPresenter createPresenter() {
        return new WalletCashPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_cash);
        setAndroidNativeLightStatusBar(this, true);
        setTitle("提现");
        // Must be read before renderView and setBtnStatus, which both dereference it.
        walletInfoBean =  (WalletInfoBean) getIntent().getExtras().getSerializable("walletInfoBean");
        // renderView fills plugin and totalBalanceAmount, which isCanCash in the text listener
        // relies on.
        renderView();
        // Starts disabled because no amount is typed yet; if the wallet disallows cashing right
        // now, setBtnStatus also replaces the button text.
        setBtnStatus(tvSubmit,false);
        tvApplyTip.setText(walletInfoBean.getApplyTip());
        metMoney.setOnTextChangeListener(new MoneyEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String s) {
                // Example: with a balance of 10000 cents and a range of 30 to 500000, typing "50"
                // gives 5000 cents, passes isCanCash and enables the button; typing "150" exceeds
                // the balance, turns the text red and disables the button.
                double amount = Double.parseDouble(s);
                if (!isCanCash(amount)) {
                    metMoney.setTextColor(getResources().getColor(R.color.color_FF5026));
                    setBtnStatus(tvSubmit,false);
                } else {
                    metMoney.setTextColor(getResources().getColor(R.color.color_38396A));
                    setBtnStatus(tvSubmit,amount != 0);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used by both addBank and onClickBankInfoUpdate; the returned
        // bean arrives under a different key from the one that was sent.
        if (requestCode == 100 && resultCode == RESULT_OK && data.getExtras() != null) {
            walletInfoBean =  (WalletInfoBean) data.getExtras().getSerializable("walletInfoBean2");
            // Re-rendering picks up the new card and refreshes plugin, balance and range.
            renderView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 是否可以提现
     * @return
     */
    private boolean isCanCash(double money) {
        //元转换 分
        long cashMoney = Math.round(100 * money);
        // Yuan are turned into cents with Math.round, e.g. 12.5 → 1250; zero or negative amounts
        // fail first.
        if (cashMoney <= 0L) {
            return false;
        }
        // Compared in cents with the wallet balance, so 1250 fails when totalBalanceAmount is
        // 1000.
        if (cashMoney > totalBalanceAmount) {
            return false;
        }
        //快捷提现
        if (plugin.getWithdrawType() == 1) {
            // Quick withdrawals are always range checked, inclusive at both ends, using the bounds
            // from setAliWxAmountRange; e.g. 29 cents fails against a minimum of 30.
            if (cashMoney > maxAmount || cashMoney < minAmount) {
                return false;
            }
        }
        //银行卡
        if (plugin.getWithdrawType() == 2) {
            // Bank withdrawals are range checked only when an agent item exists; otherwise any
            // amount from 1 cent up to the balance passes, matching the "greater than 0" hint in
            // setBankAmountRange.
            if (plugin.getWithdrawAgentsItem() != null) {
                if (cashMoney > maxAmount || cashMoney < minAmount) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 快捷提现， 设置提现金额范围
     * @param withdrawAgent
     */
    private void setAliWxAmountRange(int withdrawAgent) {
        // The loop has no break, so if several items share the agent, the last one's limits win.
        for (ValetDriverWithdrawalItem item : plugin.getAutoWithdrawalItems()) {
            if (item.getWithdrawAgent() == withdrawAgent) {
                // The minimum is floored at 30 cents; e.g. an item with min 10 and max 500000
                // gives minAmount 30, and the hint reads 0.3 to 5000.0 yuan.
                minAmount = item.getMinAmount() < 30 ? 30 : item.getMinAmount();
                maxAmount = item.getMaxAmount();
            }
        }
        // The authorization row only applies to Alipay and is hidden for any other agent.
        if (withdrawAgent == WithdrawAgentEnum.ALI_PAY.getCode()) {
            rlAuth.setVisibility(View.VISIBLE);
        } else {
            rlAuth.setVisibility(View.GONE);
        }
        tvRang.setText("提现金额不能小于" + (double)minAmount / 100 + "元，不能大于" + (double)  maxAmount / 100 +  "元");
    }

    /**
     * 银行卡提现， 设置提现金额范围
     */
    private void setBankAmountRange(){
        // With no agent item, the min/max fields keep their previous values, but isCanCash ignores
        // them for bank withdrawals.
        if (plugin.getWithdrawAgentsItem() != null){
            minAmount = plugin.getWithdrawAgentsItem().getMinAmount();
            maxAmount = plugin.getWithdrawAgentsItem().getMaxAmount();
            tvRang.setText("提现金额不能小于" + (double)minAmount / 100 + "元，不能大于" + (double)  maxAmount / 100 +  "元");
        } else {
            tvRang.setText("提现金额需大于0元");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only once submit has been tapped.
        if (sureCashDialog != null) {
            sureCashDialog.stopTimer();
        }
    }

    @Override
    public void postSendSmsSuccess() {
        // Each presenter callback first hides the loading dialog that was shown before the
        // matching request.
        hideLoadDialog();
        showToast("验证码发送成功");
    }

    @Override
    public void postSendSmsFail(boolean isNetError, int code, String errorMsg) {
        hideLoadDialog();
        showToast(errorMsg);
    }

    @Override
    public void postApplySuccess() {
        hideLoadDialog();
        // Dismissed before leaving so the dialog does not outlive the finished activity.
        if (sureCashDialog != null) {
            sureCashDialog.dismiss();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", true);
        // Passes the method used on to the result screen; this activity then finishes, so going
        // back does not return to a completed form.
        bundle.putInt("withdrawalType", withdrawalType);
        startActivity(this, WalletCashResultActivity.class, bundle);
        finish();
    }

    @Override
    public void postApplyFail(boolean isNetError, int code, String errorMsg) {
        hideLoadDialog();
        showToast(errorMsg);
    }

    @Override
    public void getAliPayInfoSuccess(String authInfo) {
        // authInfo from the presenter is logged and then passed unchanged to authV2.
        MyLog.d(authInfo);
        hideLoadDialog();
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // authV2 waits for the user to finish the Alipay flow, which is why it runs on a
                // worker thread; the resulting map is posted back through mHandler.
                AuthTask authTask = new AuthTask(WalletCashActivity.this);
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用授权，结果交给 mHandler 处理
        new Thread(authRunnable).start();
    }

    @Override
    public void getAliPayInfoFail(boolean isNetError, int code, String errorMsg) {
        hideLoadDialog();
        showToast(errorMsg);
    }

    @Override
    public void getUserInfoSuccess(AliPayUserInfo info) {
        hideLoadDialog();
        // A null info is still treated as a failure even though the success callback ran, and
        // nothing is stored.
        if (info == null) {
            showToast("授权失败，请联系管理员");
            return;
        }
        showToast("授权成功");
        renderAliInfo(info);
        // Stored on the wallet so that the Alipay check in onClickSubmit passes and onClickAuth
        // offers re-authorization.
        driverWallet.setAliPayUserInfo(info);
    }

    @Override
    public void getUserInfoFail(boolean isNetError, int code, String errorMsg) {
        hideLoadDialog();
        // The OK listener is empty; the dialog only informs the user.
        showNormalOkDialog("授权失败", errorMsg, "知道了", true, true, new NormalDialog.OnOkClickListener() {
            @Override
            public void onOkClick(NormalDialog dialog) {

            }
        });
    }

    private void renderView(){
        // Refreshes all derived fields from walletInfoBean; called on create and after returning
        // from the add-bank screen.
        driverWallet = walletInfoBean.getDriverWallet();
        plugin = walletInfoBean.getPlugin();
        totalBalanceAmount = driverWallet.getTotalBalanceAmount();


        // Type 1 shows the quick-platform block; every other value falls through to the bank card
        // block.
        if (plugin.getWithdrawType() == 1) {
            lyBank.setVisibility(View.GONE);
            lyFast.setVisibility(View.VISIBLE);
            // An already authorized Alipay account takes priority over the order of the agent
            // list, and renderAliInfo also sets withdrawalType.
            if (driverWallet.getAliPayUserInfo() != null){
                //设置支付宝账号信息
                renderAliInfo(driverWallet.getAliPayUserInfo());
                setAliWxAmountRange(WithdrawAgentEnum.ALI_PAY.getCode());
            } else {
                // Otherwise the first listed agent is preselected; if it is neither Alipay nor
                // WeChat, withdrawalType keeps its previous value.
                if (plugin.getWithdrawAgents().size() > 0){
                    int withdrawAgent = plugin.getWithdrawAgents().get(0);
                    setAliWxAmountRange(withdrawAgent);
                    if (withdrawAgent == WithdrawAgentEnum.ALI_PAY.getCode()) {
                        tvFastType.setText("支付宝");
                        withdrawalType = WithdrawalTypeEnum.ALIPAY.getValue();
                    } else if (withdrawAgent == WithdrawAgentEnum.WECHAT_PAY.getCode()) {
                        tvFastType.setText("微信");
                        withdrawalType = WithdrawalTypeEnum.WX.getValue();
                    }
                    // The icon is resolved from the agent code through WalletCashChannelType.
                    ivFastIcon.setImageResource(CashChannelUtil.getCashChannelSrcByType(WalletCashChannelType.getChannelTypeByValue(withdrawAgent)));
                    tvAuth.setText("点击授权" + tvFastType.getText().toString());
                } else {
                    // With no agents, nothing is preselected, so withdrawalType stays at its
                    // previous value (-1 on the first render) and the range fields are left
                    // untouched.
                    ivFastIcon.setVisibility(View.GONE);
                    tvFastType.setText("请选择提现平台");
                }
            }
            tvSubmit.setText("确认提现");
        } else {
            lyBank.setVisibility(View.VISIBLE);
            lyFast.setVisibility(View.GONE);
            // An empty card number shows the add-card row instead of the card details.
            if (TextUtils.isEmpty(driverWallet.getBankNo())) {
                tvInfo.setVisibility(View.GONE);
                rlAddBank.setVisibility(View.VISIBLE);
                rlBankInfo.setVisibility(View.GONE);
            } else {
                tvInfo.setVisibility(View.VISIBLE);
                rlAddBank.setVisibility(View.GONE);
                rlBankInfo.setVisibility(View.VISIBLE);
                ivBankIcon.setImageResource(CashChannelUtil.getCashChannelSrcByName(driverWallet.getBankName()));
                tvBankNum.setText(StringFormatUtil.formatBanNum(driverWallet.getBankNo()));
                tvInfo.setText(driverWallet.getBankName() + "  " + driverWallet.getCardHolderName());
                //判断银行卡全称
                if (TextUtils.isEmpty(driverWallet.getBankFullName())){
                    checkMustSetBankFullName();
                }
            }
            // The bank type is set whether or not a card exists; onClickSubmit then blocks
            // submission until a card number is present.
            withdrawalType = WithdrawalTypeEnum.BANK_CARD.getValue();
            setBankAmountRange();
        }


        //设置可提现金额
        tvBalanceAmount.setText(Html.fromHtml("可提现金额 <font color='#0563E7'>¥" + StringFormatUtil.formatMoney(((double) totalBalanceAmount) / 100) + "</font>"));
        // The remaining daily count comes straight from the bean; the balance line above shows
        // cents as yuan, e.g. 123456 as 1234.56.
        tvLimitTimes.setText("当日剩余可提现 " + walletInfoBean.getAvailableWithdrawalTimes() + "次");
    }

    /**
     * 弹窗提示完善银行全称
     */
    private void checkMustSetBankFullName(){
        // Shown every time renderView finds a card without a full bank name, including after
        // returning from the add-bank screen.
        IconAskDialog iconAskDialog = new IconAskDialog(this);
        iconAskDialog.show();
        // Taps outside do not close it; the user has to pick one of the two buttons.
        iconAskDialog.setCancelOutSide(false);
        iconAskDialog.setCancelType(false, false);
        iconAskDialog.setContent("信息补充", "为避免影响提现，请完善你的银行全称", "稍后设置", "前去完善",
                R.mipmap.icon_login_out,R.drawable.base_btn_gray_selector_r12, R.drawable.base_bg_r12_ff5c5c_selecter);
        iconAskDialog.setOnOfflineListener(new IconAskDialog.OnIconListener() {
            @Override
            public void onLeft() {
                // "Later" leaves this screen rather than allowing a withdrawal without the full
                // bank name.
                onBackPressed();
            }

            @Override
            public void onRight() {
                // Opens the same add-bank screen with request code 100, so its result re-renders
                // this screen.
                addBank();
            }
        });
    }

    /**
     * 选择快捷提现平台
     * @param view
     */
    @OnClick(R.id.ly_select_platform)
    public void onClickFastPlatform(View view) {
        // Does nothing when there are no agents.
        if (plugin.getWithdrawAgents() != null && plugin.getWithdrawAgents().size() > 0) {
            List<ChoiceCommonBean>  data = new ArrayList<>();
            ChoiceCommonDialog selectPlatform = new ChoiceCommonDialog(getTopActivity());
            selectPlatform.show();
            for (Integer id : plugin.getWithdrawAgents()) {
                // Each agent code becomes a choice with a name and an icon; the names are what
                // onClick compares below.
                WalletCashChannelType channelType = WalletCashChannelType.getChannelTypeByValue(id);
                ChoiceCommonBean bean = new ChoiceCommonBean(16);
                bean.setName(channelType.getName());
                bean.setIconRes(CashChannelUtil.getCashChannelSrcByType(channelType));
                data.add(bean);
            }
            selectPlatform.setData("提现平台", data);
            selectPlatform.setOnCommonListener(new ChoiceCommonDialog.OnCommonListener() {
                @Override
                public void onClick(ChoiceCommonBean bean) {
                    // The header text and icon update for any choice, but only Alipay or WeChat
                    // also set the range and withdrawalType.
                    tvFastType.setText(bean.getName());
                    ivFastIcon.setImageResource(bean.getIconRes());
                    tvAuth.setText("点击授权" + bean.getName());
                    // Choices are matched by display name, so the names from WalletCashChannelType
                    // must equal these literals. Each is paired with its agent code here.
                    if (bean.getName().equals("支付宝")) {
                        setAliWxAmountRange(WithdrawAgentEnum.ALI_PAY.getCode());
                        withdrawalType = WithdrawalTypeEnum.ALIPAY.getValue();
                        // Switching back to Alipay restores the stored account label, which
                        // replaces the auth prompt text set just above.
                        if (driverWallet.getAliPayUserInfo() != null) {
                            renderAliInfo(driverWallet.getAliPayUserInfo());
                        }
                    } else if (bean.getName().equals("微信")) {
                        setAliWxAmountRange(WithdrawAgentEnum.WECHAT_PAY.getCode());
                        withdrawalType = WithdrawalTypeEnum.WX.getValue();
                    }
                    // Dismissed from inside the listener, which is why selectPlatform is captured.
                    selectPlatform.dismiss();
                }
            });
        }
    }
    /**
     * 添加银行卡
     * @param view
     */
    @OnClick({R.id.rl_add_bank})
    public void onClickAddBank(View view) {
        addBank();
    }

    private void addBank(){
        Bundle bundle = new Bundle();
        // The whole bean is sent to the add-bank screen; its result comes back in
        // onActivityResult.
        bundle.putSerializable("walletInfoBean", walletInfoBean);
        startActivityForResult(this, WalletAddBankActivity.class, bundle, 100);
    }

    /**
     * 提交
     * @param view
     */
    @OnClick(R.id.tv_submit)
    public void onClickSubmit(View view) {

        // Only Alipay and bank card have a prerequisite check; WeChat and -1 go straight to the
        // dialog.
        if (withdrawalType == WithdrawalTypeEnum.ALIPAY.getValue()) {
            if (driverWallet.getAliPayUserInfo() == null) {
                showToast("请先授权支付宝账号");
                return;
            }
        } else if (withdrawalType == WithdrawalTypeEnum.BANK_CARD.getValue()) {
            if (TextUtils.isEmpty(driverWallet.getBankNo())) {
                showToast("请先添加银行卡号");
                return;
            }
        }
        // Reused across taps; the listener is replaced on each tap so it captures the new amount.
        if (sureCashDialog == null) {
            sureCashDialog = new SureCashDialog(getTopActivity());
        }
        // Converted to cents once here, e.g. "88.8" → 8880, and captured by onSure; withdrawalType
        // is a field, so its value is read when onSure runs.
        long amount = Math.round(Double.parseDouble(metMoney.getText().toString().trim()) * 100);
        double bankRate = plugin.getBankRate();
        // The dialog gets the logged-in phone from the application instance for the SMS code.
        sureCashDialog.setOnCodeListener(ServeverBaseApplication.getInstance().getPhone(), new SureCashDialog.OnCodeListener() {
            @Override
            public void onSendCode(String phone) {
                //发送验证码
                showLoadingDialog();
                // The result arrives in postSendSmsSuccess or postSendSmsFail.
                mPresenter.sendCode(phone);
            }

            @Override
            public void onSure(String code) {
                //提现申请
                showLoadingDialog();
                // The result arrives in postApplySuccess or postApplyFail; the dialog stays open
                // on failure.
                mPresenter.postWalletApply(amount, withdrawalType, code);
            }
        });
        sureCashDialog.show();
        // The amount in cents and the plugin's bank rate are handed to the dialog after it is
        // shown.
        sureCashDialog.setData(amount, bankRate);
    }


    /**
     * 更新银行卡信息
     * @param view
     */
    @OnClick({R.id.rl_bank_info})
    public void onClickBankInfoUpdate(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("walletInfoBean", walletInfoBean);
        // Uses the same request code as addBank, so an edited card also re-renders through
        // onActivityResult.
        startActivityForResult(this, WalletAddBankActivity.class, bundle, 100);
    }

    /**
     * 全部可提现金额
     * @param view
     */
    @OnClick(R.id.tv_all)
    public void onClickAll(View view) {
        // The full balance is converted from cents to yuan text, e.g. 12345 → "123.45", and the
        // cursor then moves to the end.
        metMoney.setText((double) totalBalanceAmount / 100 + "");
        metMoney.setSelection(metMoney.getText().length());
    }

    /**
     * 关闭不能提现的提示
     * @param view
     */
    @OnClick(R.id.iv_close)
    public void onClickClose(View view) {
        // Only hides the tip; setBtnStatus also hides it whenever cashing is allowed.
        lyApplyTip.setVisibility(View.GONE);
    }

    /**
     * 授权信息
     * @param view
     */
    @OnClick(R.id.rl_auth)
    public void onClickAuth(View view) {
        // Branches on the displayed platform name, which renderView, renderAliInfo and the
        // platform picker keep in step with the selection.
        String fastType = tvFastType.getText().toString();
        if (fastType.equals("支付宝")) {
            if (driverWallet.getAliPayUserInfo() != null){
                String nickName = driverWallet.getAliPayUserInfo().getNickName();
                // If an account is already authorized, the user is asked before a new
                // authorization starts; "-" is shown when there is no nickname.
                showNormalActionDialog("提示","当前已授权支付宝账号(" +
                        (TextUtils.isEmpty(nickName)?"-":nickName)
                        +")，是否重新授权？"
                        , "取消", "授权", 0, true, true, new NormalDialog.OnActionClickListener() {
                    @Override
                    public void onLeftClick(NormalDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(NormalDialog dialog) {
                        showLoadingDialog();
                        // Starts the chain that runs through getAliPayInfoSuccess, the
                        // worker-thread AuthTask and mHandler.
                        mPresenter.getAliPayId(AliPayUtil.getOnlyNo());
                        dialog.dismiss();
                    }
                });
            } else {
                showLoadingDialog();
                mPresenter.getAliPayId(AliPayUtil.getOnlyNo());
            }
        } else if (fastType.equals("微信")) {

        }
    }

    private void setBtnStatus(TextView view, boolean isEnable) {
        // When the wallet disallows cashing right now, isEnable is ignored: the button is disabled
        // with fixed text, and the apply tip is left as it was.
        if (!walletInfoBean.isCanCash()) {
            view.setBackground(getResources().getDrawable(R.drawable.base_bg_r35_eeeeee));
            view.setEnabled(false);
            view.setTextColor(getResources().getColor(R.color.color_999999));
            view.setText("当前时间段不能提现");
        } else {
            // Cashing is allowed, so the tip is hidden on every call.
            lyApplyTip.setVisibility(View.GONE);
            if (!isEnable) {
                view.setBackground(getResources().getDrawable(R.drawable.base_bg_r35_eeeeee));
                view.setEnabled(false);
                view.setTextColor(getResources().getColor(R.color.color_999999));
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.base_btn_blue_selector_r50));
                view.setEnabled(true);
                view.setTextColor(getResources().getColor(R.color.color_text_ffffff));
            }
        }
    }

    /**
     * Shows Alipay as the selected platform with the account nickname, or "-" if there is none,
     * and switches withdrawalType to Alipay as a side effect, so calling it changes what
     * onClickSubmit sends.
     */
    private void renderAliInfo(AliPayUserInfo info) {
        tvFastType.setText("支付宝");
        ivFastIcon.setImageResource(CashChannelUtil.getCashChannelSrcByName("支付宝"));
        String nickName = info.getNickName();
        tvAuth.setText((TextUtils.isEmpty(nickName)?"-":nickName)+ "(支付宝)");
        withdrawalType = WithdrawalTypeEnum.ALIPAY.getValue();
    }
}
