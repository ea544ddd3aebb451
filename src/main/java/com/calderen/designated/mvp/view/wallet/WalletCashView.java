/*
 * Callbacks a wallet-cash screen gets for four requests: sending an SMS, applying, fetching AliPay
 * auth info and fetching user info. Each request has a success method and a failure method that
 * receives isNetError, code and msg.
 */
package com.calderen.designated.mvp.view.wallet;

import com.calderen.bean.AliPayUserInfo;

public interface WalletCashView {
    void postSendSmsSuccess();

    void postSendSmsFail(boolean isNetError, int code, String msg);

    void postApplySuccess();

    void postApplyFail(boolean isNetError, int code, String msg);

    void getAliPayInfoSuccess(String authInfo);

    void getAliPayInfoFail(boolean isNetError, int code, String msg);

    void getUserInfoSuccess(AliPayUserInfo info);

    void getUserInfoFail(boolean isNetError, int code, String msg);
}
