/*
 * Issues the cash-out requests: sending a verification code to a phone, applying for a withdrawal,
 * and two Alipay steps. Those steps fetch an auth info string, then the user info for an auth
 * code. Results go to the attached WalletCashView's success or Fail methods.
 */
package com.calderen.designated.mvp.presenter.wallet;

import com.calderen.base.ui.base.basemvp.BasePresenter;
import com.calderen.bean.AliPayUserInfo;
import com.calderen.designated.mvp.view.wallet.WalletCashView;

public class WalletCashPresenter extends BasePresenter<WalletCashView> {

    public void sendCode(String phone) {
        post("driver/wallet/sendCode", params("phone", phone), Object.class, data -> mView.postSendSmsSuccess(), mView::postSendSmsFail);
    }

    public void postWalletApply(long amount, int withdrawalType, String code) {
        // params takes alternating names and values; amount is sent as a long, and code is the SMS
        // verification code.
        post("driver/wallet/apply", params("amount", amount, "withdrawalType", withdrawalType, "code", code), Object.class,
                data -> mView.postApplySuccess(), mView::postApplyFail);
    }

    public void getAliPayId(String onlyNo) {
        post("driver/alipay/authInfo", params("onlyNo", onlyNo), String.class, mView::getAliPayInfoSuccess, mView::getAliPayInfoFail);
    }

    public void getAuthUserInfo(String authCode) {
        // authCode is the kind of value AliAuthResult extracts from Alipay's result string.
        post("driver/alipay/userInfo", params("authCode", authCode), AliPayUserInfo.class, mView::getUserInfoSuccess, mView::getUserInfoFail);
    }
}
