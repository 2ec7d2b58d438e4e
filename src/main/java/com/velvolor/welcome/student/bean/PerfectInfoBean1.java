/*
 * Read-only holder for the new-student info reply. Data carries the saved arrival and personal
 * fields and a nested SysStu with phone and address, all exposed through getters only.
 */
package com.velvolor.welcome.student.bean;

/**
 * QueryUserNewstuinfoext 的返回：学生保存过的新生信息（字段名与 StuUserFragment1 保存时发送的一致）
 * 和 sysStu 里学生的电话、住址。没保存过的学生 data 里只有 sysStu。
 */
public class PerfectInfoBean1 {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String id;
        // 乘车方式编号、乘车方式
        private String CCFSM;
        private String CCFSTEXT;
        // 到站时间、到站地点
        private String DZSJ;
        private String DZDD;
        // 来校人数
        private int LXRS;
        /**
         * Height and weight arrive as strings, not numbers.
         */
        private String height;
        private String weight;
        // 是否军训，"1" 是 "0" 否
        private String isarmytrain;
        private String notrainreason;
        // 是否需学校提供公寓用品
        private String remark;
        private SysStu sysStu;

        public String getId() {
            return id;
        }

        public String getCCFSM() {
            return CCFSM;
        }

        public String getCCFSTEXT() {
            return CCFSTEXT;
        }

        public String getDZSJ() {
            return DZSJ;
        }

        public String getDZDD() {
            return DZDD;
        }

        public int getLXRS() {
            return LXRS;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getIsarmytrain() {
            return isarmytrain;
        }

        public String getNotrainreason() {
            return notrainreason;
        }

        public String getRemark() {
            return remark;
        }

        public SysStu getSysStu() {
            return sysStu;
        }
    }

    public static class SysStu {
        private String id;
        private String phone;
        private String address;

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
