/*
 * Collects app-wide constants: bottom tab labels, two user type labels, backend endpoint URLs,
 * return code strings, an app id and the choice of server. The server is picked by the private
 * DEBUG field, and Url.HOST is read from it once, when Url is first initialised; each endpoint
 * that uses HOST is that host followed by a fixed path. Host.getHost lets the system property
 * pharmacy.host replace the chosen address. The property only takes effect if it is set before Url
 * is first touched, since later changes never reach the strings already built.
 */
package com.ralsavik.pharmacy.constants;

public class Constants {

    /**
     * 底部标签文字
     */
    public static final String GOODS_MANAGER = "商品管理";
    /**
     * Each label is a distinct string, so code can tell the tabs apart by comparing labels with
     * equals.
     */
    public static final String ORDER = "订单";
    public static final String HEALTMALL_FRAGMENT = "首页";
    /**
     * FINDMEDICINE_FRAGMENT and FINDMEDICINE_NEW_FRAGMENT hold different text, so a lookup keyed
     * on one label will not match the other.
     */
    public static final String FINDMEDICINE_FRAGMENT = "找药";
    public static final String FINDMEDICINE_NEW_FRAGMENT = "分类";
    public static final String CART_FRAGMENT = "购物车";
    public static final String MINE_FRAGMENT = "我的";

    /**
     * Two user type labels held as plain text, so matching on them must be character-exact.
     */
    public static final String TYPE_PHARMACY = "药店";
    public static final String TYPE_COMPANY = "医药公司";

    /**
     * Selects which Host entry supplies the base address. Changing it to REL or LOCAL switches
     * every HOST-based URL in Url at once. In the shown code it is read only while Url
     * initialises.
     */
    private static final Host DEBUG = Host.TEST;

    /**
     * HOST comes from a method call, so it is not a compile-time constant and none of these
     * endpoint strings are inlined into callers; all of them are built when Url is first
     * initialised. For example, with DEBUG set to TEST and no property, SEARCH_LIST is TEST's host
     * followed by /medicineSearchHis/getMedicineSearchHisVoListByPage. With pharmacy.host set to
     * X, it becomes X followed by the same path. Paths start with a slash, so a host ending in a
     * slash gives a double slash. IMG ignores both settings. DELIVER and SEND_GOODS share one
     * path, so editing one leaves the other unchanged.
     */
    public static class Url {

        //图片路径
        public static final String IMG = "http://images.example/";
        //URL公用路径
        private static final String HOST = DEBUG.getHost();

        //搜索列表
        public static final String SEARCH_LIST = HOST + "/medicineSearchHis/getMedicineSearchHisVoListByPage";
        //清除历史搜索
        public static final String SEARCH_CLEAN = HOST + "/medicineSearchHis/deleteMedicineSearchHis";
        //搜索框搜索列表
        public static final String SEARCH_MEDICINE_LIST = HOST + "/medicineInfo/getSearchMedicineInfoVoListByPage";

        //添加地址
        public static final String ADD_ADDRESS = HOST + "/userReceiveAddress/addUserReceiveAddress";
        //修改地址
        public static final String UPDATE_ADDRESS = HOST + "/userReceiveAddress/updateUserReceiveAddress";
        //删除地址
        public static final String DELETE_ADDRESS = HOST + "/userReceiveAddress/deleteUserReceiveAddress";
        //设置默认地址
        public static final String DEFAULT_SET_ADDRESS = HOST + "/userReceiveAddress/setDefaultAddress";
        //地址列表
        public static final String LIST_ADDRESS = HOST + "/userReceiveAddress/getUserReceiveAddressVoLiseByPage";


        //获取所有地区列表
        public static final String GET_REGION_LIST = HOST + "/region/getAllRegionVoList";

        //收藏状态
        public static final String COLL_STATUS = HOST + "/medicineCollect/getMedicineCompanyCollectStatus";
        //收藏医药公司
        public static final String COLL_COMPANY = HOST + "/medicineCollect/addMedicineCompanyCollect";
        //取消收藏
        public static final String COLL_CANCLE_COMPANY = HOST + "/medicineCollect/cancelMedicineCompanyCollect";
        //收藏列表
        public static final String COLL_LIST = HOST + "/medicineCollect/getMedicineCompanyCollectListByPage";

