/*
 * Alipay is agent 1 and WeChat Pay 2; getCode() gives these numbers, ordinal() would not.
 */
package com.calderen.designated.enums;

public enum WithdrawAgentEnum {
    ALI_PAY(1), WECHAT_PAY(2);

    private final int code;

    WithdrawAgentEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
