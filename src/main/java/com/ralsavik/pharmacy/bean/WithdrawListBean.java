/*
 * Holds one withdrawal list response: a return code, a message, a count, and a list of withdrawal
 * records. Each record has a company id, a creation time, an amount, a status in two string forms,
 * an order spreadsheet link and its own id. The count is a primitive int, so it reads 0 when never
 * set, while the list reads null. Callers must handle both before iterating.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

public class WithdrawListBean {

    private String retcode;
    private String msg;
    /**
     * Set separately from the list, and no code here keeps it equal to the list's size, so the two
     * can differ and neither should be derived from the other.
     */
    private int userAccountDrawVoListCount;
    private List<UserAccountDrawVoListBean> userAccountDrawVoList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getUserAccountDrawVoListCount() {
        return userAccountDrawVoListCount;
    }

    public void setUserAccountDrawVoListCount(int userAccountDrawVoListCount) {
        this.userAccountDrawVoListCount = userAccountDrawVoListCount;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<UserAccountDrawVoListBean> getUserAccountDrawVoList() {
        return userAccountDrawVoList;
    }

    public void setUserAccountDrawVoList(List<UserAccountDrawVoListBean> userAccountDrawVoList) {
        // Stores the reference passed in rather than a copy, so later changes the caller makes to
        // that list show through getUserAccountDrawVoList.
        this.userAccountDrawVoList = userAccountDrawVoList;
    }

    public static class UserAccountDrawVoListBean {

        private String companyId;
        private String createTime;
        /**
         * The amount is text, so arithmetic or sorting by value needs parsing first; compared as
         * strings, "100" would come before "20".
         */
        private String drawAmount;
        private String drawStatus;
        /**
         * drawStatus and drawStatusStr are set independently; nothing here derives one from the
         * other or keeps them in step.
         */
        private String drawStatusStr;
        private String orderExcelUrl;
        private String userAccountDrawId;

        public String getOrderExcelUrl() {
            return orderExcelUrl;
        }

        public void setOrderExcelUrl(String orderExcelUrl) {
            this.orderExcelUrl = orderExcelUrl;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDrawAmount() {
            return drawAmount;
        }

        public void setDrawAmount(String drawAmount) {
            this.drawAmount = drawAmount;
        }

        public String getDrawStatus() {
            return drawStatus;
        }

        public void setDrawStatus(String drawStatus) {
            this.drawStatus = drawStatus;
        }

        public String getDrawStatusStr() {
            return drawStatusStr;
        }

        public void setDrawStatusStr(String drawStatusStr) {
            this.drawStatusStr = drawStatusStr;
        }

        public String getUserAccountDrawId() {
            return userAccountDrawId;
        }

        public void setUserAccountDrawId(String userAccountDrawId) {
            this.userAccountDrawId = userAccountDrawId;
        }
    }
}
