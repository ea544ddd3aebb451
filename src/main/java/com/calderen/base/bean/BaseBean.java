package com.calderen.base.bean;

import java.io.Serializable;

/**
 * What the shared list adapters hold.
 */
public class BaseBean implements Serializable {
}
