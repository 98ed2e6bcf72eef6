/*
 * Holds a reply with a message, a return code and one nested sale window record giving a creation
 * time, begin and end times, an id and a status. All window values are Strings. Checking whether a
 * moment falls inside the window means parsing begin and end first, and no format for them is
 * fixed here.
 */
package com.ralsavik.pharmacy.bean;

public class LimitTimeSaleBean   {


    /**
     * msg : 返回信息
     * medicineLimitTimeSaleVo : {"createTime":"创建时间","limitTimeBegin":"开始时间","limitTimeEnd":"结束时间","medicineLimitTimeSaleId":"限时id","status":"状态"}
     * retcode : 返回码
     */

    private String msg;
    /**
     * Null when the reply omits the window, so guard before reading its times.
     */
    private MedicineLimitTimeSaleVoBean medicineLimitTimeSaleVo;
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MedicineLimitTimeSaleVoBean getMedicineLimitTimeSaleVo() {
        return medicineLimitTimeSaleVo;
    }

    public void setMedicineLimitTimeSaleVo(MedicineLimitTimeSaleVoBean medicineLimitTimeSaleVo) {
        this.medicineLimitTimeSaleVo = medicineLimitTimeSaleVo;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    /**
     * A distinct class from LimitTimeSaleListBean's nested type of the same name, so a value of
     * one cannot be assigned to a variable of the other.
     */
    public static class MedicineLimitTimeSaleVoBean {
        /**
         * createTime : 创建时间
         * limitTimeBegin : 开始时间
         * limitTimeEnd : 结束时间
         * medicineLimitTimeSaleId : 限时id
         * status : 状态
         */

        private String createTime;
        /**
         * Begin and end are set separately, and nothing here checks that the end comes after the
         * begin.
         */
        private String limitTimeBegin;
        private String limitTimeEnd;
        private String medicineLimitTimeSaleId;
        private String status;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getLimitTimeBegin() {
            return limitTimeBegin;
        }

        public void setLimitTimeBegin(String limitTimeBegin) {
            this.limitTimeBegin = limitTimeBegin;
        }

        public String getLimitTimeEnd() {
            return limitTimeEnd;
        }

        public void setLimitTimeEnd(String limitTimeEnd) {
            this.limitTimeEnd = limitTimeEnd;
        }

        public String getMedicineLimitTimeSaleId() {
            return medicineLimitTimeSaleId;
        }

        public void setMedicineLimitTimeSaleId(String medicineLimitTimeSaleId) {
            this.medicineLimitTimeSaleId = medicineLimitTimeSaleId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
