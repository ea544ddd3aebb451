/*
 * Driver name and rating; the rating is a boxed Double, so it is null when not supplied.
 */
package com.calderen.bean.driverInfo;

public class ValetDriverVO {
    private String driverName;
    private Double score;

    public String getDriverName() {
        return driverName;
    }

    public Double getScore() {
        return score;
    }
}
