package com.calderen.base.ui.bean.auth;

/**
 * Certificate states: 0 not submitted, 1 in review, 2 passed, 3 refused.
 */
public class DriverCertVO {
    private int idCardStatus;
    private int drivingCardStatus;

    public int getIdCardStatus() {
        return idCardStatus;
    }

    public int getDrivingCardStatus() {
        return drivingCardStatus;
    }
}
