/*
 * Two-page form screen. The base class inflates activity_stu_user_par and binds vp via
 * ButterKnife. initBaseView sets the title before the base shows it, and initBaseEvent installs a
 * pager adapter that creates StuUserFragment1 for page 0 and StuUserFragment2_2 for page 1.
 */
package com.velvolor.welcome.student.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.velvolor.School_TYXY.R;
import com.velvolor.tools.BaseDataActivity;
import com.velvolor.welcome.student.fragment.StuUserFragment1;
import com.velvolor.welcome.student.fragment.StuUserFragment2_2;

/**
 * 新生完善信息：第一页到校信息（StuUserFragment1），第二页家庭情况（StuUserFragment2_2）。
 */
public class StuUserDataParActivity extends BaseDataActivity {

    /**
     * Bound by ButterKnife.bind in BaseDataActivity.onCreate, so it can be used from initBaseView
     * onward.
     */
    @BindView(R.id.vp)
    public ViewPager vp;

    @Override
    protected int setBaseLayoutContent(Bundle savedInstanceStat) {
        return R.layout.activity_stu_user_par;
    }

    @Override
    protected Activity activity() {
        return this;
    }

    @Override
    protected String getTAG() {
        return "StuUserDataParActivity";
    }

    @Override
    protected void initBaseView() {
        // Set here rather than in initBaseEvent, because the base writes titleName to title_tv
        // between the two calls.
        titleName = "完善信息";
    }

    @Override
    protected void initBaseEvent() {
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gets the second page; the number passed to newInstance
                // matches the page index.
                return position == 0 ? StuUserFragment1.newInstance(0) : StuUserFragment2_2.newInstance(1);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
    }

    /**
     * Empty: replies that reach the activity are ignored.
     */
    @Override
    public void OnResultData(String InterfaceName, String res) {
    }
}
