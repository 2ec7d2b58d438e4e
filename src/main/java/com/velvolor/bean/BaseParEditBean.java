package com.velvolor.bean;

/**
 * 表单页面保存列表的元素类型。
 */
public class BaseParEditBean {
}
