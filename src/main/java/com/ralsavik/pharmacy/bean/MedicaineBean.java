/*
 * Holds one medicine record as plain mutable fields, each with a getter and setter that read or
 * assign the field directly, with no parsing, validation or copying. Prices, counts, stock and
 * identifiers are all kept as text, so a caller that needs to compare or add them must parse them
 * itself and handle null or non-numeric values. MedicineInfoListBean carries a list of these, so
 * each entry of a list reply becomes one instance. The only primitive field is status; every other
 * field starts as null.
 */
package com.ralsavik.pharmacy.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM derives one from the
 * class's fields and methods. Adding, removing or retyping a field changes that value, and bytes
 * written before such a change no longer read back into the new class.
 */
public class MedicaineBean implements Serializable {
    /**
     * Sale price as text, kept apart from markPrice. Nothing here relates the two, so for an entry
     * with actPrice "9.90" and markPrice "12.00", any discount has to be computed by the caller
     * after parsing both.
     */
    private String actPrice;
    private String approvalNumber;//批准文号
    /**
     * Despite the List in its name this is a single String; splitting it into separate URLs, if
     * needed, is left to the caller.
     */
    private String bannerPicUrlList;
    private String categoryName;
    private String companyId;
    private String companyName;
    private String component;
    /**
     * Ordering key kept as a string, so sorting on it as text puts "10" before "9"; callers that
     * want numeric order must parse it first.
     */
    private String sortNum;


    public String getMonthSaleCount() {
        return monthSaleCount;
    }

    public void setMonthSaleCount(String monthSaleCount) {
        this.monthSaleCount = monthSaleCount;
    }

    /**
     * Named differently from the saleCount field of MedicineInfoBean.MedicineInfoVoBean, so
     * copying between the two classes by matching names leaves this field unset.
     */
    private String monthSaleCount;
    private String approvalDocUrl;
    private String qualityTestUrl;

    public String getApprovalDocUrl() {
        return approvalDocUrl;
    }

    public void setApprovalDocUrl(String approvalDocUrl) {
        this.approvalDocUrl = approvalDocUrl;
    }

    public String getQualityTestUrl() {
        return qualityTestUrl;
    }

    public void setQualityTestUrl(String qualityTestUrl) {
        this.qualityTestUrl = qualityTestUrl;
    }

    private String functionIndications;
    private String guaranteePeriod;
    private String manufacturer;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }


    /**
     * Returns 0 when no status was ever set, because status is a primitive int and cannot be null,
     * unlike every other field here.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    private String markPrice;
    private String medicineCategoryId;
    private String medicineHeadUrl;
    private String medicineInfoId;
    private String medicineName;
    private String medicinePacking;
    private String remark;
    private String specifications;
    /**
     * Stock level as text; an empty or absent value stays null or empty rather than becoming 0.
     */
    private String stockNum;
    private String termOfValidity;
    private String usageDosage;
    private int status;


    public String getActPrice() {
        return actPrice;
    }

    public void setActPrice(String actPrice) {
        this.actPrice = actPrice;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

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
