/*
 * Reads the logged-in user's id and name from the private share_data preferences file that
 * SharePreferenceUtil writes; getInstance builds a new wrapper each call, and a missing key
 * returns an empty string.
 */
package com.velvolor.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 登录用户的信息，登录时写入 SharePreferenceUtil 的文件。
 */
public class SPUserInfo {
    private final SharedPreferences sp;

    private SPUserInfo(Context context) {
        sp = context.getSharedPreferences(SharePreferenceUtil.FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPUserInfo getInstance(Context context) {
        return new SPUserInfo(context);
    }

    public String getUserId() {
        return sp.getString("userId", "");
    }

    public String getUserName() {
        return sp.getString("userName", "");
    }
}
