/*
 * Collects request payload types as static nested classes, so any of them can be created without
 * an instance of the outer class. Each nested class is a plain mutable holder of private fields
 * with matching getters and setters, and none validates, converts, copies or links its values.
 * Some classes take their values through a single constructor and have no no-argument constructor.
 * The rest rely on the implicit no-argument constructor and must be filled with setters before
 * use. Unset reference fields stay null and unset int fields stay 0, except where a field has its
 * own initializer.
 */
package com.ralsavik.pharmacy.bean;

import java.util.List;

/**
 * Has no fields or methods of its own and never needs an instance; it only encloses the body
 * types, which are referred to as RequestBodyD.PostmanBody, RequestBodyD.LoginBody and so on.
 */
public class RequestBodyD {

    /**
     * Wraps one postage description. Declaring the one-argument constructor removes the implicit
     * no-argument one, so every instance must be created with a value. That value may still be
     * null, and the setter can replace it later.
     */
    public static class PostmanBody {
        private String postageDesc;


        public PostmanBody(String postageDesc) {
            this.postageDesc = postageDesc;
        }

        public String getPostageDesc() {
            return postageDesc;
        }

        public void setPostageDesc(String postageDesc) {
            this.postageDesc = postageDesc;
        }
    }

    /**
     * Carries a name and a business licence together, both passed through the only constructor in
     * that order. Both parameters are Strings, so swapping them still compiles; check argument
     * order at call sites.
     */
    public static class UpdateUserInfoBody {
        private String name;
        private String businessLicense;


        public UpdateUserInfoBody(String name, String businessLicense) {
            this.name = name;
            this.businessLicense = businessLicense;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }
    }

    /**
     * Search request with a name filter and paging. The constructor sets name, page and pageSize
     * but never touches fromSources, so a freshly built body keeps the initializer value below
     * until setFromSources is called.
     */
    public static class SearchShopBody {
        private String name;
        /**
         * Field initializers run before the constructor body, so every new instance starts with
         * this value. For example, new SearchShopBody("x", 1, 20) yields fromSources "2", page 1
         * and pageSize 20.
         */
        private String fromSources = "2";
        /**
         * page and pageSize are stored exactly as passed. Nothing rejects 0 or negative numbers,
         * so the caller must enforce any paging rules.
         */
        private int page;
        private int pageSize;


