/*
 * Empty Serializable marker that every item type shown by BaseRecyclerAdapter must extend.
 */
package com.calderen.base.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
