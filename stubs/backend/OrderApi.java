/*
 * Stand-in for the app's own server (no build of it is available here): the trade endpoints of
 * backend.MockServer — cart, order confirmation and submission, payment (WeChat parameters, Alipay
 * order string, notify), order lifecycle and logistics, returns, order counts, and the company's
 * withdrawal account, balance and withdrawals. Also drives the seeded orders at start.
 */
package backend;

import backend.MockServer.Api;
import backend.MockServer.Biz;
import backend.MockServer.Req;
import backend.Store.Address;
import backend.Store.Cart;
import backend.Store.Draw;
import backend.Store.DrawAccount;
import backend.Store.Eval;
import backend.Store.Goods;
import backend.Store.Line;
import backend.Store.Logistics;
import backend.Store.Order;
import backend.Store.Payment;
import backend.Store.Progress;
import backend.Store.Ret;
import backend.Store.Son;
import backend.Store.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Store.money;
import static backend.Store.nz;
import static backend.Store.o;

final class OrderApi {

    private static final String PAY_SECRET = "mock-pay-secret";

    private OrderApi() {
    }

    static void routes(Map<String, Api> m) {
        m.put("/userShopCar/addUserShopCar", OrderApi::addCart);
        m.put("/userShopCar/getUserShopCarVoList", OrderApi::cartList);
        m.put("/userShopCar/changeUserShopCarCount", OrderApi::changeCart);
        m.put("/userShopCar/deleteUserShopCar", OrderApi::deleteCart);
        m.put("/medicineOrder/getOrderConfirmGoodsList", OrderApi::confirm);
        m.put("/medicineOrder/submitMedicineOrderGoods", OrderApi::submit);
        m.put("/medicineOrder/continuePayGoodsOrder", OrderApi::continuePay);
        m.put("/pay/appPay", OrderApi::appPay);
        m.put("/medicineOrderSon/getPayCountDownTimeStamp", OrderApi::countDown);
        m.put("/medicineOrderSon/getMyMedicineOrderListByPage", OrderApi::orderList);
        m.put("/medicineOrderSon/getMedicineOrderSonVo", r -> o("medicineOrderSonVo", r.st.sonJson(visibleSon(r), r.me)));
        m.put("/medicineOrderSon/cancelMedicineOrder", OrderApi::cancel);
        m.put("/medicineOrderSon/payUserReceiveOrderSon", OrderApi::receive);
        m.put("/medicineOrderSon/getLogisticsProgressVoList", r -> progressJson(visibleSon(r).progress));
        m.put("/logistics/getLogisticsVoList", OrderApi::logisticsCompanies);
        m.put("/medicineOrderSon/updateMedicineOrderSonStatus", OrderApi::deliver);
        m.put("/medicineEvaluate/addMedicineEvaluate", OrderApi::evaluate);
        m.put("/medicineOrderSon/getMyMedicineOrderCount", OrderApi::counts);
        m.put("/returnGoods/addReturnGoods", OrderApi::applyReturn);
        m.put("/returnGoods/getPayUserReturnGoodsVoListByPage", r -> returnList(r, false));
        m.put("/returnGoods/getSellerUserReturnGoodsVoListByPage", r -> returnList(r, true));
        m.put("/returnGoods/getReturnGoodsVo", r -> o("returnGoodsVo", r.st.retJson(visibleRet(r), r.me)));
        m.put("/returnGoods/sellerCheckReturnGoods", OrderApi::checkReturn);
        m.put("/returnGoods/sellerConfirmReturnGoods", OrderApi::confirmReturn);
        m.put("/returnGoods/payUserChanelReturnGoods", OrderApi::cancelReturn);
        m.put("/returnGoods/getLogisticsProgressVoList", r -> progressJson(visibleRet(r).progress));
        m.put("/returnGoods/updateReturnGoodsLogisticsInfo", OrderApi::sendReturn);
        m.put("/userDrawAccountInfo/getUserDrawAccountInfoVo", OrderApi::drawAccount);
        m.put("/userDrawAccountInfo/addUserDrawAccountInfo", r -> saveDrawAccount(r, false));
        m.put("/userDrawAccountInfo/updateUserDrawAccountInfo", r -> saveDrawAccount(r, true));
        m.put("/userDrawAccountInfo/deleteUserDrawAccountInfo", OrderApi::deleteDrawAccount);
        m.put("/userAccount/getUserAccountVo", OrderApi::balance);
        m.put("/userAccount/getUserAccountDrawMoneyLimitValue", r -> o("drawMoneyLimitLowValue", money(limit(r.st, "drawMoneyLimitLowValue")),
                "drawMoneyLimitHighValue", money(limit(r.st, "drawMoneyLimitHighValue"))));
        m.put("/userAccountDraw/addUserAccountDraw", OrderApi::withdraw);
        m.put("/userAccountDraw/getUserAccountDrawListByPage", OrderApi::withdrawList);
    }