        //OSS图片上传路径
        public static final String OSS_PATH = HOST + "/oss/getMedicinePicBucketInfo";
        //获取手机验证码
        public static final String PHONE_VER = HOST + "/sysUser/sendLoginVerificationCode";
        //注册
        public static final String REGISTER = HOST + "/sysUser/addSysUser";
        //手机号密码登录
        public static final String LOGIN_PHONE = HOST + "/sysUser/phoneLogin";
        //获取客服信息
        public static final String CUSTOMER_SERVICE = HOST + "/sysUser/getCustomerServiceInfo";

        //账户信息
        public static final String ACCOUNT_INFO = HOST + "/userDrawAccountInfo/getUserDrawAccountInfoVo";
        //添加账户信息
        public static final String ADD_ACCOUNT = HOST + "/userDrawAccountInfo/addUserDrawAccountInfo";
        //更新账户信息
        public static final String UPDATE_ACCOUNT = HOST + "/userDrawAccountInfo/updateUserDrawAccountInfo";
        //删除账户信息
        public static final String DELETE_ACCOUNT = HOST + "/userDrawAccountInfo/deleteUserDrawAccountInfo";
        //账户余额
        public static final String ACCOUNT_MONEY = HOST + "/userAccount/getUserAccountVo";
        //账户余额提示
        public static final String ACCOUNT_MONEY_TIPS = HOST + "/userAccount/getUserAccountDrawMoneyLimitValue";
        //发送提现申请
        public static final String SEND_WITHDRAW = HOST + "/userAccountDraw/addUserAccountDraw";
        //提现列表
        public static final String WITHDRAW_LIST = HOST + "/userAccountDraw/getUserAccountDrawListByPage";
        //更新库存
        public static final String UPDATE_STOCK = HOST + "/medicineInfo/updateStockMedicineInfo";
        //物流公司列表
        public static final String LOGISTICS_COMPANY_LIST = HOST + "/logistics/getLogisticsVoList";
        //发货
        public static final String DELIVER = HOST + "/medicineOrderSon/updateMedicineOrderSonStatus";

        //评分(个人中心上面的评分)
        public static final String SHOP_PERSONAL = HOST + "/medicineEvaluate/getMedicineEvaluateStatisticsVo";

        //证明资料图片地址列表集合
        public static final String MED_FILE_LIST = HOST + "/medicineFile/getMedicineFileVoListByPage";

        //热销排行榜
        public static final String MEDICINE_RANK_LIST = HOST + "/medicineInfo/getMedicineInfoRankListByPage";

        // 账号登录
        public static final String ACCOUNT_LOGIN = HOST + "/sysUser/accountLogin";
        //获取验证码
        public static final String GET_VERIFICATION_CODE = HOST + "/sysUser/getVerificationCode";
        //分类列表
        public static final String CATEGORY_LIST = HOST + "/medicineCategory/getMedicineCategoryByPage";
        //分类列表商品分类
        public static final String MEDICINE_LIST = HOST + "/medicineInfo/getMedicineInfoByPage";
        //商品详情
        public static final String MEDICINE_INFO = HOST + "/medicineInfo/getMedicineInfoVo";

