/*
 * Holds one reply listing delivery companies: a message, a return code and a list of entries, each
 * an id with a display name, all as strings. The type only stores what the setters are given.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * 快递公司列表（LOGISTICS_COMPANY_LIST 的返回）。
 */
public class LogisticsCompanyBean {

    private String msg;
    private String retcode;
    /**
     * Null until set; order is kept as received, and repeated ids are neither sorted out nor
     * removed.
     */
    private List<LogisticsVoListBean> logisticsVoList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<LogisticsVoListBean> getLogisticsVoList() {
        return logisticsVoList;
    }

    public void setLogisticsVoList(List<LogisticsVoListBean> logisticsVoList) {
        this.logisticsVoList = logisticsVoList;
    }

    public static class LogisticsVoListBean {
        /**
         * logisticsId : 快递公司id
         * logisticsName : 快递公司名称
         */

        private String logisticsId;
        private String logisticsName;

        /**
         * Returns the id, which shares its name and String type with logisticsId in
         * LvRequestBody.BodyDeliver.
         */
        public String getLogisticsId() {
            return logisticsId;
        }

        public void setLogisticsId(String logisticsId) {
            this.logisticsId = logisticsId;
        }

        public String getLogisticsName() {
            return logisticsName;
        }

        public void setLogisticsName(String logisticsName) {
            this.logisticsName = logisticsName;
        }
    }
}
