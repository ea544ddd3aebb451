/*
 * Stand-in for SmartRefreshLayout 1.x (not served here): what its refresh listener is handed.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
