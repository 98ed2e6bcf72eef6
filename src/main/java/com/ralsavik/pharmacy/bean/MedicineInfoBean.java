/*
 * Wraps the reply for a single medicine's details: a status code and message at the top level,
 * plus one nested MedicineInfoVoBean holding the medicine, its prices and its company documents. A
 * caller reads retcode and msg, then getMedicineInfoVo, which is null until set, so the nested
 * bean can be absent. Every field in both classes is a String, and each accessor reads or assigns
 * its field directly. Unlike MedicaineBean and MedicineInfoListBean, neither class here implements
 * Serializable, so Java serialization of an instance fails with NotSerializableException.
 */
package com.ralsavik.pharmacy.bean;

public class MedicineInfoBean {


    private String msg;
    private MedicineInfoVoBean medicineInfoVo;
    /**
     * retcode is a String here, whereas OrderCountBean keeps its retcode as an int, so code that
     * checks codes across these beans cannot compare them the same way.
     */
    private String retcode;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MedicineInfoVoBean getMedicineInfoVo() {
        return medicineInfoVo;
    }

    public void setMedicineInfoVo(MedicineInfoVoBean medicineInfoVo) {
        this.medicineInfoVo = medicineInfoVo;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    /**
     * Static nested class, so it holds no reference to an enclosing MedicineInfoBean and can be
     * built and filled on its own before being passed to setMedicineInfoVo.
     */
    public static class MedicineInfoVoBean {

        /**
         * Shares most field names with MedicaineBean, but the two have no common supertype. Seven
         * fields here (postageDesc, saleCount, sysUserId, companyPic, businessLicense,
         * drugLicense, drugQualityCert) have no counterpart there, and MedicaineBean's sortNum,
         * monthSaleCount and status have none here. Moving data between them therefore means
         * calling setters field by field and deciding what to do with the extras.
         */
        private String bannerPicUrlList;
        private String medicineCategoryId;
        private String medicineHeadUrl;
        private String medicineInfoId;
        private String medicineName;
        private String medicinePacking;
        private String specifications;
        private String stockNum;

        public String getPostageDesc() {
            return postageDesc;
        }

        public void setPostageDesc(String postageDesc) {
            this.postageDesc = postageDesc;
        }

        /**
         * Postage description kept as free text; nothing here turns it into an amount.
         */
        private String postageDesc;

        public String getApprovalDocUrl() {
            return approvalDocUrl;
        }

        public void setApprovalDocUrl(String approvalDocUrl) {
            this.approvalDocUrl = approvalDocUrl;
        }

        private String approvalDocUrl;

        public String getQualityTestUrl() {
            return qualityTestUrl;
        }

        public void setQualityTestUrl(String qualityTestUrl) {
            this.qualityTestUrl = qualityTestUrl;
        }

        private String qualityTestUrl;


        public String getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(String saleCount) {
            this.saleCount = saleCount;
        }

        /**
         * Named differently from MedicaineBean's monthSaleCount, so a name-based copy between the
         * two classes leaves one side unset.
         */
        private String saleCount;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        private String companyName;

        public String getSysUserId() {
            return sysUserId;
        }

        public void setSysUserId(String sysUserId) {
            this.sysUserId = sysUserId;
        }

        private String sysUserId;

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }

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

        /**
         * companyPic, businessLicense, drugLicense and drugQualityCert are each a single String;
         * their accessors sit above the declarations, and declaration order has no effect on how
         * Java treats them.
         */
        private String companyPic;

        private String businessLicense;

        private String drugLicense;

        private String drugQualityCert;

        private String remark;
        private String termOfValidity;
        private String usageDosage;
        private String categoryName;
        private String companyId;
        private String component;
        private String functionIndications;
        private String guaranteePeriod;
        private String manufacturer;
        /**
         * markPrice and actPrice are both text, so comparing prices such as "12.00" and "9.90"
         * needs both parsed first; compared as strings, "12.00" sorts before "9.90".
         */
        private String markPrice;

        public String getActPrice() {
            return actPrice;
        }

        public void setActPrice(String actPrice) {
            this.actPrice = actPrice;
        }

        private String actPrice;

        public String getApprovalNumber() {
            return approvalNumber;
        }

        public void setApprovalNumber(String approvalNumber) {
            this.approvalNumber = approvalNumber;
        }

        private String approvalNumber;

        public String getBannerPicUrlList() {
            return bannerPicUrlList;
        }

        public void setBannerPicUrlList(String bannerPicUrlList) {
            this.bannerPicUrlList = bannerPicUrlList;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getComponent() {
            return component;
        }

        public void setComponent(String component) {
            this.component = component;
        }

        public String getFunctionIndications() {
            return functionIndications;
        }

        public void setFunctionIndications(String functionIndications) {
            this.functionIndications = functionIndications;
        }

        public String getGuaranteePeriod() {
            return guaranteePeriod;
        }

        public void setGuaranteePeriod(String guaranteePeriod) {
            this.guaranteePeriod = guaranteePeriod;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getMarkPrice() {
            return markPrice;
        }

        public void setMarkPrice(String markPrice) {
            this.markPrice = markPrice;
        }

        public String getMedicineCategoryId() {
            return medicineCategoryId;
        }

        public void setMedicineCategoryId(String medicineCategoryId) {
            this.medicineCategoryId = medicineCategoryId;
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

        public String getMedicinePacking() {
            return medicinePacking;
        }

        public void setMedicinePacking(String medicinePacking) {
            this.medicinePacking = medicinePacking;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getStockNum() {
            return stockNum;
        }

        public void setStockNum(String stockNum) {
            this.stockNum = stockNum;
        }

        public String getTermOfValidity() {
            return termOfValidity;
        }

        public void setTermOfValidity(String termOfValidity) {
            this.termOfValidity = termOfValidity;
        }

        public String getUsageDosage() {
            return usageDosage;
        }

        public void setUsageDosage(String usageDosage) {
            this.usageDosage = usageDosage;
        }
    }
}
