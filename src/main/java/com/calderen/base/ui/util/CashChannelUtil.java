/*
 * Picks the icon resource for a cash-out channel by its display name. The Alipay and WeChat names
 * get their own icons, and any other name, null included, falls back to the bank icon.
 */
package com.calderen.base.ui.util;

import com.calderen.base.ui.R;
import com.calderen.base.ui.bean.WalletCashChannelType;

public class CashChannelUtil {

    /**
     * Reads only the type's name, so this gives the same icon as the name-based method.
     */
    public static int getCashChannelSrcByType(WalletCashChannelType type) {
        return getCashChannelSrcByName(type.getName());
    }

    public static int getCashChannelSrcByName(String name) {
        if ("支付宝".equals(name)) {
            return R.mipmap.icon_alipay;
        }
        if ("微信".equals(name)) {
            return R.mipmap.icon_wechat;
        }
        return R.mipmap.icon_bank;
    }
}
