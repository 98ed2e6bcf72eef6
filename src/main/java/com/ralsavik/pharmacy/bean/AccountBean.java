/*
 * Holds a server reply made of a message, a return code and one nested withdrawal-account record,
 * each read and written through plain getters and setters with no checks. Field names match the
 * keys in the sample comment, so the reply and this shape line up key by key. The class has no
 * constructor logic, so every field stays null until its setter is called.
 */
package com.ralsavik.pharmacy.bean;

import java.io.Serializable;

/**
 * Both this class and its nested type implement Serializable, so a whole instance, nested record
 * included, can go through Java serialization. Any new field must be Serializable as well.
 */
public class AccountBean implements Serializable{

    /**
     * msg : 返回信息
     * userDrawAccountInfoVo : {"drawAccount":"提现帐号","drawBankName":"提现银行名称","drawCompanyName":"提现公司名称"}
     * retcode : 返回码
     */

    private String msg;
    private UserDrawAccountInfoVoBean userDrawAccountInfoVo;
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserDrawAccountInfoVoBean getUserDrawAccountInfoVo() {
        return userDrawAccountInfoVo;
    }

    public void setUserDrawAccountInfoVo(UserDrawAccountInfoVoBean userDrawAccountInfoVo) {
        this.userDrawAccountInfoVo = userDrawAccountInfoVo;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public static class UserDrawAccountInfoVoBean implements Serializable{
        /**
         * drawAccount : 提现帐号
         * drawBankName : 提现银行名称
         * drawCompanyName : 提现公司名称
         */
        private String  companyId;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        private String drawAccount;
        private String drawBankName;
        private String drawCompanyName;
        private String userDrawAccountInfoId;

        public String getDrawAccount() {
            return drawAccount;
        }

        public void setDrawAccount(String drawAccount) {
            this.drawAccount = drawAccount;
        }

        public String getDrawBankName() {
            return drawBankName;
        }

        public void setDrawBankName(String drawBankName) {
            this.drawBankName = drawBankName;
        }

        public String getDrawCompanyName() {
            return drawCompanyName;
        }

        public void setDrawCompanyName(String drawCompanyName) {
            this.drawCompanyName = drawCompanyName;
        }

        public String getUserDrawAccountInfoId() {
            return userDrawAccountInfoId;
        }

        public void setUserDrawAccountInfoId(String userDrawAccountInfoId) {
            this.userDrawAccountInfoId = userDrawAccountInfoId;
        }
    }
}
