package com.calderen.base.ui.enums;

/**
 * Push types, matched by name.
 */
public enum ValetDriverBusinessTypeEnum {
    NEW_ORDER
}
