/*
 * Holds a return-goods list response: a message, a String code, a count and a list of
 * ReturnGoodsVoBean entries, each behind a plain getter and setter.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

public class ReturnOrderBean {

    private String msg;
    /**
     * Stored apart from the list. Nothing here keeps this count equal to returnGoodsVoList.size(),
     * and it is 0 when unset.
     */
    private int returnGoodsCount;
    private String retcode;
    private List<ReturnGoodsVoBean> returnGoodsVoList;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getReturnGoodsCount() {
        return returnGoodsCount;
    }

    public void setReturnGoodsCount(int returnGoodsCount) {
        this.returnGoodsCount = returnGoodsCount;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<ReturnGoodsVoBean> getReturnGoodsVoList() {
        return returnGoodsVoList;
    }

    public void setReturnGoodsVoList(List<ReturnGoodsVoBean> returnGoodsVoList) {
        this.returnGoodsVoList = returnGoodsVoList;
    }

}
