/*
 * Stand-in for SmartRefreshLayout 1.x (not served here). A vertical layout holding a header and the
 * content: pulling down by 60dp while the content is at its top shows the header and calls the
 * refresh listener; finishRefresh hides the header again.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener listener;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        getChildAt(0).setVisibility(GONE);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        View content = getChildAt(getChildCount() - 1);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && !content.canScrollVertically(-1)
                && event.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getY() - downY > 60 * getResources().getDisplayMetrics().density
                && getChildAt(0).getVisibility() != VISIBLE) {
            getChildAt(0).setVisibility(VISIBLE);
            if (listener != null) {
                listener.onRefresh(this);
            }
        }
        return true;
    }
}
