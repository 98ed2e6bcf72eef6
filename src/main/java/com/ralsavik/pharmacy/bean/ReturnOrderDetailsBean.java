/*
 * Holds a single return-goods response: a message, a String code and one ReturnGoodsVoBean, the
 * same entry type that ReturnOrderBean keeps in a list. All three fields start null until set.
 */
package com.ralsavik.pharmacy.bean;

public class ReturnOrderDetailsBean {

    private String msg;
    private ReturnGoodsVoBean returnGoodsVo;
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ReturnGoodsVoBean getReturnGoodsVo() {
        return returnGoodsVo;
    }

    public void setReturnGoodsVo(ReturnGoodsVoBean returnGoodsVo) {
        this.returnGoodsVo = returnGoodsVo;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }


}
