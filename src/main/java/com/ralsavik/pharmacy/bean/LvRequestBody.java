/*
 * Groups the request bodies the client sends, one static nested class per request shape, each a
 * plain holder with a getter and setter per field. A caller creates a body, calls the setters that
 * request needs and hands the object on; nothing here validates, trims or converts values. Fields
 * never set keep Java defaults, null for String and 0 for int, so every page field must be set by
 * hand. Ids, amounts, codes and dates are all Strings, so numeric-looking codes such as sort
 * columns and pay channels travel as text, not numbers.
 */
package com.ralsavik.pharmacy.bean;

/**
 * 请求体（与 RequestBodyD 同样的写法）。请求由 Jackson 写成 JSON，每个 getter 是一项，
 * 没有设置的 String 发 null，int 发 0。
 */
public class LvRequestBody {

    /**
     * 不需要参数的请求。Jackson 不能写出没有任何属性的对象，所以带一个值为 "" 的 object。
     */
    public static class EmptyBody {

        /**
         * Declared as Object, so the setter can replace the value with any type; the constructor
         * is the only place that fills it.
         */
        private Object object;

        public EmptyBody() {
            // Set in the constructor so that a new instance has a value before any getter is read.
            object = "";
        }

        public Object getObject() {
            return object;
        }

        public void setObject(Object object) {
            this.object = object;
        }
    }

    /**
     * 分页：page 从 1 开始
     */
    public static class BodyPage {
        /**
         * Defaults to 0, which is below the first page, so it must always be set.
         */
        private int page;
        /**
         * Also defaults to 0 when unset; nothing here supplies a fallback size.
         */
        private int pageSize;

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
     * 药品销量排行：sortColumn "0"/"1" 总销量，"4"/"5" 月销量
     */
    public static class BodyMedRank {
        /**
         * Same paging pair as BodyPage, so page and pageSize again default to 0 when unset.
         */
        private int page;
        private int pageSize;
        /**
         * Text, not a number: the listed codes go out as strings, and an unset value stays null
         * instead of picking a default order.
         */
        private String sortColumn;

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

        public String getSortColumn() {
            return sortColumn;
        }

        public void setSortColumn(String sortColumn) {
            this.sortColumn = sortColumn;
        }
    }

    /**
     * 提现账户的添加、修改、删除
     */
    public static class BodyAddAccount {
        /**
         * One class serves add, modify and delete, so each call sets only the fields its operation
         * needs and the rest stay null.
         */
        private String drawBankName;
        private String drawAccount;
        private String drawCompanyName;
        /**
         * Identifies an existing account record; it is the only id here, while the other three
         * fields describe the account itself.
         */
        private String userDrawAccountInfoId;

        public String getDrawBankName() {
            return drawBankName;
        }

        public void setDrawBankName(String drawBankName) {
            this.drawBankName = drawBankName;
        }

        public String getDrawAccount() {
            return drawAccount;
        }

        public void setDrawAccount(String drawAccount) {
            this.drawAccount = drawAccount;
        }

        public String getDrawCompanyName() {
            return drawCompanyName;
        }

        public void setDrawCompanyName(String drawCompanyName) {
            this.drawCompanyName = drawCompanyName;
        }

        public String getUserDrawAccountInfoId() {
            return userDrawAccountInfoId;
        }

        public void setUserDrawAccountInfoId(String userDrawAccountInfoId) {
            this.userDrawAccountInfoId = userDrawAccountInfoId;
        }
    }

    /**
     * 提现金额
     */
    public static class BodyWithdraw {
        /**
         * Held as a String, so the caller fixes any decimal formatting before setting it; nothing
         * here parses or range-checks the amount.
         */
        private String drawAmount;

        public String getDrawAmount() {
            return drawAmount;
        }

        public void setDrawAmount(String drawAmount) {
            this.drawAmount = drawAmount;
        }
    }

