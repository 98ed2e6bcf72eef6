/*
 * Holds one reply to a delivery-progress query as plain data: a message, a return code and a list
 * of progress steps, each pairing a description with a time. Nothing is parsed, sorted or checked
 * here. Callers read the list once the setters have filled the reply.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * 物流进度（LOGISTICS_LIST / RETURN_LOGISTICS_LIST 的返回）。
 */
public class LogisticsBean {

    private String msg;
    private String retcode;
    /**
     * Has no initial value, so it stays null when the reply carries no list; check for null before
     * looping.
     */
    private List<LogisticsProgressVoListBean> logisticsProgressVoList;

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

    public List<LogisticsProgressVoListBean> getLogisticsProgressVoList() {
        return logisticsProgressVoList;
    }

    public void setLogisticsProgressVoList(List<LogisticsProgressVoListBean> logisticsProgressVoList) {
        this.logisticsProgressVoList = logisticsProgressVoList;
    }

    public static class LogisticsProgressVoListBean {
        /**
         * acceptStation : 物流描述
         * acceptTime : 时间
         */

        private String acceptStation;
        /**
         * Stored as received text with no date parsing, so any ordering by time is up to the
         * caller.
         */
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }
    }
}
