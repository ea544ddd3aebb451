/*
 * Two payment channels, each paired with a numeric code and a display name.
 */
package com.calderen.base.ui.bean;

public enum WalletCashChannelType {
    ALIPAY(1, "支付宝"), WECHAT(2, "微信");

    private final int value;
    private final String name;

    WalletCashChannelType(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Linear search by numeric code; an unknown code such as 3 returns null, so callers must check
     * the result.
     */
    public static WalletCashChannelType getChannelTypeByValue(int value) {
        for (WalletCashChannelType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
