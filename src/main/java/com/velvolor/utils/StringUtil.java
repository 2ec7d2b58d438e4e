/*
 * Null-or-empty check; a string of spaces counts as not empty.
 */
package com.velvolor.utils;

public class StringUtil {
    /** null 或 "" */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
