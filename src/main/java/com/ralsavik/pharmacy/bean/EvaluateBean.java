/*
 * Holds the shop review response: msg and retcode, a review count and a list of reviews, each with
 * a score, text, time and the order it belongs to. The order is a nested object that here carries
 * only the shop name. Plain fields, with no logic.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * 店铺评价列表（COMMIT_LIST 的返回）。
 */
public class EvaluateBean {

    private String msg;
    private String retcode;
    /**
     * The count is a separate int from the list; it reads 0 when not set and is not derived from
     * the list size.
     */
    private int medicineEvaluateVoCount;
    /**
     * Null until set.
     */
    private List<MedicineEvaluateVoListBean> medicineEvaluateVoList;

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

    public int getMedicineEvaluateVoCount() {
        return medicineEvaluateVoCount;
    }

    public void setMedicineEvaluateVoCount(int medicineEvaluateVoCount) {
        this.medicineEvaluateVoCount = medicineEvaluateVoCount;
    }

    public List<MedicineEvaluateVoListBean> getMedicineEvaluateVoList() {
        return medicineEvaluateVoList;
    }

    public void setMedicineEvaluateVoList(List<MedicineEvaluateVoListBean> medicineEvaluateVoList) {
        this.medicineEvaluateVoList = medicineEvaluateVoList;
    }

    public static class MedicineEvaluateVoListBean {
        /**
         * averageScore : 平均分，如 "4.5"
         * content : 评价内容
         * createTime : 评价时间
         * medicineOrderSonVo : 评价的订单，shopName 为评价的药店
         */

        private String averageScore;
        private String content;
        /**
         * The time is kept as the received string; no date parsing happens here.
         */
        private String createTime;
        /**
         * Reaching the shop name takes two steps, getMedicineOrderSonVo().getShopName(), and the
         * order object is null until set.
         */
        private MedicineOrderSonVoBean medicineOrderSonVo;

        /**
         * A string such as "4.5"; using it as a number, for example in a rating bar, needs
         * Float.parseFloat, which fails on null or non-numeric text.
         */
        public String getAverageScore() {
            return averageScore;
        }

        public void setAverageScore(String averageScore) {
            this.averageScore = averageScore;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public MedicineOrderSonVoBean getMedicineOrderSonVo() {
            return medicineOrderSonVo;
        }

        public void setMedicineOrderSonVo(MedicineOrderSonVoBean medicineOrderSonVo) {
            this.medicineOrderSonVo = medicineOrderSonVo;
        }

        /**
         * Nested order object holding only the shop name.
         */
        public static class MedicineOrderSonVoBean {
            /**
             * shopName : 药店名称
             */

            private String shopName;

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }
        }
    }
}
