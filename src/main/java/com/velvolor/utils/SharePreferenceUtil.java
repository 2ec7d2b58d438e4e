/*
 * Writes string values to the private share_data preferences file; apply() saves asynchronously,
 * so put returns before the disk write finishes.
 */
package com.velvolor.utils;

import android.content.Context;

/**
 * 应用的 SharedPreferences。登录把 userId、userName 写在这里，SPUserInfo 从这里读。
 */
public class SharePreferenceUtil {
    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
