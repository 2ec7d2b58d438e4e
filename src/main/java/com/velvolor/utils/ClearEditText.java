/*
 * Plain EditText subclass; only the (Context, AttributeSet) constructor used by layout inflation
 * is defined.
 */
package com.velvolor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 标题栏的搜索框。
 */
public class ClearEditText extends EditText {
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