    // ---------------------------------------------------------------- 购物车
    private static Goods onSale(Req r, String id) {
        Goods g = r.st.goods(nz(id));
        if (g == null) {
            throw new Biz("商品不存在");
        }
        if (g.status != 1) {
            throw new Biz(g.medicineName + "已下架");
        }
        return g;
    }

    static JsonObject addCart(Req r) {
        r.pharmacy();
        Goods g = onSale(r, r.s("medicineInfoId"));
        int count = r.i("payCount", 0);
        if (count < 1) {
            throw new Biz("数量有误");
        }
        Cart line = null;
        for (Cart c : r.st.carts) {
            if (c.userId.equals(r.me.sysUserId) && c.medicineInfoId.equals(g.medicineInfoId)) {
                line = c;
            }
        }
        if ((line == null ? 0 : line.payCount) + count > g.stockNum) {
            throw new Biz("库存不足");
        }
        if (line == null) {
            line = new Cart();
            line.userShopCarId = r.st.id();
            line.userId = r.me.sysUserId;
            line.medicineInfoId = g.medicineInfoId;
            line.createTime = r.st.now();
            r.st.carts.add(line);
        }
        line.payCount += count;
        return o();
    }

    /** 按卖家分组, 新加的在前 */
    static JsonObject cartList(Req r) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (int i = r.st.carts.size() - 1; i >= 0; i--) {
            Cart c = r.st.carts.get(i);
            Goods g = r.st.goods(c.medicineInfoId);
            if (!c.userId.equals(r.me.sysUserId) || g == null) {
                continue;
            }
            JsonObject group = groups.get(g.companyId);
            if (group == null) {
                User co = r.st.user(g.companyId);
                group = o("userShopUserId", g.companyId, "userShopName", co == null ? "" : nz(co.name), "userShopCarGoodsInfoVoList", new JsonArray());
                groups.put(g.companyId, group);
            }
            group.getAsJsonArray("userShopCarGoodsInfoVoList").add(o("userShopCarId", c.userShopCarId,
                    "medicineInfoId", g.medicineInfoId, "medicineHeadUrl", r.st.urlQ(g.medicineHeadUrl),
                    "medicineName", g.medicineName, "specifications", nz(g.specifications), "actPrice", money(Store.dec(g.actPrice)),
                    "markPrice", money(Store.dec(g.markPrice)), "payCount", String.valueOf(c.payCount),
                    "bannerPicUrlList", r.st.urlsQ(g.bannerPicUrlList), "companyId", g.companyId,
                    "status", g.status == 1 ? "1" : "0", "statusStr", g.status == 1 ? "销售中" : "已下架",
                    "termOfValidity", nz(g.termOfValidity), "usageDosage", nz(g.usageDosage), "stockNum", String.valueOf(g.stockNum)));
        }
        return o("userShopCarVoList", new ArrayList<>(groups.values()));
    }

    private static Cart myCart(Req r, String id) {
        for (Cart c : r.st.carts) {
            if (c.userShopCarId.equals(id) && c.userId.equals(r.me.sysUserId)) {
                return c;
            }
        }
        throw new Biz("购物车商品不存在");
    }

    static JsonObject changeCart(Req r) {
        Cart c = myCart(r, r.s("userShopCarId"));
        int count;
        try {
            count = Integer.parseInt(nz(r.s("payCount")));
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1) {
            throw new Biz("数量有误");
        }
        Goods g = r.st.goods(c.medicineInfoId);
        if (g == null || count > g.stockNum) {
            throw new Biz("库存不足");
        }
        c.payCount = count;
        return o();
    }

    static JsonObject deleteCart(Req r) {
        List<String> ids = strings(r.q, "userShopCarIdList");
        r.st.carts.removeIf(c -> c.userId.equals(r.me.sysUserId) && ids.contains(c.userShopCarId));
        return o();
    }

    static List<String> strings(JsonObject q, String key) {
        List<String> out = new ArrayList<>();
        if (q.has(key) && q.get(key).isJsonArray()) {
            for (JsonElement e : q.getAsJsonArray(key)) {
                if (!e.isJsonNull()) {
                    out.add(e.getAsString());
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- 确认 / 提交订单
    /** medicineInfoList -> 商品 id 与数量 (同一商品合并), 已校验在售与数量 */
    private static Map<Goods, Integer> items(Req r) {
        Map<Goods, Integer> items = new LinkedHashMap<>();
        if (r.q.has("medicineInfoList") && r.q.get("medicineInfoList").isJsonArray()) {
            for (JsonElement e : r.q.getAsJsonArray("medicineInfoList")) {
                Req item = new Req(r.st, r.me, e.getAsJsonObject());
                Goods g = onSale(r, item.s("medicineInfoId"));
                int count = item.i("medicineCount", 0);
                if (count < 1) {
                    throw new Biz("数量有误");
                }
                items.put(g, items.containsKey(g) ? items.get(g) + count : count);
            }
        }
        if (items.isEmpty()) {
            throw new Biz("请选择商品");
        }
        return items;
    }

    static JsonObject confirm(Req r) {
        r.pharmacy();
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        for (Map.Entry<Goods, Integer> en : items(r).entrySet()) {
            Goods g = en.getKey();
            JsonObject group = groups.get(g.companyId);
            if (group == null) {
                group = o("userBaseId", g.companyId, "userShopName", nz(r.st.user(g.companyId).name), "orderConfirmGoodsVoList", new JsonArray());
                groups.put(g.companyId, group);
                totals.put(g.companyId, BigDecimal.ZERO);
            }
            BigDecimal price = Store.dec(g.actPrice);
            group.getAsJsonArray("orderConfirmGoodsVoList").add(o("medicineInfoId", g.medicineInfoId,
                    "medicineName", g.medicineName, "medicineHeadUrl", r.st.urlQ(g.medicineHeadUrl),
                    "bannerPicUrlList", r.st.urlsQ(g.bannerPicUrlList), "specifications", nz(g.specifications),
                    "actPrice", money(price), "markPrice", money(Store.dec(g.markPrice)),
                    "medicineCount", String.valueOf(en.getValue()), "isOutStock", en.getValue() > g.stockNum ? "1" : "0"));
            totals.put(g.companyId, totals.get(g.companyId).add(price.multiply(BigDecimal.valueOf(en.getValue()))));
        }
        for (Map.Entry<String, JsonObject> en : groups.entrySet()) {
            en.getValue().addProperty("realAllPrice", money(totals.get(en.getKey())));
        }
        return o("orderConfirmVoList", new ArrayList<>(groups.values()));
    }

    static JsonObject submit(Req r) {
        r.pharmacy();
        Address a = r.st.address(nz(r.s("userAddressId")));
        if (a == null || !a.userId.equals(r.me.sysUserId)) {
            throw new Biz("请选择收货地址");
        }
        Order order = createOrder(r.st, r.me, a, items(r), r.s("payChannel"));
        List<String> cartIds = strings(r.q, "userShopCarIdList");
        r.st.carts.removeIf(c -> c.userId.equals(r.me.sysUserId) && cartIds.contains(c.userShopCarId));
        return o("medicineOrderId", order.medicineOrderId);
    }

    /** 一个父订单 + 每个卖家一个子订单 (待付款), 预占库存 */
    static Order createOrder(Store st, User buyer, Address a, Map<Goods, Integer> items, String payChannel) {
        for (Map.Entry<Goods, Integer> en : items.entrySet()) {
            if (en.getValue() > en.getKey().stockNum) {
                throw new Biz(en.getKey().medicineName + "库存不足");
            }
        }
        Order order = new Order();
        order.medicineOrderId = st.id();
        order.payUserId = buyer.sysUserId;
        order.createTime = st.now();
        st.orders.add(order);
        String[] n = st.regionNamesOrEmpty(a.receiverProvince, a.receiverCity, a.receiverArea);
        JsonObject address = o("addressName", a.receiverName, "mobile", a.receiverPhone, "regionFull", n[0] + n[1] + n[2],
                "address", a.receiverAddress);
        long minutes = Long.parseLong(st.config.containsKey("payMinutes") ? st.config.get("payMinutes") : "30");
        Map<String, Son> byCompany = new LinkedHashMap<>();
        for (Map.Entry<Goods, Integer> en : items.entrySet()) {
            Goods g = en.getKey();
            Son s = byCompany.get(g.companyId);
            if (s == null) {
                s = new Son();
                s.medicineOrderSonId = st.id();
                s.medicineOrderId = order.medicineOrderId;
                s.payUserId = buyer.sysUserId;
                s.companyId = g.companyId;
                s.status = "0";
                s.payChannel = "1".equals(payChannel) || "2".equals(payChannel) ? payChannel : "1";
                s.createTime = order.createTime;
                s.address = address;
                s.payAmount = BigDecimal.ZERO;
                s.deadline = System.currentTimeMillis() + minutes * 60 * 1000;
                byCompany.put(g.companyId, s);
                st.sons.add(s);
            }
            Line l = new Line();
            l.medicineInfoId = g.medicineInfoId;
            l.medicineName = g.medicineName;
            l.medicineHeadUrl = g.medicineHeadUrl;
            l.specifications = g.specifications;
            l.actPrice = money(Store.dec(g.actPrice));
            l.medicineCount = en.getValue();
            s.lines.add(l);
            s.payAmount = s.payAmount.add(Store.dec(g.actPrice).multiply(BigDecimal.valueOf(l.medicineCount)));
            g.stockNum -= l.medicineCount;
        }
        return order;
    }

    private static void restock(Store st, Son s) {
        for (Line l : s.lines) {
            for (Goods g : st.goods) {
                if (g.medicineInfoId.equals(l.medicineInfoId)) {
                    g.stockNum += l.medicineCount;
                }
            }
        }
    }

    /** 超过支付期限的待付款子订单 -> 已取消, 释放库存 (每个请求前调用) */
    static void expire(Store st) {
        long now = System.currentTimeMillis();
        for (Son s : st.sons) {
            if ("0".equals(s.status) && s.deadline <= now) {
                s.status = "2";
                restock(st, s);
            }
        }
    }

    // ---------------------------------------------------------------- 支付
    static JsonObject continuePay(Req r) {
        String id = r.s("medicineOrderSonId") != null ? r.s("medicineOrderSonId") : r.s("orderId") != null ? r.s("orderId") : r.s("medicineOrderId");
        Son s = r.st.son(nz(id));
        if (s == null) {
            for (Son x : r.st.sons) {
                if (x.medicineOrderId.equals(id) && "0".equals(x.status)) {
                    s = x;
                }
            }
        }
        if (s == null || !s.payUserId.equals(r.me.sysUserId)) {
            throw new Biz("订单不存在");
        }
        if ("2".equals(s.status)) {
            throw new Biz("订单已超时取消");
        }
        if (!"0".equals(s.status)) {
            throw new Biz("订单已支付");
        }
        return o("medicineOrderId", s.medicineOrderId);
    }

    static JsonObject appPay(Req r) {
        String number = nz(r.s("orderNumber"));
        String channel = r.s("payChannel");
        List<Son> unpaid = new ArrayList<>();
        boolean found = false;
        for (Son s : r.st.sons) {
            if ((s.medicineOrderId.equals(number) || s.medicineOrderSonId.equals(number)) && s.payUserId.equals(r.me.sysUserId)) {
                found = true;
                if ("0".equals(s.status)) {
                    unpaid.add(s);
                }
            }
        }
        if (!found) {
            throw new Biz("订单不存在");
        }
        if (unpaid.isEmpty()) {
            throw new Biz("订单已支付或已取消");
        }
        if (!"1".equals(channel) && !"2".equals(channel)) {
            throw new Biz("暂不支持该支付方式");
        }
        Payment p = new Payment();
        p.id = r.st.id();
        p.medicineOrderId = unpaid.get(0).medicineOrderId;
        p.channel = channel;
        p.amount = BigDecimal.ZERO;
        for (Son s : unpaid) {
            p.sonIds.add(s.medicineOrderSonId);
            p.amount = p.amount.add(s.payAmount);
        }
        r.st.payments.put(p.id, p);
        if ("1".equals(channel)) {
            String nonce = Long.toHexString(r.st.random.nextLong());
            long timestamp = System.currentTimeMillis() / 1000;
            String sign = hmac("appid=YOUR_WX_APP_ID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                    + p.id + "&timestamp=" + timestamp).toUpperCase();
            return o("payInfo", o("appid", "YOUR_WX_APP_ID", "partnerid", "1900000109", "prepayid", p.id,
                    "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp, "sign", sign));
        }
        String amount = money(p.amount);
        String bizContent = o("out_trade_no", p.id, "total_amount", amount, "subject", "药品订单" + p.medicineOrderId,
                "product_code", "QUICK_MSECURITY_PAY").toString();
        String[][] pairs = {{"app_id", "2021000000000000"}, {"method", "alipay.trade.app.pay"}, {"format", "JSON"},
                {"charset", "utf-8"}, {"sign_type", "RSA2"}, {"timestamp", r.st.now()}, {"version", "1.0"},
                {"notify_url", r.st.base + "/pay/alipayNotify"}, {"out_trade_no", p.id}, {"total_amount", amount},
                {"subject", "药品订单" + p.medicineOrderId}, {"biz_content", bizContent}};
        StringBuilder sb = new StringBuilder();
        for (String[] kv : pairs) {
            sb.append(sb.length() == 0 ? "" : "&").append(kv[0]).append('=').append(enc(kv[1]));
        }
        // The sign added here is a lowercase hex HMAC-SHA256 of the query string, keyed with the
        // class's fixed secret, even though the string declares sign_type RSA2. Alipay defines
        // RSA2 as a SHA256withRSA signature made with the merchant's private key and sent
        // Base64-encoded, so Alipay would not accept this order string. Only this class's own
        // notify handling relies on it.
        sb.append("&sign=").append(enc(hmac(sb.toString())));
        return o("payInfo", sb.toString());
    }

    private static String enc(String v) {
        try {
            return URLEncoder.encode(v, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(PAY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 支付结果通知 (POST /pay/alipayNotify 或 /pay/wxNotify, 表单): out_trade_no, trade_status=TRADE_SUCCESS
     * (或 result_code=SUCCESS), total_amount。返回 "success" / "fail"。
     */
    static String notify(Store st, Map<String, String> form) {
        Payment p = st.payments.get(nz(form.get("out_trade_no")));
        String status = nz(form.get("trade_status"));
        boolean success = "TRADE_SUCCESS".equals(status) || "TRADE_FINISHED".equals(status) || "SUCCESS".equals(form.get("result_code"));
        if (p == null) {
            return "fail";
        }
        BigDecimal amount = Store.dec(form.get("total_amount"));
        if (amount != null && amount.compareTo(p.amount) != 0) {
            return "fail";
        }
        if (success && !p.paid) {
            markPaid(st, p);
        }
        return "success";
    }

    static void markPaid(Store st, Payment p) {
        p.paid = true;
        for (String id : p.sonIds) {
            Son s = st.son(id);
            if ("0".equals(s.status)) {
                s.status = "1";
                s.payChannel = p.channel;
                s.payTime = st.now();
                User seller = st.user(s.companyId);
                seller.waitMoney = seller.waitMoney.add(s.payAmount);
            }
        }
    }

    static JsonObject countDown(Req r) {
        Son s = visibleSon(r);
        long left = "0".equals(s.status) ? Math.max(0, (s.deadline - System.currentTimeMillis()) / 1000) : 0;
        return o("payCountDownTimeStamp", left);
    }

    // ---------------------------------------------------------------- 订单
    /** 买家或卖家可见的子订单 (medicineOrderSonId) */
    private static Son visibleSon(Req r) {
        Son s = r.st.son(nz(r.s("medicineOrderSonId")));
        if (s == null || !s.payUserId.equals(r.me.sysUserId) && !s.companyId.equals(r.me.sysUserId)) {
            throw new Biz("订单不存在");
        }
        return s;
    }

    private static Son buyerSon(Req r) {
        Son s = visibleSon(r);
        if (!s.payUserId.equals(r.me.sysUserId)) {
            throw new Biz("订单不存在");
        }
        return s;
    }

    private static boolean mine(Req r, Son s) {
        return r.me.isCompany() ? s.companyId.equals(r.me.sysUserId) : s.payUserId.equals(r.me.sysUserId);
    }

    /** 状态筛选: "" 全部; "4" 含已评价 8; "5" 含已取消 2 */
    static JsonObject orderList(Req r) {
        String status = r.s("medicineOrderSonStatus") != null ? r.s("medicineOrderSonStatus") : r.s("clientStatus");
        List<JsonObject> all = new ArrayList<>();
        for (int i = r.st.sons.size() - 1; i >= 0; i--) {
            Son s = r.st.sons.get(i);
            if (mine(r, s) && (status == null || status.equals(s.status) || "4".equals(status) && "8".equals(s.status)
                    || "5".equals(status) && "2".equals(s.status))) {
                all.add(r.st.sonJson(s, r.me));
            }
        }
        return o("medicineOrderSonVoList", Store.page(all, r.page(), r.size(20)), "medicineOrderSonVoListCount", all.size());
    }

    static JsonObject cancel(Req r) {
        Son s = buyerSon(r);
        if (!"0".equals(s.status)) {
            throw new Biz("当前订单状态不可取消");
        }
        s.status = "2";
        restock(r.st, s);
        return o();
    }

    static JsonObject receive(Req r) {
        receive(r.st, buyerSon(r));
        return o();
    }

    static void receive(Store st, Son s) {
        if (!"3".equals(s.status)) {
            throw new Biz("当前订单状态不可确认收货");
        }
        if (st.activeRet(s) != null) {
            throw new Biz("该订单有售后申请待处理");
        }
        s.status = "4";
        s.receiveTime = st.now();
        s.progress.add(0, new Progress("买家已确认收货", s.receiveTime));
        User seller = st.user(s.companyId);
        seller.waitMoney = seller.waitMoney.subtract(s.payAmount);
        seller.moneyAmount = seller.moneyAmount.add(s.payAmount);
    }

    static JsonObject progressJson(List<Progress> list) {
        List<JsonObject> out = new ArrayList<>();
        for (Progress p : list) {
            out.add(o("acceptStation", p.acceptStation, "acceptTime", p.acceptTime));
        }
        return o("logisticsProgressVoList", out);
    }

    static JsonObject logisticsCompanies(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Logistics l : r.st.logistics) {
            out.add(o("logisticsId", l.logisticsId, "logisticsName", l.logisticsName));
        }
        return o("logisticsVoList", out);
    }

    private static Logistics courier(Req r) {
        Logistics l = r.st.logistics(nz(r.s("logisticsId")));
        if (l == null) {
            throw new Biz("请选择快递公司");
        }
        if (r.s("logisticsNumber") == null) {
            throw new Biz("请输入物流单号");
        }
        return l;
    }

    /** 发货; 传入的 id 是退货单 (退货详情页的寄回按钮) 时按寄回处理 */
    static JsonObject deliver(Req r) {
        String id = r.s("medicineOrderSonId") != null ? r.s("medicineOrderSonId") : nz(r.s("returnGoodsId"));
        if (r.st.son(id) == null && r.st.ret(id) != null) {
            return sendReturn(r, r.st.ret(id));
        }
        Son s = r.st.son(id);
        if (s == null || !s.companyId.equals(r.me.sysUserId)) {
            throw new Biz("订单不存在");
        }
        Logistics l = courier(r);
        deliver(r.st, s, l, r.s("logisticsNumber"));
        return o();
    }

    static void deliver(Store st, Son s, Logistics l, String number) {
        if (!"1".equals(s.status)) {
            throw new Biz("当前订单状态不可发货");
        }
        if (st.activeRet(s) != null) {
            throw new Biz("该订单有售后申请待处理");
        }
        s.status = "3";
        s.logisticsId = l.logisticsId;
        s.logisticsName = l.logisticsName;
        s.logisticsNumber = number;
        s.deliverTime = st.now();
        s.progress.add(0, new Progress("商家已发货，" + l.logisticsName + " 运单号 " + number, s.deliverTime));
    }

    static JsonObject evaluate(Req r) {
        Son s = buyerSon(r);
        evaluate(r.st, s, r.s("content"), new int[]{score(r, "serviceScore"), score(r, "deliverScore"),
                score(r, "logisticsScore"), score(r, "packingScore")});
        return o();
    }

    private static int score(Req r, String key) {
        return Math.max(1, Math.min(5, r.i(key, 5)));
    }

    static void evaluate(Store st, Son s, String content, int[] scores) {
        if ("8".equals(s.status)) {
            throw new Biz("该订单已评价");
        }
        if (!"4".equals(s.status)) {
            throw new Biz("当前订单状态不可评价");
        }
        if (Store.empty(content)) {
            throw new Biz("请输入评价内容");
        }
        Eval e = new Eval();
        e.medicineEvaluateId = st.id();
        e.companyId = s.companyId;
        e.payUserId = s.payUserId;
        e.medicineOrderSonId = s.medicineOrderSonId;
        e.content = nz(content);
        e.serviceScore = scores[0];
        e.deliverScore = scores[1];
        e.logisticsScore = scores[2];
        e.packingScore = scores[3];
        e.createTime = st.now();
        st.evals.add(e);
        s.status = "8";
    }

    static JsonObject counts(Req r) {
        int[] n = new int[5];
        for (Son s : r.st.sons) {
            if (!mine(r, s)) {
                continue;
            }
            n[0] += "0".equals(s.status) ? 1 : 0;
            n[1] += "1".equals(s.status) ? 1 : 0;
            n[2] += "3".equals(s.status) ? 1 : 0;
            n[3] += "4".equals(s.status) ? 1 : 0;
            n[4] += r.st.activeRet(s) != null ? 1 : 0;
        }
        return o("medicineOrderToBePaidCount", String.valueOf(n[0]), "medicineOrderToBeDeliveredCount", String.valueOf(n[1]),
                "medicineOrderToBeReceivedCount", String.valueOf(n[2]), "medicineOrderToBeEvaluatedCount", String.valueOf(n[3]),
                "medicineOrderToBeRefundCount", String.valueOf(n[4]));
    }

    // ---------------------------------------------------------------- 售后
    static JsonObject applyReturn(Req r) {
        Son s = buyerSon(r);
        applyReturn(r.st, s, r.s("description"), r.s("type"));
        return o();
    }

    static Ret applyReturn(Store st, Son s, String description, String type) {
        if (!"1".equals(s.status) && !"3".equals(s.status)) {
            throw new Biz("当前订单状态不可退货");
        }
        if (st.activeRet(s) != null) {
            throw new Biz("该订单已申请售后");
        }
        if (Store.empty(description)) {
            throw new Biz("请输入退货原因");
        }
        Ret ret = new Ret();
        ret.returnGoodsId = st.id();
        ret.medicineOrderSonId = s.medicineOrderSonId;
        ret.description = description;
        ret.type = type != null ? type : "1".equals(s.status) ? "1" : "2";
        ret.status = "0";
        ret.prevSonStatus = s.status;
        ret.createTime = st.now();
        if ("3".equals(s.status)) {
            s.status = "6";
        }
        st.returns.add(ret);
        return ret;
    }

    static JsonObject returnList(Req r, boolean seller) {
        List<JsonObject> all = new ArrayList<>();
        for (int i = r.st.returns.size() - 1; i >= 0; i--) {
            Ret ret = r.st.returns.get(i);
            Son s = r.st.son(ret.medicineOrderSonId);
            if ((seller ? s.companyId : s.payUserId).equals(r.me.sysUserId)) {
                all.add(r.st.retJson(ret, r.me));
            }
        }
        return o("returnGoodsVoList", Store.page(all, r.page(), r.size(20)), "returnGoodsCount", all.size());
    }

    private static Ret visibleRet(Req r) {
        Ret ret = r.st.ret(nz(r.s("returnGoodsId")));
        Son s = ret == null ? null : r.st.son(ret.medicineOrderSonId);
        if (s == null || !s.payUserId.equals(r.me.sysUserId) && !s.companyId.equals(r.me.sysUserId)) {
            throw new Biz("售后单不存在");
        }
        return ret;
    }

    private static Ret sellerRet(Req r) {
        Ret ret = visibleRet(r);
        if (!r.st.son(ret.medicineOrderSonId).companyId.equals(r.me.sysUserId)) {
            throw new Biz("售后单不存在");
        }
        return ret;
    }

    /** 卖家审核: status "2" 同意 (买家寄回), "1" 拒绝 (refuseReason) */
    static JsonObject checkReturn(Req r) {
        Ret ret = sellerRet(r);
        String status = r.s("status");
        if (!"0".equals(ret.status)) {
            throw new Biz("当前售后状态不可操作");
        }
        if ("2".equals(status)) {
            ret.status = "2";
        } else if ("1".equals(status)) {
            ret.status = "1";
            ret.refuseReason = nz(r.s("refuseReason"));
            r.st.son(ret.medicineOrderSonId).status = ret.prevSonStatus;
        } else {
            throw new Biz("参数错误");
        }
        return o();
    }

    /** 卖家确认: status "1" 退款 (未发货的申请或已寄回), "5" 拒绝收货 */
    static JsonObject confirmReturn(Req r) {
        Ret ret = sellerRet(r);
        Son s = r.st.son(ret.medicineOrderSonId);
        String status = r.s("status");
        if ("1".equals(status) && ("0".equals(ret.status) && "1".equals(s.status) || "3".equals(ret.status))) {
            ret.status = "4";
            ret.progress.add(0, new Progress("卖家已确认，退款成功", r.st.now()));
            s.status = "5";
            restock(r.st, s);
            User seller = r.st.user(s.companyId);
            seller.waitMoney = seller.waitMoney.subtract(s.payAmount);
        } else if ("5".equals(status) && "3".equals(ret.status)) {
            ret.status = "5";
            ret.progress.add(0, new Progress("卖家拒绝收货", r.st.now()));
            s.status = ret.prevSonStatus;
        } else {
            throw new Biz("当前售后状态不可操作");
        }
        return o();
    }

    /** 买家取消售后 (按子订单 id) */
    static JsonObject cancelReturn(Req r) {
        String sonId = r.s("medicineOrderSonId");
        if (sonId == null && r.s("returnGoodsId") != null) {
            sonId = visibleRet(r).medicineOrderSonId;
        }
        Son s = r.st.son(nz(sonId));
        Ret ret = s == null ? null : r.st.activeRet(s);
        if (ret == null || !s.payUserId.equals(r.me.sysUserId) || "3".equals(ret.status)) {
            throw new Biz("没有可取消的售后");
        }
        ret.status = "6";
        s.status = ret.prevSonStatus;
        return o();
    }

    static JsonObject sendReturn(Req r) {
        return sendReturn(r, visibleRet(r));
    }

    private static JsonObject sendReturn(Req r, Ret ret) {
        Son s = r.st.son(ret.medicineOrderSonId);
        if (!s.payUserId.equals(r.me.sysUserId)) {
            throw new Biz("售后单不存在");
        }
        if (!"2".equals(ret.status)) {
            throw new Biz("当前售后状态不可发货");
        }
        Logistics l = courier(r);
        ret.status = "3";
        ret.logisticsId = l.logisticsId;
        ret.logisticsName = l.logisticsName;
        ret.logisticsNumber = r.s("logisticsNumber");
        ret.progress.add(0, new Progress("买家已寄回，" + l.logisticsName + " 运单号 " + ret.logisticsNumber, r.st.now()));
        return o();
    }

    // ---------------------------------------------------------------- 提现账户 / 余额 / 提现
    static JsonObject drawAccount(Req r) {
        DrawAccount a = r.st.drawAccount(r.me.sysUserId);
        if (a == null) {
            return o("userDrawAccountInfoVo", o("companyId", r.me.sysUserId, "userDrawAccountInfoId", "", "drawAccount", "",
                    "drawBankName", "", "drawCompanyName", ""));
        }
        return o("userDrawAccountInfoVo", o("userDrawAccountInfoId", a.userDrawAccountInfoId, "companyId", a.companyId,
                "drawAccount", a.drawAccount, "drawBankName", a.drawBankName, "drawCompanyName", a.drawCompanyName));
    }

    static JsonObject saveDrawAccount(Req r, boolean update) {
        r.company();
        DrawAccount a = r.st.drawAccount(r.me.sysUserId);
        if (update && (a == null || !a.userDrawAccountInfoId.equals(r.s("userDrawAccountInfoId")))) {
            throw new Biz("提现账户不存在");
        }
        if (!update && a != null) {
            throw new Biz("已存在提现账户");
        }
        String bank = UserApi.need(r, "drawBankName", "请输入开户银行");
        String account = UserApi.need(r, "drawAccount", "请输入银行账号");
        String company = UserApi.need(r, "drawCompanyName", "请输入公司名称");
        if (!update) {
            a = new DrawAccount();
            a.userDrawAccountInfoId = r.st.id();
            a.companyId = r.me.sysUserId;
            r.st.drawAccounts.add(a);
        }
        a.drawBankName = bank;
        a.drawAccount = account;
        a.drawCompanyName = company;
        return o();
    }

    static JsonObject deleteDrawAccount(Req r) {
        r.company();
        DrawAccount a = r.st.drawAccount(r.me.sysUserId);
        if (a == null || !a.userDrawAccountInfoId.equals(r.s("userDrawAccountInfoId"))) {
            throw new Biz("提现账户不存在");
        }
        r.st.drawAccounts.remove(a);
        return o();
    }

    static JsonObject balance(Req r) {
        return o("userAccountVo", o("userAccountId", r.me.sysUserId, "companyId", r.me.sysUserId,
                "moneyAmount", money(r.me.moneyAmount), "waitMoney", money(r.me.waitMoney)));
    }

    static BigDecimal limit(Store st, String key) {
        BigDecimal v = Store.dec(st.config.get(key));
        return v == null ? BigDecimal.ZERO : v;
    }

    static JsonObject withdraw(Req r) {
        User me = r.company();
        String text = UserApi.need(r, "drawAmount", "请输入要提现金额");
        BigDecimal amount = Store.dec(text);
        if (amount == null || amount.signum() <= 0 || amount.scale() > 2) {
            throw new Biz("提现金额有误");
        }
        BigDecimal low = limit(r.st, "drawMoneyLimitLowValue");
        BigDecimal high = limit(r.st, "drawMoneyLimitHighValue");
        if (amount.compareTo(low) < 0 || amount.compareTo(high) > 0) {
            throw new Biz("提现金额需在" + money(low) + "-" + money(high) + "元之间");
        }
        if (amount.compareTo(me.moneyAmount) > 0) {
            throw new Biz("可提现金额不足");
        }
        if (r.st.drawAccount(me.sysUserId) == null) {
            throw new Biz("请先添加提现账户");
        }
        Draw d = new Draw();
        d.userAccountDrawId = r.st.id();
        d.companyId = me.sysUserId;
        d.drawAmount = amount;
        d.drawStatus = "0";
        d.createTime = r.st.now();
        d.orderExcelUrl = "";
        r.st.draws.add(d);
        me.moneyAmount = me.moneyAmount.subtract(amount);
        return o();
    }

    static JsonObject withdrawList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (int i = r.st.draws.size() - 1; i >= 0; i--) {
            Draw d = r.st.draws.get(i);
            if (d.companyId.equals(r.me.sysUserId)) {
                all.add(o("userAccountDrawId", d.userAccountDrawId, "companyId", d.companyId, "drawAmount", money(d.drawAmount),
                        "drawStatus", d.drawStatus, "drawStatusStr", "1".equals(d.drawStatus) ? "已打款" : "2".equals(d.drawStatus) ? "已驳回" : "审核中",
                        "createTime", d.createTime, "orderExcelUrl", r.st.url(d.orderExcelUrl)));
            }
        }
        return o("userAccountDrawVoList", Store.page(all, r.page(), r.size(20)), "userAccountDrawVoListCount", all.size());
    }

    // ---------------------------------------------------------------- 种子订单
    /** 按 seed.json 的 seedOrders 走一遍真实流程: 下单 -> 支付 -> 发货 -> 收货 -> 评价 (到 to 为止), 可再申请售后 */
    static void seed(Store st) {
        for (Store.SeedOrder so : st.seedOrders) {
            User buyer = st.user(so.buyer);
            Map<Goods, Integer> items = new LinkedHashMap<>();
            for (Store.SeedItem it : so.items) {
                items.put(st.goods(it.id), it.count);
            }
            Order order = createOrder(st, buyer, st.address(so.address), items, so.payChannel);
            String to = nz(so.to);
            for (Son s : st.sons) {
                if (!s.medicineOrderId.equals(order.medicineOrderId)) {
                    continue;
                }
                if ("2".equals(to)) {
                    s.status = "2";
                    restock(st, s);
                    continue;
                }
                if (!"0".equals(to)) {
                    Payment p = new Payment();
                    p.id = st.id();
                    p.medicineOrderId = order.medicineOrderId;
                    p.channel = "1".equals(so.payChannel) ? "1" : "2";
                    p.amount = s.payAmount;
                    p.sonIds.add(s.medicineOrderSonId);
                    st.payments.put(p.id, p);
                    markPaid(st, p);
                }
                if ("3".equals(to) || "4".equals(to) || "8".equals(to)) {
                    deliver(st, s, st.logistics.get(0), "SF" + s.medicineOrderSonId);
                }
                if ("4".equals(to) || "8".equals(to)) {
                    receive(st, s);
                }
                if ("8".equals(to)) {
                    int[] sc = {5, 5, 5, 5};
                    for (int i = 0; i < Math.min(4, so.scores.size()); i++) {
                        sc[i] = so.scores.get(i);
                    }
                    evaluate(st, s, so.content, sc);
                }
                if (so.returnReason != null) {
                    applyReturn(st, s, so.returnReason, null);
                }
            }
        }
    }
}
