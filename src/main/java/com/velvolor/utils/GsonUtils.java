/*
 * Parses json into an instance of clazz, using a new default Gson on each call.
 */
package com.velvolor.utils;

import com.google.gson.Gson;

public class GsonUtils {
    /** 把 json 解析成 clazz 的对象 */
    public static <T> T getInstanceByJson(Class<T> clazz, String json) {
        return new Gson().fromJson(json, clazz);
    }
}