        public SearchShopBody(String name, int page, int pageSize) {
            this.name = name;
            this.page = page;
            this.pageSize = pageSize;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFromSources() {
            return fromSources;
        }

        public void setFromSources(String fromSources) {
            this.fromSources = fromSources;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Holds a feedback text and one picture URL, both required by the only constructor in that
     * order. The picture URL is a single String field, and nothing here splits or joins values.
     */
    public static class FeedbackBody {
        private String complainContent;
        private String complainPicUrl;

        public FeedbackBody(String complainContent, String complainPicUrl) {
            this.complainContent = complainContent;
            this.complainPicUrl = complainPicUrl;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public void setComplainContent(String complainContent) {
            this.complainContent = complainContent;
        }

        public String getComplainPicUrl() {
            return complainPicUrl;
        }

        public void setComplainPicUrl(String complainPicUrl) {
            this.complainPicUrl = complainPicUrl;
        }
    }

    /**
     * Wraps a list of MedicineFileList.MedicineFileVoListBean entries. The constructor and setter
     * store the caller's List reference itself, and the getter returns that same object. Adding to
     * or clearing the list after construction therefore changes what this body carries.
     */
    public static class AccessoryBody {
        private List<MedicineFileList.MedicineFileVoListBean> medicineFileList;

        public AccessoryBody(List<MedicineFileList.MedicineFileVoListBean> medicineFileList) {
            this.medicineFileList = medicineFileList;
        }

        public List<MedicineFileList.MedicineFileVoListBean> getMedicineFileList() {
            return medicineFileList;
        }

        public void setMedicineFileList(List<MedicineFileList.MedicineFileVoListBean> medicineFileList) {
            this.medicineFileList = medicineFileList;
        }
    }

    /**
     * Groups a user id with two licence or certificate values and their dates. All five are
     * Strings passed by position through the only constructor: sysUserId, drugLicense,
     * drugQualityCert, drugLicenseDate, drugQualityCertDate. Every parameter has the same type, so
     * a swapped argument compiles silently.
     */
    public static class UpdateWarningCertBody {
        private String sysUserId;
        private String drugLicense;
        private String drugQualityCert;
        /**
         * Both dates are kept as raw Strings. No parsing or format check happens here, so the body
         * holds whatever text the caller supplies.
         */
        private String drugLicenseDate;
        private String drugQualityCertDate;

        public UpdateWarningCertBody(String sysUserId, String drugLicense, String drugQualityCert, String drugLicenseDate, String drugQualityCertDate) {
            this.sysUserId = sysUserId;
            this.drugLicense = drugLicense;
            this.drugQualityCert = drugQualityCert;
            this.drugLicenseDate = drugLicenseDate;
            this.drugQualityCertDate = drugQualityCertDate;
        }

        public String getSysUserId() {
            return sysUserId;
        }

        public void setSysUserId(String sysUserId) {
            this.sysUserId = sysUserId;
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

        public String getDrugLicenseDate() {
            return drugLicenseDate;
        }

        public void setDrugLicenseDate(String drugLicenseDate) {
            this.drugLicenseDate = drugLicenseDate;
        }

        public String getDrugQualityCertDate() {
            return drugQualityCertDate;
        }

        public void setDrugQualityCertDate(String drugQualityCertDate) {
            this.drugQualityCertDate = drugQualityCertDate;
        }
    }

    /**
     * Pairs a medicine id with an int status. There is no explicit constructor, so an instance
     * starts with a null id and status 0, and an unset status looks the same as an explicit 0.
     */
    public static class ChangeStatusBody {
        private String medicineInfoId;
        private int status;

        public String getMedicineInfoId() {
            return medicineInfoId;
        }

        public void setMedicineInfoId(String medicineInfoId) {
            this.medicineInfoId = medicineInfoId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Holds the 21 String fields of a goods entry. Only the implicit no-argument constructor
     * exists, so the fields are filled one by one through setters, and any field not set stays
     * null.
     */
    public static class AddGoodsBody {
        private String qualityTestUrl;
        private String approvalDocUrl;
        private String medicineInfoId;
        private String medicineCategoryId;
        private String medicineName;
        private String medicineHeadUrl;
        /**
         * A single String, not a List; whoever sets it decides how several banner URLs are grouped
         * inside it.
         */
        private String bannerPicUrlList;
        /**
         * Prices and the stock count are Strings, so no numeric check happens here: a value such
         * as "12.50" or "abc" is stored unchanged.
         */
        private String markPrice;
        private String actPrice;
        private String stockNum;
        private String functionIndications;
        private String usageDosage;
        private String component;
        private String specifications;
        private String guaranteePeriod;
        private String medicinePacking;
        private String termOfValidity;
        private String manufacturer;
        private String approvalNumber;
        private String remark;
        private String sortNum;

        public String getQualityTestUrl() {
            return qualityTestUrl;
        }

        public void setQualityTestUrl(String qualityTestUrl) {
            this.qualityTestUrl = qualityTestUrl;
        }

        public String getApprovalDocUrl() {
            return approvalDocUrl;
        }

        public void setApprovalDocUrl(String approvalDocUrl) {
            this.approvalDocUrl = approvalDocUrl;
        }

        public String getMedicineInfoId() {
            return medicineInfoId;
        }

        public void setMedicineInfoId(String medicineInfoId) {
            this.medicineInfoId = medicineInfoId;
        }

        public String getMedicineCategoryId() {
            return medicineCategoryId;
        }

        public void setMedicineCategoryId(String medicineCategoryId) {
            this.medicineCategoryId = medicineCategoryId;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public String getMedicineHeadUrl() {
            return medicineHeadUrl;
        }

        public void setMedicineHeadUrl(String medicineHeadUrl) {
            this.medicineHeadUrl = medicineHeadUrl;
        }

        public String getBannerPicUrlList() {
            return bannerPicUrlList;
        }

        public void setBannerPicUrlList(String bannerPicUrlList) {
            this.bannerPicUrlList = bannerPicUrlList;
        }

        public String getMarkPrice() {
            return markPrice;
        }

        public void setMarkPrice(String markPrice) {
            this.markPrice = markPrice;
        }

        public String getActPrice() {
            return actPrice;
        }

        public void setActPrice(String actPrice) {
            this.actPrice = actPrice;
        }

        public String getStockNum() {
            return stockNum;
        }

        public void setStockNum(String stockNum) {
            this.stockNum = stockNum;
        }

        public String getFunctionIndications() {
            return functionIndications;
        }

        public void setFunctionIndications(String functionIndications) {
            this.functionIndications = functionIndications;
        }

        public String getUsageDosage() {
            return usageDosage;
        }

        public void setUsageDosage(String usageDosage) {
            this.usageDosage = usageDosage;
        }

        public String getComponent() {
            return component;
        }

        public void setComponent(String component) {
            this.component = component;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getGuaranteePeriod() {
            return guaranteePeriod;
        }

        public void setGuaranteePeriod(String guaranteePeriod) {
            this.guaranteePeriod = guaranteePeriod;
        }

        public String getMedicinePacking() {
            return medicinePacking;
        }

        public void setMedicinePacking(String medicinePacking) {
            this.medicinePacking = medicinePacking;
        }

        public String getTermOfValidity() {
            return termOfValidity;
        }

        public void setTermOfValidity(String termOfValidity) {
            this.termOfValidity = termOfValidity;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public String getApprovalNumber() {
            return approvalNumber;
        }

        public void setApprovalNumber(String approvalNumber) {
            this.approvalNumber = approvalNumber;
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
    }

    /**
     * Carries one limited-time-sale id. With only the implicit constructor, the id is null until
     * setMedicineLimitTimeSaleId is called.
     */
    public static class MedicineLimitTimeSaleIdBody {
        private String medicineLimitTimeSaleId;

        public String getMedicineLimitTimeSaleId() {
            return medicineLimitTimeSaleId;
        }

        public void setMedicineLimitTimeSaleId(String medicineLimitTimeSaleId) {
            this.medicineLimitTimeSaleId = medicineLimitTimeSaleId;
        }
    }

    /**
     * Collects eleven optional String fields: ids, four scores, free text, a refusal reason, a
     * status and a type. Nothing ties them together, so a caller may set any subset and the rest
     * stay null.
     */
    public static class OrderOperationBody {
        private String medicineOrderSonId;
        private String description;
        /**
         * The scores are Strings with no range or numeric check, so "5" and "five" are both stored
         * as given.
         */
        private String logisticsScore;
        private String packingScore;
        private String deliverScore;
        private String serviceScore;
        private String content;
        private String returnGoodsId;
        private String refuseReason;
        private String status;
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(String refuseReason) {
            this.refuseReason = refuseReason;
        }

        public String getReturnGoodsId() {
            return returnGoodsId;
        }

        public void setReturnGoodsId(String returnGoodsId) {
            this.returnGoodsId = returnGoodsId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(String serviceScore) {
            this.serviceScore = serviceScore;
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

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getMedicineOrderSonId() {
            return medicineOrderSonId;
        }

        public void setMedicineOrderSonId(String medicineOrderSonId) {
            this.medicineOrderSonId = medicineOrderSonId;
        }
    }

    /**
     * Order list query with two String status filters and paging. The page fields are ints that
     * default to 0 when not set, while the status fields default to null.
     */
    public static class OrderListBody {
        private String clientStatus;
        private String medicineOrderSonStatus;
        private int page;
        private int pageSize;


        public String getClientStatus() {
            return clientStatus;
        }

        public void setClientStatus(String clientStatus) {
            this.clientStatus = clientStatus;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getMedicineOrderSonStatus() {
            return medicineOrderSonStatus;
        }

        public void setMedicineOrderSonStatus(String medicineOrderSonStatus) {
            this.medicineOrderSonStatus = medicineOrderSonStatus;
        }
    }

    /**
     * Order confirmation request holding an address id, a payment channel, cart entry ids and
     * per-medicine counts. Only the implicit constructor exists, so all four fields start null.
     */
    public static class OrderConfirmBody {
        private String userAddressId;
        private String payChannel;
        /**
         * Both lists are held by reference: the setters store the caller's List object and the
         * getters return it, so later edits to that list show through this body.
         */
        private List<String> userShopCarIdList;
        private List<MedicineInfoListBean> medicineInfoList;

        public List<String> getUserShopCarIdList() {
            return userShopCarIdList;
        }

        public void setUserShopCarIdList(List<String> userShopCarIdList) {
            this.userShopCarIdList = userShopCarIdList;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public String getUserAddressId() {
            return userAddressId;
        }

        public void setUserAddressId(String userAddressId) {
            this.userAddressId = userAddressId;
        }

        public List<MedicineInfoListBean> getMedicineInfoList() {
            return medicineInfoList;
        }

        public void setMedicineInfoList(List<MedicineInfoListBean> medicineInfoList) {
            this.medicineInfoList = medicineInfoList;
        }

        /**
         * One line of the confirmation: a medicine id and its count. The count is a String, so a
         * value like "3" is neither checked nor converted here.
         */
        public static class MedicineInfoListBean {
            private String medicineInfoId;
            private String medicineCount;

            public String getMedicineInfoId() {
                return medicineInfoId;
            }

            public void setMedicineInfoId(String medicineInfoId) {
                this.medicineInfoId = medicineInfoId;
            }

            public String getMedicineCount() {
                return medicineCount;
            }

            public void setMedicineCount(String medicineCount) {
                this.medicineCount = medicineCount;
            }
        }
    }

    /**
     * Carries the cart entry ids to act on. The List is stored and returned by reference and is
     * null until set, and an empty list is stored as is without any check.
     */
    public static class DeleteCartBody {
        private List<String> userShopCarIdList;

        public List<String> getUserShopCarIdList() {
            return userShopCarIdList;
        }

        public void setUserShopCarIdList(List<String> userShopCarIdList) {
            this.userShopCarIdList = userShopCarIdList;
        }
    }

    /**
     * Pairs one cart entry id with a count. Here payCount is a String, while AddCartBody below
     * keeps payCount as an int, so moving a value between them needs a conversion.
     */
    public static class CartCountBody {
        private String userShopCarId;
        private String payCount;


        public String getUserShopCarId() {
            return userShopCarId;
        }

        public void setUserShopCarId(String userShopCarId) {
            this.userShopCarId = userShopCarId;
        }

        public String getPayCount() {
            return payCount;
        }

        public void setPayCount(String payCount) {
            this.payCount = payCount;
        }
    }

    /**
     * Pairs a medicine id with an int count. An unset payCount is 0, and nothing prevents 0 or
     * negative values from being set.
     */
    public static class AddCartBody {
        private String medicineInfoId;
        private int payCount;

        public int getPayCount() {
            return payCount;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        public String getMedicineInfoId() {
            return medicineInfoId;
        }

        public void setMedicineInfoId(String medicineInfoId) {
            this.medicineInfoId = medicineInfoId;
        }
    }

    /**
     * A medicine id plus a fromSources value. Unlike SearchShopBody, this fromSources has no
     * initializer, so it is null until set.
     */
    public static class MedicineInfoBody {
        private String medicineInfoId;
        private String fromSources;

        public String getFromSources() {
            return fromSources;
        }

        public void setFromSources(String fromSources) {
            this.fromSources = fromSources;
        }

        public String getMedicineInfoId() {
            return medicineInfoId;
        }

        public void setMedicineInfoId(String medicineInfoId) {
            this.medicineInfoId = medicineInfoId;
        }
    }

    /**
     * Medicine list query with text filters, a category, a sort column, a company id and paging.
     * Every String, including fromSources, starts null, and page and pageSize start at 0; none
     * gets a default value or a check.
     */
    public static class MedicineBody {
        private String fromSources;
        private String searchContext;
        private String medicineCategoryId;
        private String medicineName;
        private String sortColumn;
        private int page;
        private int pageSize;
        private String companyId;

        public String getFromSources() {
            return fromSources;
        }

        public void setFromSources(String fromSources) {
            this.fromSources = fromSources;
        }

        public String getSearchContext() {
            return searchContext;
        }

        public void setSearchContext(String searchContext) {
            this.searchContext = searchContext;
        }

        public String getSortColumn() {
            return sortColumn;
        }

        public void setSortColumn(String sortColumn) {
            this.sortColumn = sortColumn;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public String getMedicineCategoryId() {
            return medicineCategoryId;
        }

        public void setMedicineCategoryId(String medicineCategoryId) {
            this.medicineCategoryId = medicineCategoryId;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Login request with an account, a password, a verification code and that code's id. All four
     * are Strings filled through setters, and nothing here checks that the code and its id belong
     * together.
     */
    public static class LoginBody {
        private String account;
        private String password;
        private String verificationCode;
        private String verificationCodeId;

        public String getVerificationCodeId() {
            return verificationCodeId;
        }

        public void setVerificationCodeId(String verificationCodeId) {
            this.verificationCodeId = verificationCodeId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public void setVerificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
        }
    }

    /**
     * Body for requests with no real payload. The constructor sets the field to a non-null empty
     * String, so getObject returns null only after setObject(null).
     */
    public static class EmptyBody {

        /**
         * Typed as Object, so setObject accepts a value of any type, and getObject's result needs
         * a cast before it can be used as anything more specific.
         */
        private Object object;

        public EmptyBody() {
            object = "";
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }
}
