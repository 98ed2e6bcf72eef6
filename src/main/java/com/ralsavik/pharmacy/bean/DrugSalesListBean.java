/*
 * Holds a reply listing a merchant's medicines for sale: a message, a return code, an int count
 * and a list of medicine records. The nested record holds every value as a String, prices and
 * sales figures included. Display code can show them as given, but any sum or sort must parse them
 * first. The count is stored apart from the list, and nothing here ties the two together.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

public class DrugSalesListBean {

    /**
     * msg : 返回信息
     * medicineInfoCount : 商家药品数量
     * retcode : 返回码
     * medicineInfoVoList : [{"manufacturer":"商家","medicineInfoId":"药品id","medicineName":"药品名称","monthSaleCount":"月售","saleCount":"总销量","termOfValidity":"有效期","transactionPrice":"价格"}]
     */

    private String msg;
    /**
     * This is an int, so a reply without it reads 0 even when the list has entries.
     */
    private int medicineInfoCount;
    private String retcode;
    /**
     * Null until set, so a caller must guard before reading its size or iterating.
     */
    private List<MedicineInfoVoListBean> medicineInfoVoList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMedicineInfoCount() {
        return medicineInfoCount;
    }

    public void setMedicineInfoCount(int medicineInfoCount) {
        this.medicineInfoCount = medicineInfoCount;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<MedicineInfoVoListBean> getMedicineInfoVoList() {
        return medicineInfoVoList;
    }

    public void setMedicineInfoVoList(List<MedicineInfoVoListBean> medicineInfoVoList) {
        this.medicineInfoVoList = medicineInfoVoList;
    }

    /**
     * One medicine row. All ten fields are Strings with plain accessors and no checks.
     */
    public static class MedicineInfoVoListBean {
        /**
         * manufacturer : 商家
         * medicineInfoId : 药品id
         * medicineName : 药品名称
         * monthSaleCount : 月售
         * saleCount : 总销量
         * termOfValidity : 有效期
         * transactionPrice : 价格
         */

        private String actPrice;
        private String specifications;
        private String manufacturer;
        private String medicineHeadUrl;
        private String medicineInfoId;
        private String medicineName;
        /**
         * Sales counts are text. Compared as strings, "9" sorts after "12", so parse them to
         * numbers before ranking.
         */
        private String monthSaleCount;
        private String saleCount;
        /**
         * Kept as raw text. No date format is enforced here, so parsing it falls to the caller.
         */
        private String termOfValidity;
        /**
         * The price is text, for example "12.50". Summing two items means parsing each one, and a
         * null or malformed value makes that parse throw.
         */
        private String transactionPrice;

        public String getActPrice() {
            return actPrice;
        }

        public void setActPrice(String actPrice) {
            this.actPrice = actPrice;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getMedicineHeadUrl() {
            return medicineHeadUrl;
        }

        public void setMedicineHeadUrl(String medicineHeadUrl) {
            this.medicineHeadUrl = medicineHeadUrl;
        }

        public String getMedicineInfoId() {
            return medicineInfoId;
        }

        public void setMedicineInfoId(String medicineInfoId) {
            this.medicineInfoId = medicineInfoId;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public String getMonthSaleCount() {
            return monthSaleCount;
        }

        public void setMonthSaleCount(String monthSaleCount) {
            this.monthSaleCount = monthSaleCount;
        }

        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        public String getTermOfValidity() {
            return termOfValidity;
        }

        public void setTermOfValidity(String termOfValidity) {
            this.termOfValidity = termOfValidity;
        }

        public String getTransactionPrice() {
            return transactionPrice;
        }

        public void setTransactionPrice(String transactionPrice) {
            this.transactionPrice = transactionPrice;
        }
    }
}
