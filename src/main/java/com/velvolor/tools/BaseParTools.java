/*
 * Keeps every form row in allList in the order added and mirrors the visible ones into showList,
 * the list object BaseParShowAdapter was given. Callers address rows by title, optionally narrowed
 * by center_str. Each setter changes the bean, then rebuilds showList and notifies the adapter.
 * initBaseParTools must run before addItem or any setter, because showData notifies the adapter.
 */
package com.velvolor.tools;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.velvolor.bean.BaseParBean;
import com.velvolor.utils.StringUtil;
import com.velvolor.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 表单：所有行按加入的顺序放在 allList，显示着的行放在 showList 交给 BaseParShowAdapter 画出。
 * 行由标题找到；标题相同的几行再由 center_str 区分，不给 center_str 时取第一行。
 * 隐藏的行内容不变，照样能读到。
 */
public class BaseParTools {
    private final Context context;
    private final List<BaseParBean> allList = new ArrayList<>();
    /**
     * The same list instance is passed to the adapter, so showData refills it in place rather than
     * replacing it.
     */
    private final List<BaseParBean> showList = new ArrayList<>();
    private RecyclerView recyclerView;
    private BaseParShowAdapter adapter;

    public BaseParTools(Context context) {
        this.context = context;
    }

    public void initBaseParTools(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Keeps a layout manager the caller has already set.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        }
        adapter = new BaseParShowAdapter(showList);
        recyclerView.setAdapter(adapter);
    }

    public BaseParShowAdapter getAdapter() {
        return adapter;
    }

    public void addItem(BaseParBean bean) {
        allList.add(bean);
        showData();
    }

    /** 按各行的显示状态重新画出表单 */
    public void showData() {
        showList.clear();
        for (BaseParBean bean : allList) {
            if (bean.isShow()) {
                showList.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private BaseParBean findItem(String title, String center) {
        for (BaseParBean bean : allList) {
            // Example: rows titled X with center_str A and B; center null returns the A row and
            // center B returns the second. Hidden rows are found too, so their content can still
            // be read or set.
            if (bean.getTitle().equals(title) && (center == null || center.equals(bean.getCenter_str()))) {
                return bean;
            }
        }
        // Returned when no row matches.
        return null;
    }

    public void setContent(String title, String content) {
        setContent(title, content, null);
    }

    public void setContent(String title, String content, String center) {
        findItem(title, center).setContent(content);
        showData();
    }

    public String getContent(String title) {
        return getContent(title, null);
    }

    public String getContent(String title, String center) {
        return findItem(title, center).getContent();
    }

    /** 是/否 行：内容是 code，"1" 显示 是 选中，"0" 显示 否 选中 */
    public void setYNData(String title, String code) {
        setContent(title, code);
    }

    public void showItem(String title, String content) {
        showItem(title, content, null);
    }

    /** 显示这一行，内容设为 content */
    public void showItem(String title, String content, String center) {
        BaseParBean bean = findItem(title, center);
        bean.setShow(true);
        // Showing a row also overwrites its content, so pass the current value to keep it.
        bean.setContent(content);
        showData();
    }

    public void hidItem(String title) {
        hidItem(title, null);
    }

    public void hidItem(String title, String center) {
        // Content is left as it was; the row only leaves showList.
        findItem(title, center).setShow(false);
        showData();
    }

    /**
     * 输入的文字在输入时已写进各行（见 BaseParShowAdapter），这里结束正在进行的输入：收起键盘，输入框失去焦点。
     */
    public void saveData() {
        // recyclerView is set by initBaseParTools, which must have run first.
        View focus = recyclerView.findFocus();
        if (focus != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
            focus.clearFocus();
        }
    }

    /**
     * 显示着、有标题、不在 notChecked 里的行有一行内容为空时提示这一行并返回 true，否则返回 false。
     */
    public boolean isHavaNotData(List<String> notChecked) {
        for (BaseParBean bean : showList) {
            // Only showList is checked, so hidden rows and rows with an empty title never fail.
            // The first empty row in display order stops the check, and its label from getShowName
            // goes into the toast. notChecked must not be null.
            if (!StringUtil.isEmpty(bean.getTitle()) && !notChecked.contains(bean.getTitle()) && StringUtil.isEmpty(bean.getContent())) {
                ToastUtil.showShort(context, bean.getShowName() + "不能为空");
                return true;
            }
        }
        return false;
    }
}
