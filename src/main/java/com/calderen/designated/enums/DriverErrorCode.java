package com.calderen.designated.enums;

public enum DriverErrorCode {
    /**
     * The wallet is below the minimum for taking orders; the message carries that minimum in fen.
     */
    DRIVER_WALLET_AMOUNT_INSUFFICIENT(20001);

    private final int code;

    DriverErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
