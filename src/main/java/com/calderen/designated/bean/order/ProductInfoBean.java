package com.calderen.designated.bean.order;

import java.io.Serializable;

/**
 * The service product of the driver's area; start price in fen.
 */
public class ProductInfoBean implements Serializable {
    private long id;
    private String name;
    private long startPrice;
}