    /**
     * 搜索商品（不带 pageSize）
     */
    public static class BodySearchList {
        /**
         * Passed as typed, with no trimming, and an empty search is not filtered out here.
         */
        private String searchContext;
        /**
         * There is no pageSize field in this body, so the client chooses only the page index; it
         * defaults to 0 when unset.
         */
        private int page;

        public String getSearchContext() {
            return searchContext;
        }

        public void setSearchContext(String searchContext) {
            this.searchContext = searchContext;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    /**
     * 店铺收藏状态、收藏、取消收藏
     */
    public static class BodyCollStatus {
        /**
         * Same single field as BodyCompanyId, but the two types are separate, so changing one does
         * not change the other.
         */
        private String companyId;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }

    /**
     * 店铺id
     */
    public static class BodyCompanyId {
        /**
         * Holds only the shop id, for requests that need nothing else.
         */
        private String companyId;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }

    /**
     * 店铺评价列表
     */
    public static class BodyEvaluateBody {
        /**
         * Combines a shop id with the same paging pair as BodyPage, and the same 0 defaults apply
         * to both ints.
         */
        private String companyId;
        private int page;
        private int pageSize;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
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
     * 删除地址、设为默认地址
     */
    public static class BodyUserReceiveAddressId {
        /**
         * One id drives both delete and set-default, so the endpoint, not this body, decides which
         * happens.
         */
        private String userReceiveAddressId;

        public String getUserReceiveAddressId() {
            return userReceiveAddressId;
        }

        public void setUserReceiveAddressId(String userReceiveAddressId) {
            this.userReceiveAddressId = userReceiveAddressId;
        }
    }

    /**
     * 获取上传参数，ossPath 为上传目录（"sysUser/"）
     */
    public static class BodyPath {
        /**
         * The example carries a trailing slash, matching the dir example in
         * OssBean.OssBucketInfoBean, where dir is joined directly with a file name to form the
         * upload key.
         */
        private String ossPath;

        public String getOssPath() {
            return ossPath;
        }

        public void setOssPath(String ossPath) {
            this.ossPath = ossPath;
        }
    }

    /**
     * 添加、修改收货地址（省市区为 regionId）
     */
    public static class BodyAddress {
        /**
         * Receiver name and phone are free text; the phone format is not checked here.
         */
        private String receiverName;
        private String receiverPhone;
        /**
         * Province, city and area are three separate ids; nothing here checks that the city lies
         * in the province or the area in the city.
         */
        private String receiverProvince;
        private String receiverCity;
        private String receiverArea;
        private String receiverAddress;
        /**
         * Shared by add and modify; this is the only field naming an existing address.
         */
        private String userReceiveAddressId;

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getReceiverProvince() {
            return receiverProvince;
        }

        public void setReceiverProvince(String receiverProvince) {
            this.receiverProvince = receiverProvince;
        }

        public String getReceiverCity() {
            return receiverCity;
        }

        public void setReceiverCity(String receiverCity) {
            this.receiverCity = receiverCity;
        }

        public String getReceiverArea() {
            return receiverArea;
        }

        public void setReceiverArea(String receiverArea) {
            this.receiverArea = receiverArea;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getUserReceiveAddressId() {
            return userReceiveAddressId;
        }

        public void setUserReceiveAddressId(String userReceiveAddressId) {
            this.userReceiveAddressId = userReceiveAddressId;
        }
    }

    /**
     * 支付：orderNumber 为总订单id，payChannel "1" 微信 "2" 支付宝
     */
    public static class BodyPay {
        /**
         * Takes the total-order id, the value MedicineOrderSonVoBean carries as medicineOrderId,
         * not the sub-order id that ContinuePayBody uses.
         */
        private String orderNumber;
        /**
         * Kept as a string code; if left unset it stays null, so no channel is picked by default.
         */
        private String payChannel;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }
    }

    /**
     * 发送短信验证码
     */
    public static class BodyPhone {
        /**
         * BodyLoginPhone and BodyRegister both carry this same phone field alongside
         * verificationCode.
         */
        private String phone;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * 手机验证码登录
     */
    public static class BodyLoginPhone {
        private String phone;
        /**
         * Held as a String, so leading zeros in a code are kept as typed.
         */
        private String verificationCode;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public void setVerificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
        }
    }

    /**
     * 注册：userType "1" 医药公司 "2" 药店，省市区为 regionId，日期 yyyy-MM-dd HH:mm
     */
    public static class BodyRegister {
        /**
         * Nothing here makes any field required for either user type, so the caller decides which
         * fields to fill.
         */
        private String userType;
        private String account;
        private String password;
        private String phone;
        private String verificationCode;
        private String name;
        private String contactInfo;
        /**
         * The three document fields and the two ID-card sides are plain strings; this class does
         * not check that any of them is filled.
         */
        private String businessLicense;
        private String drugLicense;
        private String drugQualityCert;
        private String idCardFront;
        private String idCardBack;
        /**
         * Same region-id scheme as BodyAddress, in three separate fields.
         */
        private String province;
        private String city;
        private String area;
        private String address;
        /**
         * Must follow the date pattern in the class note; it is stored unparsed, so a wrong
         * pattern is not caught here.
         */
        private String drugLicenseDate;
        private String drugQualityCertDate;
        private String companyPic;

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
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

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public void setVerificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContactInfo() {
            return contactInfo;
        }

        public void setContactInfo(String contactInfo) {
            this.contactInfo = contactInfo;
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

        public String getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getCompanyPic() {
            return companyPic;
        }

        public void setCompanyPic(String companyPic) {
            this.companyPic = companyPic;
        }
    }

    /**
     * 发货：订单发货用 medicineOrderSonId，退货寄回用 returnGoodsId
     */
    public static class BodyDeliver {
        /**
         * This class does not enforce that only one of returnGoodsId and medicineOrderSonId is
         * set; the caller picks by case.
         */
        private String returnGoodsId;
        private String medicineOrderSonId;
        /**
         * Same name as the id in LogisticsCompanyBean.LogisticsVoListBean, and it goes with the
         * tracking number below.
         */
        private String logisticsId;
        private String logisticsNumber;

        public String getReturnGoodsId() {
            return returnGoodsId;
        }

        public void setReturnGoodsId(String returnGoodsId) {
            this.returnGoodsId = returnGoodsId;
        }

        public String getMedicineOrderSonId() {
            return medicineOrderSonId;
        }

        public void setMedicineOrderSonId(String medicineOrderSonId) {
            this.medicineOrderSonId = medicineOrderSonId;
        }

        public String getLogisticsId() {
            return logisticsId;
        }

        public void setLogisticsId(String logisticsId) {
            this.logisticsId = logisticsId;
        }

        public String getLogisticsNumber() {
            return logisticsNumber;
        }

        public void setLogisticsNumber(String logisticsNumber) {
            this.logisticsNumber = logisticsNumber;
        }
    }

    /**
     * 质检单/批件列表：fileType "0" 质检单 "1" 批件
     */
    public static class BodyFileType {
        /**
         * A string code, not an int; if unset it is null.
         */
        private String fileType;
        /**
         * A paging index only, with no size field; it defaults to 0 if unset.
         */
        private int page;

        public String getFileType() {
            return fileType;
        }

        public void setFileType(String fileType) {
            this.fileType = fileType;
        }

        public int getPage() {
            return page;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    /**
     * 继续支付待支付的订单，参数为子订单id
     */
    public static class ContinuePayBody {
        /**
         * A sub-order id, unlike BodyPay.orderNumber, which takes the total-order id.
         */
        private String medicineOrderSonId;

        /**
         * The only body here built through a constructor argument; with no no-argument
         * constructor, an instance always starts with the id given, which may still be null.
         */
        public ContinuePayBody(String medicineOrderSonId) {
            this.medicineOrderSonId = medicineOrderSonId;
        }

        public String getMedicineOrderSonId() {
            return medicineOrderSonId;
        }

        public void setMedicineOrderSonId(String medicineOrderSonId) {
            this.medicineOrderSonId = medicineOrderSonId;
        }
    }
}
