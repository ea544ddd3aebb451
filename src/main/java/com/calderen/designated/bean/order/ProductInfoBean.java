/*
 * Service product id, name and start price, with no accessors; Serializable.
 */
package com.calderen.designated.bean.order;

import java.io.Serializable;

public class ProductInfoBean implements Serializable {
    private long id;
    private String name;
    private long startPrice;
}
