/*
 * Inflates a shared list layout and exposes its commit text, refresh layout and RecyclerView as
 * fields, then calls initBaseData so subclasses can fill the list. Pulling down calls refresh.
 */
package com.velvolor.tools;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvolor.School_TYXY.R;

/**
 * 列表页：srlData 里是 rvData，下面是 tvCommit（页面要用时再显示）。控件有了之后运行 initBaseData，下拉运行 refresh。
 */
public abstract class BaseDataListFragment extends BaseDataFragment {
    public TextView tvCommit;
    public SmartRefreshLayout srlData;
    public RecyclerView rvData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        tvCommit = view.findViewById(R.id.tv_commit);
        srlData = view.findViewById(R.id.srl_data);
        rvData = view.findViewById(R.id.rv_data);
        srlData.setOnRefreshListener(this::refresh);
        // Runs after the fields are found, so subclasses can use them here; getView still returns
        // null at this point.
        initBaseData();
        return view;
    }

    public abstract void initBaseData();

    public abstract void refresh();

    public abstract void loadmore();

    /** 返回到了，结束下拉刷新 */
    @Override
    public void OnResultData(String InterfaceName, String res) {
        // Subclasses that override this should call super, or the refresh indicator keeps showing
        // after a reply.
        srlData.setRefreshing(false);
    }
}
