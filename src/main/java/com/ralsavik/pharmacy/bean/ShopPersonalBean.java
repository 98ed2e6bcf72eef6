/*
 * Holds a shop rating summary response: a return code and a message beside one nested statistics
 * object. That object carries the company's identity, three license or certificate image fields, a
 * picture and four separate scores. Every value, scores included, is stored as a String exactly as
 * it was set. Any numeric parsing, range check or formatting is left to the caller, because no
 * method here validates or converts anything.
 */
package com.ralsavik.pharmacy.bean;

/**
 * 来自药店的评分汇总
 */
public class ShopPersonalBean {

    private String msg;
    /**
     * Null until setMedicineEvaluateStatisticsVo is called, and the getter returns the field
     * unchanged, so callers reading a score must null-check this object first.
     */
    private MedicineEvaluateStatisticsVoBean medicineEvaluateStatisticsVo;
    /**
     * Kept as a String so it can be compared, using equals, with the String codes in
     * Constants.Code, where "0" is SUCCESS.
     */
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MedicineEvaluateStatisticsVoBean getMedicineEvaluateStatisticsVo() {
        return medicineEvaluateStatisticsVo;
    }

    public void setMedicineEvaluateStatisticsVo(MedicineEvaluateStatisticsVoBean medicineEvaluateStatisticsVo) {
        this.medicineEvaluateStatisticsVo = medicineEvaluateStatisticsVo;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    /**
     * Static nested class, so instances are created without an enclosing ShopPersonalBean and hold
     * no link back to one; it only carries data.
     */
    public static class MedicineEvaluateStatisticsVoBean {

        private String companyId;
        private String companyName;
        private String businessLicense;
        private String drugLicense;
        private String drugQualityCert;
        /**
         * The deliver, logistics, packing and service scores are independent strings. Nothing here
         * averages them or checks a range, and text order differs from numeric order: "10" sorts
         * before "9".
         */
        private String deliverScore;
        private String logisticsScore;
        private String packingScore;
        private String serviceScore;
        private String companyPic;

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getDrugLicense() {
            return drugLicense;
        }

        public void setDrugLicense(String drugLicense) {
            this.drugLicense = drugLicense;
        }

        public String getDrugQualityCert() {
            return drugQualityCert;
        }

        public void setDrugQualityCert(String drugQualityCert) {
            this.drugQualityCert = drugQualityCert;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }

        public String getDeliverScore() {
            return deliverScore;
        }

        public void setDeliverScore(String deliverScore) {
            this.deliverScore = deliverScore;
        }


        public String getLogisticsScore() {
            return logisticsScore;
        }

        public void setLogisticsScore(String logisticsScore) {
            this.logisticsScore = logisticsScore;
        }

        public String getPackingScore() {
            return packingScore;
        }

        public void setPackingScore(String packingScore) {
            this.packingScore = packingScore;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(String serviceScore) {
            this.serviceScore = serviceScore;
        }

    }
}
