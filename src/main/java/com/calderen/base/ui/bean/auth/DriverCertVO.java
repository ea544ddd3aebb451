package com.calderen.base.ui.bean.auth;

/**
 * Certificate states: 0 not submitted, 1 in review, 2 passed, 3 refused.
 */
public class DriverCertVO {
    public int idCardStatus;
    public int drivingCardStatus;
}
