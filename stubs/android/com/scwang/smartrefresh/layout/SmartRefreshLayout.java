/*
 * Stand-in for the refresh library's SmartRefreshLayout (the library is not served here): pull to
 * refresh comes from the support library's SwipeRefreshLayout, which has no pull-up loading.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class SmartRefreshLayout extends SwipeRefreshLayout {
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** SwipeRefreshLayout has no pull-up loading, so there is none to turn on or off. */
    public void setEnableLoadmore(boolean enable) {
    }
}
