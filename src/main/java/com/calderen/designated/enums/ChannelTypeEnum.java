/*
 * Order channels coded 1 to 4. Compare getCode() with received numbers, not ordinal(), which
 * starts at 0.
 */
package com.calderen.designated.enums;

public enum ChannelTypeEnum {
    ALI(1), ALI_DRIVER(2), ALI_PARTNER(3), TENCENT_DRIVER(4);

    private final int code;

    ChannelTypeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
