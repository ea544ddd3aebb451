package com.calderen.bean.driverInfo;

/**
 * The logged-in account as the login left it; without a driver part it is still registering.
 */
public class ValetDriverInfoVO {
    private ValetDriverVO driver;
    private String driverTypeName;
    private String storeName;

    public ValetDriverVO getDriver() {
        return driver;
    }

    public String getDriverTypeName() {
        return driverTypeName;
    }

    public String getStoreName() {
        return storeName;
    }
}
