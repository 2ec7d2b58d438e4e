/*
 * Read-only holder for the family-situation reply: a list of Data records, each with flat string
 * answers, one nested Economy object and a list of Member rows. Every field has a getter only, and
 * fields that are not filled stay null, including the nested object and the list.
 */
package com.velvolor.welcome.student.bean;

import java.util.List;

/**
 * QuerySysSurveyList 的返回：data 为空或是保存过的家庭情况，字段名与 StuUserFragment2_2.CommitData 发送的一致。
 */
public class StuUserFDataBean2 {
    /**
     * Null or empty means no family situation has been saved yet; check both before reading an
     * element.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private String id;
        /**
         * A single nested object, not a list.
         */
        private Economy userFamilyEconomy;
        /**
         * Can be null; check it before iterating.
         */
        private List<Member> userFamilyMemberList;
        /**
         * Flat fields are all Strings, so values that look like numbers or flags arrive as text.
         */
        private String sfjdlkdpkh;
        private String sfwbh;
        private String sfdb;
        private String sfncdbh;
        private String sfnctkgy;
        private String sfge;
        private String sfjlshyfzn;
        private String sfcj;
        private String cjlb;
        private String cjlbText;
        private String jtsfzszrzh;
        private String zrzhjtqkms;
        private String jtsfzstrywsj;
        private String tfyyssjtms;
        private String jtcysyrs;
        private String sfdqjtzn;
        private String sfcjrzn;
        private String sffmssldl;
        private String jzsfydbhz;
        private String sfdsrjt;
        private String jtrjnsr;
        private String jtqzje;
        private String jtqzyy;
        private String qtxx;

        public String getId() {
            return id;
        }

        public Economy getUserFamilyEconomy() {
            return userFamilyEconomy;
        }

        public List<Member> getUserFamilyMemberList() {
            return userFamilyMemberList;
        }

        public String getSfjdlkdpkh() {
            return sfjdlkdpkh;
        }

        public String getSfwbh() {
            return sfwbh;
        }

        public String getSfdb() {
            return sfdb;
        }

        public String getSfncdbh() {
            return sfncdbh;
        }

        public String getSfnctkgy() {
            return sfnctkgy;
        }

        public String getSfge() {
            return sfge;
        }

        public String getSfjlshyfzn() {
            return sfjlshyfzn;
        }

        public String getSfcj() {
            return sfcj;
        }

        public String getCjlb() {
            return cjlb;
        }

        public String getCjlbText() {
            return cjlbText;
        }

        public String getJtsfzszrzh() {
            return jtsfzszrzh;
        }

        public String getZrzhjtqkms() {
            return zrzhjtqkms;
        }

        public String getJtsfzstrywsj() {
            return jtsfzstrywsj;
        }

        public String getTfyyssjtms() {
            return tfyyssjtms;
        }

        public String getJtcysyrs() {
            return jtcysyrs;
        }

        public String getSfdqjtzn() {
            return sfdqjtzn;
        }

        public String getSfcjrzn() {
            return sfcjrzn;
        }

        public String getSffmssldl() {
            return sffmssldl;
        }

        public String getJzsfydbhz() {
            return jzsfydbhz;
        }

        public String getSfdsrjt() {
            return sfdsrjt;
        }

        public String getJtrjnsr() {
            return jtrjnsr;
        }

        public String getJtqzje() {
            return jtqzje;
        }

        public String getJtqzyy() {
            return jtqzyy;
        }

        public String getQtxx() {
            return qtxx;
        }
    }

    /** 家庭经济情况，键名是大写的 */
    public static class Economy {
        private String id;
        private String JTZYSRLY;
        private String SYRK;
        private String JTRK;
        private String LDLRK;

        public String getId() {
            return id;
        }

        /**
         * Getter spelling differs from the field: getJtzysrly returns JTZYSRLY, and the other
         * three getters follow the same pattern.
         */
        public String getJtzysrly() {
            return JTZYSRLY;
        }

        public String getSyrk() {
            return SYRK;
        }

        public String getJtrk() {
            return JTRK;
        }

        public String getLdlrk() {
            return LDLRK;
        }
    }

    /** 家庭成员，键名是 fastjson 由 UserFamilyMemberListBean 的 getter 得出的 */
    public static class Member {
        private String gXMTEXT;
        private String gXM;
        private String cyxm;
        private String dH;
        private String cYGZDW;

        /**
         * Field spelling, mixed case included, follows the reply keys described above.
         */
        public String getGXMTEXT() {
            return gXMTEXT;
        }

        public String getGXM() {
            return gXM;
        }

        public String getCyxm() {
            return cyxm;
        }

        /**
         * getDh returns dH and getCygzdw returns cYGZDW, so getter names are not a guide to the
         * keys.
         */
        public String getDh() {
            return dH;
        }

        public String getCygzdw() {
            return cYGZDW;
        }
    }
}
