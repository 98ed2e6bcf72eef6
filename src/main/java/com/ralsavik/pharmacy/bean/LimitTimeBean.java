/*
 * Holds a reply listing limited-time sale entries: a message, a return code, an int count and a
 * list of entries. Each entry carries its own sale id, a medicine id and a nested medicine record
 * with product details, pricing, stock, status and licence image fields. All nested values are
 * Strings, so numbers such as prices, stock and sort order must be parsed before any math or
 * ordering. Data is reached downward from reply to entry list to entry to medicine record, and
 * each getter along the way may return null.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * This is the top-level reply type. Besides it there are two nested static types, and none of the
 * three implements Serializable.
 */
public class LimitTimeBean {

    /**
     * msg : 返回信息
     * medicineLimitTimeSaleVoListCount : 数量
     * retcode : 返回码
     * medicineLimitTimeSaleVoList : [{"limitTimeSaleId":"限时id","medicineInfoId":"药品ID","medicineInfoVo":{"actPrice":"原价","approvalNumber":"文号","bannerPicUrlList":"图片路径","businessLicense":"营业图片","categoryName":"门类名称","companyId":"商家id","companyName":"商家名称","component":"主要成分","drugLicense":"许可证","drugQualityCert":"质量图片","functionIndications":"功能主治","guaranteePeriod":"保质期","manufacturer":"生产厂家","markPrice":"标价","medicineCategoryId":"分类id","medicineHeadUrl":"药品图片","medicineInfoId":"药品id","medicineName":"药品名称","medicinePacking":"药包","remark":"包装说明","sortNum":"排序数字","specifications":"规格","status":"状态","statusStr":"0.待定 1.销售 2.禁售","stockNum":"库存","termOfValidity":"有效期","usageDosage":"用法用量"}}]
     */

    private String msg;
    /**
     * An int count kept apart from the list. A missing key reads 0, and nothing here keeps it
     * equal to the size of medicineLimitTimeSaleVoList.
     */
    private int medicineLimitTimeSaleVoListCount;
    private String retcode;
    /**
     * Null when the reply has no list, so guard before reading entries.
     */
    private List<MedicineLimitTimeSaleVoListBean> medicineLimitTimeSaleVoList;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMedicineLimitTimeSaleVoListCount() {
        return medicineLimitTimeSaleVoListCount;
    }

    public void setMedicineLimitTimeSaleVoListCount(int medicineLimitTimeSaleVoListCount) {
        this.medicineLimitTimeSaleVoListCount = medicineLimitTimeSaleVoListCount;
    }

    public String getRetcode() {
        return retcode;
    }

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public List<MedicineLimitTimeSaleVoListBean> getMedicineLimitTimeSaleVoList() {
        return medicineLimitTimeSaleVoList;
    }

    public void setMedicineLimitTimeSaleVoList(List<MedicineLimitTimeSaleVoListBean> medicineLimitTimeSaleVoList) {
        this.medicineLimitTimeSaleVoList = medicineLimitTimeSaleVoList;
    }

    /**
     * One sale entry. Its medicineInfoId and the nested record's medicineInfoId are two separate
     * fields with separate setters, so nothing here keeps them equal. Code that needs one id
     * should read it from the same level every time.
     */
    public static class MedicineLimitTimeSaleVoListBean {
        /**
         * limitTimeSaleId : 限时id
         * medicineInfoId : 药品ID
         * medicineInfoVo : {"actPrice":"原价","approvalNumber":"文号","bannerPicUrlList":"图片路径","businessLicense":"营业图片","categoryName":"门类名称","companyId":"商家id","companyName":"商家名称","component":"主要成分","drugLicense":"许可证","drugQualityCert":"质量图片","functionIndications":"功能主治","guaranteePeriod":"保质期","manufacturer":"生产厂家","markPrice":"标价","medicineCategoryId":"分类id","medicineHeadUrl":"药品图片","medicineInfoId":"药品id","medicineName":"药品名称","medicinePacking":"药包","remark":"包装说明","sortNum":"排序数字","specifications":"规格","status":"状态","statusStr":"0.待定 1.销售 2.禁售","stockNum":"库存","termOfValidity":"有效期","usageDosage":"用法用量"}
         */

