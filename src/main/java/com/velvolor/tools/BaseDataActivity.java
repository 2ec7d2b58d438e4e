/*
 * Fixes the startup order for screens: set the layout, bind views with ButterKnife, run
 * initBaseView, copy titleName into title_tv, then run initBaseEvent.
 */
package com.velvolor.tools;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.velvolor.School_TYXY.R;

import butterknife.ButterKnife;

/**
 * 页面的基类：设置布局，用 ButterKnife 绑定控件，initBaseView 之后把 titleName 显示在 title_tv，再 initBaseEvent。
 */
public abstract class BaseDataActivity extends FragmentActivity {
    protected String titleName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setBaseLayoutContent(savedInstanceState));
        // Must follow setContentView, since binding looks up views in the layout that was just
        // set.
        ButterKnife.bind(this);
        initBaseView();
        ((TextView) findViewById(R.id.title_tv)).setText(titleName);
        initBaseEvent();
    }

    protected abstract int setBaseLayoutContent(Bundle savedInstanceStat);

    protected abstract Activity activity();

    protected abstract String getTAG();

    protected abstract void initBaseView();

    protected abstract void initBaseEvent();

    /** 接口 InterfaceName 的返回 res */
    public abstract void OnResultData(String InterfaceName, String res);
}
