/*
 * Holds a reply made of a message, a return code, a low and a high withdrawal limit, and one
 * nested account-balance record, all through plain getters and setters. Every value is a String,
 * amounts included, so callers must parse before any comparison or arithmetic. Unlike AccountBean,
 * neither class here implements Serializable.
 */
package com.ralsavik.pharmacy.bean;

public class AccountMoneyBean {

    /**
     * drawMoneyLimitLowValue : 最小
     * msg : 信息
     * drawMoneyLimitHighValue : 最大
     * userAccountVo : {"moneyAmount":"商家余额","userAccountId":"用户帐号id"}
     * retcode : 返回码
     */

    private String drawMoneyLimitLowValue;
    private String drawMoneyLimitHighValue;
    private String msg;
    private UserAccountVoBean userAccountVo;
    private String retcode;

    public String getDrawMoneyLimitLowValue() {
        return drawMoneyLimitLowValue;
    }

    public void setDrawMoneyLimitLowValue(String drawMoneyLimitLowValue) {
        this.drawMoneyLimitLowValue = drawMoneyLimitLowValue;
    }

    public String getDrawMoneyLimitHighValue() {
        return drawMoneyLimitHighValue;
    }

    public void setDrawMoneyLimitHighValue(String drawMoneyLimitHighValue) {
        this.drawMoneyLimitHighValue = drawMoneyLimitHighValue;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserAccountVoBean getUserAccountVo() {
        return userAccountVo;
    }

    public void setUserAccountVo(UserAccountVoBean userAccountVo) {
        this.userAccountVo = userAccountVo;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public static class UserAccountVoBean {
        /**
         * moneyAmount : 商家余额
         * userAccountId : 用户帐号id
         */


        private String waitMoney;

        public String getWaitMoney() {
            return waitMoney;
        }

        public void setWaitMoney(String waitMoney) {
            this.waitMoney = waitMoney;
        }

        private String companyId;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        /**
         * The balance is text and reads null if absent, so guard it before parsing.
         */
        private String moneyAmount;
        private String userAccountId;

        public String getMoneyAmount() {
            return moneyAmount;
        }

        public void setMoneyAmount(String moneyAmount) {
            this.moneyAmount = moneyAmount;
        }

        public String getUserAccountId() {
            return userAccountId;
        }

        public void setUserAccountId(String userAccountId) {
            this.userAccountId = userAccountId;
        }
    }
}
