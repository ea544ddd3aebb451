/*
 * Declares one constant, NEW_ORDER, with no fields or methods.
 */
package com.calderen.base.ui.enums;

public enum ValetDriverBusinessTypeEnum {
    NEW_ORDER
}
