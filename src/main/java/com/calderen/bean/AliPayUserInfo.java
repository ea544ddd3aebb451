/*
 * Holds only an Alipay nickname; being Serializable, it can sit inside the Serializable wallet
 * data.
 */
package com.calderen.bean;

import java.io.Serializable;

public class AliPayUserInfo implements Serializable {
    private String nickName;

    public String getNickName() {
        return nickName;
    }
}