        //商品加入购物车
        public static final String ADD_CART = HOST + "/userShopCar/addUserShopCar";
        //购物车列表
        public static final String CART_LIST = HOST + "/userShopCar/getUserShopCarVoList";
        //限时优惠
        public static final String GET_LIMIT_TIME_SALE = HOST + "/medicineInfoLimitTime/getMedicineInfoLimitTimeSaleVo";
        //限时活动列表
        public static final String GET_LIMIT_TIME_SALE_LIST = HOST + "/medicineInfoLimitTime/getMedicineInfoByLimitVoListByPage";
        //改变购物车数量
        public static final String CHANGE_CART_COUNT = HOST + "/userShopCar/changeUserShopCarCount";
        //删除多个购物车
        public static final String DELETE_SHOP_CART = HOST + "/userShopCar/deleteUserShopCar";
        //订单确认
        public static final String ORDER_CONFIRM = HOST + "/medicineOrder/getOrderConfirmGoodsList";
        //获取默认收货地址
        public static final String GET_DEFAULT_ADDRESS = HOST + "/userReceiveAddress/getDefaultUseReceiveAddress";
        //提交订单
        public static final String CREATE_ORDER = HOST + "/medicineOrder/submitMedicineOrderGoods";
        //订单列表
        public static final String ORDER_LIST = HOST + "/medicineOrderSon/getMyMedicineOrderListByPage";
        //取消订单
        public static final String CANCEL_ORDER = HOST + "/medicineOrderSon/cancelMedicineOrder";
        //订单详情
        public static final String ORDER_DETAILS = HOST + "/medicineOrderSon/getMedicineOrderSonVo";
        //首页轮播图
        public static final String BANNER = HOST + "/medicineBanner/getBannerVoList";
        //确认收货
        public static final String RECEIVE_GOODS = HOST + "/medicineOrderSon/payUserReceiveOrderSon";
        //申请退货
        public static final String RETURN_GOODS = HOST + "/returnGoods/addReturnGoods";
        //退款列表个人
        public static final String RETURN_ORDER_LIST = HOST + "/returnGoods/getPayUserReturnGoodsVoListByPage";
        //退款列表企业端
        public static final String RETURN_ORDER_LIST_COMPANY = HOST + "/returnGoods/getSellerUserReturnGoodsVoListByPage";
        //取消申请
        public static final String RETURN_CANCEL = HOST + "/returnGoods/payUserChanelReturnGoods";
        //企业端添加商品
        public static final String ADD_GOODS = HOST + "/medicineInfo/addMedicineInfo";
        //编辑商品
        public static final String EDIT_GOODS = HOST + "/medicineInfo/updateMedicineInfo";
        //上下架商品
        public static final String CHANGE_STATUS = HOST + "/medicineInfo/updateMedicineInfoStatus";
        //发货
        public static final String SEND_GOODS = HOST + "/medicineOrderSon/updateMedicineOrderSonStatus";
        //物流公司
        public static final String LOGISTICS_COMPANY = HOST + "/logistics/getLogisticsVoList";
        //退款详情
        public static final String RETURN_ORDER_DETAILS = HOST + "/returnGoods/getReturnGoodsVo";
        //物流信息
        public static final String LOGISTICS_LIST = HOST + "/medicineOrderSon/getLogisticsProgressVoList";
        // 退款的物流信息
        public static final String RETURN_LOGISTICS_LIST = HOST + "/returnGoods/getLogisticsProgressVoList";
        //添加评价
        public static final String ADD_COMMIT = HOST + "/medicineEvaluate/addMedicineEvaluate";
        //评价列表
        public static final String COMMIT_LIST = HOST + "/medicineEvaluate/getMedicineEvaluateVoListByPage";
        //处理退款
        public static final String CHECK_RETURN = HOST + "/returnGoods/sellerCheckReturnGoods";
        //退货物流信息
        public static final String SEND_RETURN_GOODS = HOST + "/returnGoods/updateReturnGoodsLogisticsInfo";
        //确认收货
        public static final String RECEIVE_RETURN_GOODS = HOST + "/returnGoods/sellerConfirmReturnGoods";
        //订单数量
        public static final String ORDER_STATUS_COUNT = HOST + "/medicineOrderSon/getMyMedicineOrderCount";
        //删除商品
        public static final String DELETE_MEDICINE = HOST + "/medicineInfo/deleteMedicineInfo";
        // im 信息
        public static final String IM_INFO = HOST + "/im/getLiveSig";
        // 入驻单位审核资料详情
        public static final String WARNING_CERT = HOST + "/sysUser/getWarningCertVo";
        // 证明资料图片地址列表集合
        public static final String MEDICINE_FILE_LIST = HOST + "/medicineFile/getWarningMedicineFileVoList";
        // 商家资质信息认证提交
        public static final String UPDATE_WARNING_CERT = HOST + "/sysUser/updateWarningCert";
        // 商品资料提交
        public static final String UPDATE_WARNING_MEDICINE = HOST + "/medicineFile/updateWarningMedicineFile";

