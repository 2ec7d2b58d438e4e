/*
 * Read-only holder for one user entry: a gender code string and a nested StuRegister with the
 * candidate number, all reached through getters only.
 */
package com.velvolor.bean;

/**
 * GetCurrUserClass 返回的 data 的一项。
 */
public class SysUserBean {
    // 性别码，1 为男
    private String XBM;
    private StuRegister stuRegister;

    public String getXBM() {
        return XBM;
    }

    public StuRegister getStuRegister() {
        return stuRegister;
    }

    public static class StuRegister {
        // 考生号
        private String xJH;

        public String getxJH() {
            return xJH;
        }
    }
}
