/*
 * Wallet snapshot: a balance as a long, the linked Alipay account and the bank card details. Only
 * the Alipay account has a setter, so it can be attached after loading while the rest stays as
 * received.
 */
package com.calderen.designated.bean.wallet;

import com.calderen.bean.AliPayUserInfo;

import java.io.Serializable;

public class ValetDriverWalletVO implements Serializable {
    private long totalBalanceAmount;
    private AliPayUserInfo aliPayUserInfo;
    private String bankNo;
    private String bankName;
    private String bankFullName;
    private String cardHolderName;

    public long getTotalBalanceAmount() {
        return totalBalanceAmount;
    }

    public AliPayUserInfo getAliPayUserInfo() {
        return aliPayUserInfo;
    }

    public void setAliPayUserInfo(AliPayUserInfo aliPayUserInfo) {
        this.aliPayUserInfo = aliPayUserInfo;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankFullName() {
        return bankFullName;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }
}
