package com.velvolor.updateinfo;

import android.app.Activity;

/**
 * 我的二维码。表单里没有标题为 我的二维码 的行，所以没有入口打开它。
 */
public class ErWeiMaActivity extends Activity {
}
