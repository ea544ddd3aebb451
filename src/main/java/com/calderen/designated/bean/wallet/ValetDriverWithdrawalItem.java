/*
 * An agent code with the smallest and largest amount allowed for it, all as plain ints that are 0
 * when not set.
 */
package com.calderen.designated.bean.wallet;

import java.io.Serializable;

public class ValetDriverWithdrawalItem implements Serializable {
    private int withdrawAgent;
    private int minAmount;
    private int maxAmount;

    public int getWithdrawAgent() {
        return withdrawAgent;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public int getMaxAmount() {
        return maxAmount;
    }
}
