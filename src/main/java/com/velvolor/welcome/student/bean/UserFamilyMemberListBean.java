/*
 * Plain holder for six string values, all set together by the constructor, each with its own
 * getter and setter and no checks on any value.
 */
package com.velvolor.welcome.student.bean;

public class UserFamilyMemberListBean {

    private String gXMTEXT;
    private String GXM;
    private String cyxm;
    private String DH;
    private String userId;

    /**
     * Takes the first five values in field order and CYGZDW last; any argument, null included, is
     * stored as given.
     */
    public UserFamilyMemberListBean(String gXMTEXT, String GXM, String cyxm, String DH, String userId, String CYGZDW) {
        this.gXMTEXT = gXMTEXT;
        this.GXM = GXM;
        this.cyxm = cyxm;
        this.DH = DH;
        this.userId = userId;
        this.CYGZDW = CYGZDW;
    }

    /**
     * Declared after the constructor but still assigned there, since the position of a field
     * declaration does not affect assignment in a constructor.
     */
    private String CYGZDW;

    public String getCYGZDW() {
        return CYGZDW;
    }

    public void setCYGZDW(String CYGZDW) {
        this.CYGZDW = CYGZDW;
    }

    public String getgXMTEXT() {
        return gXMTEXT;
    }

    public void setgXMTEXT(String gXMTEXT) {
        this.gXMTEXT = gXMTEXT;
    }

    public String getGXM() {
        return GXM;
    }

    public void setGXM(String GXM) {
        this.GXM = GXM;
    }

    public String getCyxm() {
        return cyxm;
    }

    public void setCyxm(String cyxm) {
        this.cyxm = cyxm;
    }

    public String getDH() {
        return DH;
    }

    public void setDH(String DH) {
        this.DH = DH;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