        private String limitTimeSaleId;
        /**
         * A text id. Compare it with equals rather than ==, since two equal ids may be different
         * String objects.
         */
        private String medicineInfoId;
        /**
         * Null when the entry has no medicine details. A chained call such as
         * getMedicineInfoVo().getMedicineName() therefore needs a null check first.
         */
        private MedicineInfoVoBean medicineInfoVo;

        public String getLimitTimeSaleId() {
            return limitTimeSaleId;
        }

        public void setLimitTimeSaleId(String limitTimeSaleId) {
            this.limitTimeSaleId = limitTimeSaleId;
        }

        public String getMedicineInfoId() {
            return medicineInfoId;
        }

        public void setMedicineInfoId(String medicineInfoId) {
            this.medicineInfoId = medicineInfoId;
        }

        public MedicineInfoVoBean getMedicineInfoVo() {
            return medicineInfoVo;
        }

        public void setMedicineInfoVo(MedicineInfoVoBean medicineInfoVo) {
            this.medicineInfoVo = medicineInfoVo;
        }

        /**
         * Medicine details nested in a sale entry. All twenty-seven fields are Strings with plain
         * accessors and no validation, so any value may be null or free text.
         */
        public static class MedicineInfoVoBean {
            /**
             * actPrice : 原价
             * approvalNumber : 文号
             * bannerPicUrlList : 图片路径
             * businessLicense : 营业图片
             * categoryName : 门类名称
             * companyId : 商家id
             * companyName : 商家名称
             * component : 主要成分
             * drugLicense : 许可证
             * drugQualityCert : 质量图片
             * functionIndications : 功能主治
             * guaranteePeriod : 保质期
             * manufacturer : 生产厂家
             * markPrice : 标价
             * medicineCategoryId : 分类id
             * medicineHeadUrl : 药品图片
             * medicineInfoId : 药品id
             * medicineName : 药品名称
             * medicinePacking : 药包
             * remark : 包装说明
             * sortNum : 排序数字
             * specifications : 规格
             * status : 状态
             * statusStr : 0.待定 1.销售 2.禁售
             * stockNum : 库存
             * termOfValidity : 有效期
             * usageDosage : 用法用量
             */

            private String actPrice;
            private String approvalNumber;
            /**
             * Despite the name, this is a single String rather than a collection. Nothing in this
             * class splits it into separate entries.
             */
            private String bannerPicUrlList;
            /**
             * businessLicense, drugLicense and drugQualityCert are stored as plain text with no
             * format check.
             */
            private String businessLicense;
            private String categoryName;
            /**
             * companyId and companyName are separate fields. Nothing here derives one from the
             * other.
             */
            private String companyId;
            private String companyName;
            private String component;
            private String drugLicense;
            private String drugQualityCert;
            private String functionIndications;
            private String guaranteePeriod;
            private String manufacturer;
            private String markPrice;
            /**
             * medicineCategoryId and categoryName are held separately, and nothing here keeps the
             * two in step.
             */
            private String medicineCategoryId;
            /**
             * An image address stored as text. No URL check is done here.
             */
            private String medicineHeadUrl;
            private String medicineInfoId;
            private String medicineName;
            private String medicinePacking;
            private String remark;
            /**
             * The sort order is text, and as strings "10" sorts before "9". Parse it to an int
             * before ordering entries by it.
             */
            private String sortNum;
            private String specifications;
            /**
             * status and statusStr are independent fields, and setting one does not update the
             * other. Whatever fills them must set both so they agree.
             */
            private String status;
            private String statusStr;
            /**
             * Stock is text. A check such as requested quantity against stock needs parsing, and
             * an empty or null value fails that parse.
             */
            private String stockNum;
            /**
             * Raw text with no date format enforced here, the same as guaranteePeriod.
             */
            private String termOfValidity;
            /**
             * Free text with no length or format limit applied here.
             */
            private String usageDosage;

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

            public String getBusinessLicense() {
                return businessLicense;
            }

            public void setBusinessLicense(String businessLicense) {
                this.businessLicense = businessLicense;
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

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getComponent() {
                return component;
            }

            public void setComponent(String component) {
                this.component = component;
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

            public String getSortNum() {
                return sortNum;
            }

            public void setSortNum(String sortNum) {
                this.sortNum = sortNum;
            }

            public String getSpecifications() {
                return specifications;
            }

            public void setSpecifications(String specifications) {
                this.specifications = specifications;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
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
}
