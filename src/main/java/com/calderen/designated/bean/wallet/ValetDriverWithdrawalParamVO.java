/*
 * Withdrawal settings: the type, the bank fee rate as a double, the allowed agent codes, per-agent
 * items and one agent item. Its withdrawType numbering differs from WithdrawalTypeEnum, where bank
 * card is 3. The lists are null when not set.
 */
package com.calderen.designated.bean.wallet;

import java.io.Serializable;
import java.util.List;

/**
 * withdrawType 1: fast (Alipay/WeChat), 2: bank card.
 */
public class ValetDriverWithdrawalParamVO implements Serializable {
    private int withdrawType;
    private double bankRate;
    private List<Integer> withdrawAgents;
    private List<ValetDriverWithdrawalItem> autoWithdrawalItems;
    private ValetDriverWithdrawalItem withdrawAgentsItem;

    public int getWithdrawType() {
        return withdrawType;
    }

    public double getBankRate() {
        return bankRate;
    }

    public List<Integer> getWithdrawAgents() {
        return withdrawAgents;
    }

    public List<ValetDriverWithdrawalItem> getAutoWithdrawalItems() {
        return autoWithdrawalItems;
    }

    public ValetDriverWithdrawalItem getWithdrawAgentsItem() {
        return withdrawAgentsItem;
    }
}