        // 反馈
        public static final String FEED_BACK = HOST + "/userComplain/addComplain";

        // 搜索商家列表
        public static final String SEARCH_SHOP_LIST = HOST + "/sysUser/getSysUserCompanyVoListByPage";


        // 支付
        public static final String APP_PAY = HOST  + "/pay/appPay";
        // 继续支付
        public static final String CONITUE_PAY = HOST  + "/medicineOrder/continuePayGoodsOrder";

        // 头像及营业执照更换
        public static final String updateSysUserByBusinessLicense = HOST  + "/sysUser/updateSysUserByBusinessLicense";
        // 登录账户信息返回
        public static final String getSysUserVo = HOST  + "/sysUser/getSysUserVo";
        // 邮费说明
        public static final String postageDesc = HOST  + "/sysUser/updateSysUserByPostageDesc";
        // 获取支付倒计时时间戳
        public static final String getPayCountDownTimeStamp = HOST  + "/medicineOrderSon/getPayCountDownTimeStamp";
    }

    /**
     * Return codes are Strings to match the String retcode fields of the response beans. Compare
     * them with equals, since == on strings tests identity: a retcode of "0" equals SUCCESS, and
     * "10102" equals LOGIN_AGAIN.
     */
    public static class Code {
        //成功返回码
        public static final String SUCCESS = "0";
        //错误返回码
        public static final String ERROR = "3";
        //强制回答
        public static final String FORCE_ANSWER = "4";
        //重新登录
        public static final String LOGIN_AGAIN = "10102";
    }


    //微信appid
    public static class WX {
        /**
         * Kept in its own nested class, so callers write Constants.WX.WX_APPID; this class does
         * not check the value.
         */
        public static final String WX_APPID = "YOUR_WX_APP_ID";
    }


    /**
     * 服务器地址
     */
    public enum Host {
        /**
         * Each entry passes the same string for host and secondaryHost and true for isDebug, so
         * neither of those two values tells these three entries apart.
         */
        REL("https://api.example:8443", "https://api.example:8443", true),
        TEST("http://203.0.113.10:8003", "http://203.0.113.10:8003", true),
        LOCAL("http://192.168.0.137:8001", "http://192.168.0.137:8001", true);

        /**
         * Enum constructors are implicitly private, so the explicit modifier changes nothing. The
         * three assignments are independent, so their order has no effect.
         */
        private Host(String host, String secondaryHost, boolean isDebug) {
            this.host = host;
            this.isDebug = isDebug;
            this.secondaryHost = secondaryHost;
        }

        /**
         * The address getHost returns when pharmacy.host is absent. It has a scheme and a port but
         * no trailing slash, which the Url paths rely on because each of them starts with one.
         */
        private String host;

        /**
         * Set per entry by the constructor and returned unchanged by isDebug; the system property
         * does not affect it.
         */
        private boolean isDebug;

        /**
         * Unlike host, pharmacy.host cannot override this value, so getSecondaryHost always
         * returns the constructor's argument.
         */
        private String secondaryHost;


        /**
         * System.getProperty returns host only when the property is absent. The property is read
         * on each call, so a value set later is seen here but not in Url.HOST, which stored the
         * result once.
         */
        public String getHost() {
            // 系统属性 pharmacy.host 可把服务器指向本机
            return System.getProperty("pharmacy.host", host);
        }

        /**
         * Returns the constructor flag as is, whatever pharmacy.host holds.
         */
        public boolean isDebug() {
            return isDebug;
        }

        /**
         * Returns the stored secondary address with no property lookup, so it can differ from
         * getHost when pharmacy.host is set.
         */
        public String getSecondaryHost() {
            return secondaryHost;
        }
    }

}
