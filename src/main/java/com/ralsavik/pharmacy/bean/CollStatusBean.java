/*
 * Holds the answer to whether a shop is a favourite: msg, retcode and a status string.
 */
package com.ralsavik.pharmacy.bean;

/**
 * 店铺收藏状态（COLL_STATUS 的返回）：collectStatus "0" 未收藏，其他 已收藏。
 */
public class CollStatusBean {

    private String msg;
    private String retcode;
    /**
     * Kept as a string, so compare it with "0".equals(collectStatus) rather than parsing it.
     */
    private String collectStatus;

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

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }
}
