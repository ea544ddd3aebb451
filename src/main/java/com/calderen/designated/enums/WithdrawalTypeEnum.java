/*
 * Alipay 1, WeChat 2, bank card 3, read through getValue() rather than getCode().
 */
package com.calderen.designated.enums;

public enum WithdrawalTypeEnum {
    ALIPAY(1), WX(2), BANK_CARD(3);

    private final int value;

    WithdrawalTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
