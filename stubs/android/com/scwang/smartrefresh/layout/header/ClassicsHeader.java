/*
 * Stand-in for SmartRefreshLayout 1.x's classic header (not served here): a line of text above the
 * content that shows while refreshing.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("正在刷新...");
        setVisibility(GONE);
    }
}
