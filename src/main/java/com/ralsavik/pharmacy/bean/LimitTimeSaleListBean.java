/*
 * Holds a reply with a message, a return code and a single nested sale window object, not a list.
 * The window has a creation time, begin and end times, an id and a status, all Strings behind
 * plain accessors. Its shape matches LimitTimeSaleBean field for field, yet the two are unrelated
 * types.
 */
package com.ralsavik.pharmacy.bean;

public class LimitTimeSaleListBean  {

    /**
     * msg : 返回信息
     * medicineLimitTimeSaleVo : {"createTime":"创建时间","limitTimeBegin":"开始时间","limitTimeEnd":"结束时间","medicineLimitTimeSaleId":"限时id","status":"状态"}
     * retcode : 返回码
     */

    private String msg;
    /**
     * One object, null until set. A caller expecting several windows gets at most this one from
     * this type.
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
     * Has the same five String fields as LimitTimeSaleBean's nested type but is a separate class,
     * so converting between them means copying each field.
     */
    public static class MedicineLimitTimeSaleVoBean{
        /**
         * createTime : 创建时间
         * limitTimeBegin : 开始时间
         * limitTimeEnd : 结束时间
         * medicineLimitTimeSaleId : 限时id
         * status : 状态
         */

        private String createTime;
        private String limitTimeBegin;
        private String limitTimeEnd;
        private String medicineLimitTimeSaleId;
        /**
         * The status is text, and no fixed set of values is enforced here. Compare it with equals.
         */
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
