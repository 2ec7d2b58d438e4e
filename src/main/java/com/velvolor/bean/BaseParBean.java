/*
 * Holds one form row: its label, its current content, and int flags that choose how
 * BaseParShowAdapter draws it. The four constructors all chain to the nine-argument one, each
 * adding one optional setting on top of the defaults. After construction only content, topTitle,
 * center_str and show can change: BaseParTools flips show and content, and the adapter's text
 * watchers write content as the user types.
 */
package com.velvolor.bean;

import android.text.InputType;

/**
 * 表单的一行。构造参数里的六个整数依次是：
 * must      1：标题前显示必填的 *
 * click     1：点击这一行可以选择，右侧显示箭头
 * more      1：标题下方是多行输入框，hint 是它的提示
 * right     1：内容显示在标题右侧（isEdit 时是输入框，editHint 是它的提示）
 * top       大于 0：这一行开始一个分组，上方显示 topTitle
 * showTitle 1：显示 title；0：在标题的位置显示 center_str
 * ynType 为 "1" 时右侧是 是/否 两个按钮，内容是 "1" 或 "0"。inputType 是输入框的 InputType，2 是数字。
 */
public class BaseParBean {
    private String title;
    /**
     * The row's value: typed text, a chosen name, or "1"/"0" for a yes/no row; BaseParTools reads
     * and writes it by title.
     */
    private String content;
    private String hint;
    private int must;
    private int click;
    private int more;
    private int right;
    private int top;
    private int showTitle;
    /**
     * Empty by default, so only rows built with ynType "1" get the yes/no buttons.
     */
    private String ynType = "";
    /**
     * Takes effect only when right is also 1, because the adapter checks both.
     */
    private boolean isEdit;
    private String editHint = "";
    /**
     * Used only for the right-side input; the multi-line box below the title always gets
     * multi-line text input.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String topTitle = "";
    private String center_str = "";
    /**
     * True by default; BaseParTools.showData copies only rows with show true into the list the
     * adapter draws.
     */
    private boolean show = true;

    public BaseParBean(String title, String content, String hint, int must, int click, int more, int right, int top, int showTitle) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.must = must;
        this.click = click;
        this.more = more;
        this.right = right;
        this.top = top;
        this.showTitle = showTitle;
    }

    public BaseParBean(String title, String content, String hint, int must, int click, int more, int right, int top, int showTitle, String ynType) {
        this(title, content, hint, must, click, more, right, top, showTitle);
        this.ynType = ynType;
    }

    public BaseParBean(String title, String content, String hint, int must, int click, int more, int right, int top, int showTitle, boolean isEdit, String editHint) {
        this(title, content, hint, must, click, more, right, top, showTitle);
        this.isEdit = isEdit;
        this.editHint = editHint;
    }

    /**
     * Example: passing InputType 2 (TYPE_CLASS_NUMBER) with isEdit true and right 1 gives a
     * numeric input on the right of the title.
     */
    public BaseParBean(String title, String content, String hint, int must, int click, int more, int right, int top, int showTitle, boolean isEdit, String editHint, int inputType) {
        this(title, content, hint, must, click, more, right, top, showTitle, isEdit, editHint);
        this.inputType = inputType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHint() {
        return hint;
    }

    public int getMust() {
        return must;
    }

    public int getClick() {
        return click;
    }

    public int getMore() {
        return more;
    }

    public int getRight() {
        return right;
    }

    public int getTop() {
        return top;
    }

    /** 标题的位置显示的文字：showTitle 为 1 时是 title，否则是 center_str */
    public String getShowName() {
        // Example: a row built with showTitle 0 shows center_str, which stays blank until
        // setCenter_str is called.
        return showTitle == 1 ? title : center_str;
    }

    public String getYnType() {
        return ynType;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public String getEditHint() {
        return editHint;
    }

    public int getInputType() {
        return inputType;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getCenter_str() {
        return center_str;
    }

    public void setCenter_str(String center_str) {
        this.center_str = center_str;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
