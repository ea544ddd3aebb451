/*
 * One object bundling the wallet, its withdrawal settings under plugin, a tip text, whether
 * cash-out is allowed now, and how many withdrawals remain.
 */
package com.calderen.designated.bean.wallet;

import java.io.Serializable;

public class WalletInfoBean implements Serializable {
    private ValetDriverWalletVO driverWallet;
    private ValetDriverWithdrawalParamVO plugin;
    private String applyTip;
    private boolean canCash;
    private int availableWithdrawalTimes;

    public ValetDriverWalletVO getDriverWallet() {
        return driverWallet;
    }

    public ValetDriverWithdrawalParamVO getPlugin() {
        return plugin;
    }

    public String getApplyTip() {
        return applyTip;
    }

    public boolean isCanCash() {
        return canCash;
    }

    public int getAvailableWithdrawalTimes() {
        return availableWithdrawalTimes;
    }
}
