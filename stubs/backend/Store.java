/*
 * Stand-in for the app's own server (no build of it is available here): the in-memory data behind
 * backend.MockServer. Each start loads a fresh copy from the class-path resource /backend/seed.json;
 * nothing is persisted. Also holds the JSON views (field names as the app's beans read them).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

final class Store {

    static final long DAY = 24L * 3600 * 1000;

    // ---------------------------------------------------------------- 种子数据 (seed.json 的键)
    Map<String, String> config = new HashMap<>();
    List<User> users = new ArrayList<>();
    List<Region> regions = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Logistics> logistics = new ArrayList<>();
    List<Goods> goods = new ArrayList<>();
    List<MedFile> medicineFiles = new ArrayList<>();
    List<Banner> banners = new ArrayList<>();
    List<Sale> sales = new ArrayList<>();
    List<Address> addresses = new ArrayList<>();
    List<DrawAccount> drawAccounts = new ArrayList<>();
    List<Draw> draws = new ArrayList<>();
    List<Collect> collects = new ArrayList<>();
    List<SeedOrder> seedOrders = new ArrayList<>();
    /** 种子文本文件: key -> 内容 (例如提现对账单) */
    Map<String, String> files = new HashMap<>();

    // ---------------------------------------------------------------- 运行时数据
    transient String base;
    transient long seq = 1000000;
    transient Random random = new Random();
    transient Map<String, String> tokens = new HashMap<>();
    transient Map<String, Code> captchas = new HashMap<>();
    transient String lastCaptcha;
    transient Map<String, Code> sms = new HashMap<>();
    transient Map<String, String> lastSms = new HashMap<>();
    transient Map<String, Blob> blobs = new HashMap<>();
    transient List<Cart> carts = new ArrayList<>();
    transient List<Order> orders = new ArrayList<>();
    transient List<Son> sons = new ArrayList<>();
    transient Map<String, Payment> payments = new HashMap<>();
    transient List<Ret> returns = new ArrayList<>();
    transient List<Eval> evals = new ArrayList<>();
    transient List<Complaint> complaints = new ArrayList<>();
    transient List<SearchHis> searches = new ArrayList<>();

    // ---------------------------------------------------------------- 实体
    static class User {
        String sysUserId, account, password, phone, userType, name, contactInfo, province, city, area, address;
        String businessLicense, drugLicense, drugLicenseDate, drugQualityCert, drugQualityCertDate;
        String idCardFront, idCardBack, companyPic, postageDesc, createTime;
        BigDecimal moneyAmount, waitMoney;

        boolean isCompany() {
            return "1".equals(userType);
        }
    }

    static class Region {
        String regionId, name;
        List<Region> regionVoList = new ArrayList<>();
    }

    static class Category {
        String medicineCategoryId, categoryName, categoryImageUrl;
        int sortNum;
    }

    static class Logistics {
        String logisticsId, logisticsName;
    }

    static class Goods {
        String medicineInfoId, companyId, medicineCategoryId, medicineName, medicineHeadUrl, bannerPicUrlList;
        String actPrice, markPrice, specifications, manufacturer, approvalNumber, component, functionIndications;
        String usageDosage, guaranteePeriod, termOfValidity, medicinePacking, remark, sortNum;
        String approvalDocUrl, qualityTestUrl, createTime;
        int stockNum, status, saleBase, monthSaleBase;
        boolean deleted;
    }

    static class MedFile {
        String medicineFileId, companyId, fileType, fileName, fileUrl, termOfValidity;
    }

    static class Banner {
        String medicineBannerId, bannerContext, bannerPicUrl;
        int bannerType, sortNum;
    }

    static class Sale {
        String medicineLimitTimeSaleId, limitTimeBegin, limitTimeEnd, createTime;
        List<String> medicineInfoIds = new ArrayList<>();
    }

    static class Address {
        String userReceiveAddressId, userId, receiverName, receiverPhone, receiverProvince, receiverCity;
        String receiverArea, receiverAddress, status, createTime;
    }

    static class DrawAccount {
        String userDrawAccountInfoId, companyId, drawBankName, drawAccount, drawCompanyName;
    }

    static class Draw {
        String userAccountDrawId, companyId, drawStatus, createTime, orderExcelUrl;
        BigDecimal drawAmount;
    }

    static class Collect {
        String userId, companyId, createTime;
    }

    static class Cart {
        String userShopCarId, userId, medicineInfoId, createTime;
        int payCount;
    }

    static class Order {
        String medicineOrderId, payUserId, createTime;
    }

    static class Line {
        String medicineInfoId, medicineName, medicineHeadUrl, specifications, actPrice;
        int medicineCount;
    }

    static class Progress {
        String acceptStation, acceptTime;

        Progress(String station, String time) {
            acceptStation = station;
            acceptTime = time;
        }
    }

    static class Son {
        String medicineOrderSonId, medicineOrderId, payUserId, companyId, status, payChannel, createTime;
        String payTime = "", deliverTime = "", receiveTime = "", logisticsId = "", logisticsName = "", logisticsNumber = "";
        List<Line> lines = new ArrayList<>();
        JsonObject address;
        BigDecimal payAmount;
        long deadline;
        List<Progress> progress = new ArrayList<>();
    }

    static class Payment {
        String id, medicineOrderId, channel;
        List<String> sonIds = new ArrayList<>();
        BigDecimal amount;
        boolean paid;
    }

    static class Ret {
        String returnGoodsId, medicineOrderSonId, description, type, status, prevSonStatus, createTime;
        String refuseReason = "", logisticsId = "", logisticsName = "", logisticsNumber = "";
        List<Progress> progress = new ArrayList<>();
    }

    static class Eval {
        String medicineEvaluateId, companyId, payUserId, medicineOrderSonId, content, createTime;
        int serviceScore, deliverScore, logisticsScore, packingScore;
    }

    static class Complaint {
        String id, userId, complainContent, complainPicUrl, createTime;
    }

    static class SearchHis {
        String medicineSearchHisId, userId, searchContext, createTime;
    }

    static class SeedOrder {
        String buyer, address, to, payChannel, content, returnReason;
        List<SeedItem> items = new ArrayList<>();
        List<Integer> scores = new ArrayList<>();
    }

    static class SeedItem {
        String id;
        int count;
    }

    static class Code {
        String code;
        long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static class Blob {
        byte[] data;
        String type;

        Blob(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    // ---------------------------------------------------------------- 加载
    static Store load() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            throw new IOException("/backend/seed.json not on the class path");
        }
        Store st;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            st = new Gson().fromJson(reader, Store.class);
        }
        String now = st.now();
        for (User u : st.users) {
            u.drugLicenseDate = rel(u.drugLicenseDate, "yyyy-MM-dd HH:mm");
            u.drugQualityCertDate = rel(u.drugQualityCertDate, "yyyy-MM-dd HH:mm");
            u.moneyAmount = u.moneyAmount == null ? BigDecimal.ZERO : u.moneyAmount;
            u.waitMoney = u.waitMoney == null ? BigDecimal.ZERO : u.waitMoney;
            u.createTime = now;
        }
        for (MedFile f : st.medicineFiles) {
            f.termOfValidity = rel(f.termOfValidity, "yyyy-MM-dd HH:mm");
        }
        for (Sale s : st.sales) {
            s.limitTimeBegin = rel(s.limitTimeBegin, "yyyy-MM-dd HH:mm:ss");
            s.limitTimeEnd = rel(s.limitTimeEnd, "yyyy-MM-dd HH:mm:ss");
            s.createTime = now;
        }
        for (Goods g : st.goods) {
            g.createTime = now;
        }
        for (Address a : st.addresses) {
            a.createTime = now;
        }
        for (Draw d : st.draws) {
            d.createTime = now;
        }
        for (Collect c : st.collects) {
            c.createTime = now;
        }
        return st;
    }

    /** "+30d" / "-5d" -> 现在加减天数 (种子里的证件有效期相对启动时间) */
    static String rel(String v, String pattern) {
        if (v != null && v.matches("[+-]\\d+d")) {
            long days = Long.parseLong(v.substring(v.startsWith("+") ? 1 : 0, v.length() - 1));
            return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() + days * DAY));
        }
        return v;
    }

    // ---------------------------------------------------------------- 工具
    String id() {
        return String.valueOf(++seq);
    }

    String now() {
        return fmt(System.currentTimeMillis());
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** 宽松解析时间, 失败返回 -1 */
    static long time(String v) {
        if (empty(v)) {
            return -1;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String p : patterns) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(v.trim()).getTime();
            } catch (ParseException ignored) {
                // 试下一个格式
            }
        }
        return -1;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String money(BigDecimal v) {
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** 金额字符串 -> BigDecimal, 无法解析返回 null */
    static BigDecimal dec(String s) {
        if (empty(s)) {
            return null;
        }
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    String ossHost() {
        return base + "/oss";
    }

    /** 存储值 -> 绝对 URL: 以 http 开头的原样返回, 否则视为 OSS 对象 key */
    String url(String v) {
        if (empty(v)) {
            return "";
        }
        return v.startsWith("http") ? v : ossHost() + "/" + v;
    }

    /** 商品图片 URL 必须带 "?" (AddGoodsActivity 按最后一个 "?" 截断) */
    String urlQ(String v) {
        String u = url(v);
        return u.isEmpty() || u.contains("?") ? u : u + "?v=1";
    }

    String urlsQ(String list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String part : list.split(";")) {
                if (!empty(part)) {
                    sb.append(sb.length() == 0 ? "" : ";").append(urlQ(part.trim()));
                }
            }
        }
        return sb.toString();
    }

    /** 去掉 URL 的 "?query", 存裸地址 */
    static String bare(String v) {
        if (v == null) {
            return null;
        }
        int i = v.indexOf('?');
        return i < 0 ? v.trim() : v.substring(0, i).trim();
    }

    static String bareList(String list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String part : list.split(";")) {
                if (!empty(part)) {
                    sb.append(sb.length() == 0 ? "" : ";").append(bare(part));
                }
            }
        }
        return sb.toString();
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size() || from < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** 组装 JSON 对象: o("k1", v1, "k2", v2, ...) */
    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            j.add((String) kv[i], el(kv[i + 1]));
        }
        return j;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new com.google.gson.JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new com.google.gson.JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new com.google.gson.JsonPrimitive(v.toString());
    }

    // ---------------------------------------------------------------- 图片 (验证码 / 种子占位图)
    static byte[] png(String text, int w, int h, boolean noise) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Random rnd = new Random(noise ? System.nanoTime() : text.hashCode());
        g.setColor(noise ? new Color(235, 240, 245) : new Color(150 + rnd.nextInt(100), 150 + rnd.nextInt(100), 150 + rnd.nextInt(100)));
        g.fillRect(0, 0, w, h);
        if (noise) {
            g.setStroke(new BasicStroke(1.5f));
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
                g.drawLine(rnd.nextInt(w), rnd.nextInt(h), rnd.nextInt(w), rnd.nextInt(h));
            }
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, h * 2 / 3));
            for (int i = 0; i < text.length(); i++) {
                g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
                g.drawString(String.valueOf(text.charAt(i)), 8 + i * (w - 16) / text.length(), h * 3 / 4 + rnd.nextInt(5) - 2);
            }
        } else {
            g.setColor(Color.DARK_GRAY);
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 14));
            g.drawString(text, 8, h / 2);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- 查找
    User user(String id) {
        for (User u : users) {
            if (u.sysUserId.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User company(String id) {
        User u = id == null ? null : user(id);
        return u != null && u.isCompany() ? u : null;
    }

    Goods goods(String id) {
        for (Goods g : goods) {
            if (!g.deleted && g.medicineInfoId.equals(id)) {
                return g;
            }
        }
        return null;
    }

    Category category(String id) {
        for (Category c : categories) {
            if (c.medicineCategoryId.equals(id)) {
                return c;
            }
        }
        return null;
    }

    Logistics logistics(String id) {
        for (Logistics l : logistics) {
            if (l.logisticsId.equals(id)) {
                return l;
            }
        }
        return null;
    }

    Son son(String id) {
        for (Son s : sons) {
            if (s.medicineOrderSonId.equals(id)) {
                return s;
            }
        }
        return null;
    }

    Ret ret(String id) {
        for (Ret r : returns) {
            if (r.returnGoodsId.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** 子订单上进行中的售后 (待审核 / 待退货 / 退货中) */
    Ret activeRet(Son s) {
        for (Ret r : returns) {
            if (r.medicineOrderSonId.equals(s.medicineOrderSonId) && ("0".equals(r.status) || "2".equals(r.status) || "3".equals(r.status))) {
                return r;
            }
        }
        return null;
    }

    Address address(String id) {
        for (Address a : addresses) {
            if (a.userReceiveAddressId.equals(id)) {
                return a;
            }
        }
        return null;
    }

    DrawAccount drawAccount(String companyId) {
        for (DrawAccount a : drawAccounts) {
            if (a.companyId.equals(companyId)) {
                return a;
            }
        }
        return null;
    }

    /** [省, 市, 区] 三级 id 一致时返回名称, 否则 null */
    String[] regionNames(String p, String c, String a) {
        for (Region pr : regions) {
            if (!pr.regionId.equals(p)) {
                continue;
            }
            for (Region ci : pr.regionVoList) {
                if (!ci.regionId.equals(c)) {
                    continue;
                }
                for (Region ar : ci.regionVoList) {
                    if (ar.regionId.equals(a)) {
                        return new String[]{pr.name, ci.name, ar.name};
                    }
                }
            }
        }
        return null;
    }

    String[] regionNamesOrEmpty(String p, String c, String a) {
        String[] n = regionNames(p, c, a);
        return n == null ? new String[]{"", "", ""} : n;
    }

    String companyAddress(User u) {
        String[] n = regionNamesOrEmpty(u.province, u.city, u.area);
        return n[0] + n[1] + n[2] + nz(u.address);
    }

    /** 商品销量 {总销量, 近30天销量}: 已支付且未取消/未退款的子订单 */
    int[] sales(Goods g) {
        int total = g.saleBase;
        int month = g.monthSaleBase;
        long since = System.currentTimeMillis() - 30 * DAY;
        for (Son s : sons) {
            if (!"1".equals(s.status) && !"3".equals(s.status) && !"4".equals(s.status) && !"6".equals(s.status) && !"8".equals(s.status)) {
                continue;
            }
            for (Line l : s.lines) {
                if (l.medicineInfoId.equals(g.medicineInfoId)) {
                    total += l.medicineCount;
                    if (time(s.payTime) >= since) {
                        month += l.medicineCount;
                    }
                }
            }
        }
        return new int[]{total, month};
    }

    // ---------------------------------------------------------------- 视图
    JsonObject userJson(User u) {
        String[] n = regionNamesOrEmpty(u.province, u.city, u.area);
        return o("sysUserId", u.sysUserId, "account", u.account, "userType", u.userType, "name", nz(u.name),
                "phone", nz(u.phone), "contactInfo", nz(u.contactInfo), "province", nz(u.province), "city", nz(u.city),
                "area", nz(u.area), "provinceName", n[0], "cityName", n[1], "areaName", n[2], "address", nz(u.address),
                "businessLicense", url(u.businessLicense), "drugLicense", url(u.drugLicense),
                "drugLicenseDate", nz(u.drugLicenseDate), "drugQualityCert", url(u.drugQualityCert),
                "drugQualityCertDate", nz(u.drugQualityCertDate), "idCardFront", url(u.idCardFront),
                "idCardBack", url(u.idCardBack), "companyPic", url(u.companyPic), "postageDesc", nz(u.postageDesc),
                "createTime", nz(u.createTime));
    }

    JsonObject goodsJson(Goods g) {
        Category c = category(g.medicineCategoryId);
        User co = user(g.companyId);
        int[] sold = sales(g);
        return o("medicineInfoId", g.medicineInfoId, "medicineName", nz(g.medicineName),
                "medicineHeadUrl", urlQ(g.medicineHeadUrl), "bannerPicUrlList", urlsQ(g.bannerPicUrlList),
                "actPrice", money(dec(g.actPrice)), "markPrice", money(dec(g.markPrice)), "stockNum", String.valueOf(g.stockNum),
                "specifications", nz(g.specifications), "manufacturer", nz(g.manufacturer),
                "monthSaleCount", String.valueOf(sold[1]), "saleCount", String.valueOf(sold[0]),
                "approvalNumber", nz(g.approvalNumber), "medicineCategoryId", nz(g.medicineCategoryId),
                "categoryName", c == null ? "" : c.categoryName, "companyId", g.companyId,
                "companyName", co == null ? "" : nz(co.name), "component", nz(g.component),
                "functionIndications", nz(g.functionIndications), "usageDosage", nz(g.usageDosage),
                "guaranteePeriod", nz(g.guaranteePeriod), "termOfValidity", nz(g.termOfValidity),
                "medicinePacking", nz(g.medicinePacking), "remark", nz(g.remark), "sortNum", nz(g.sortNum),
                "approvalDocUrl", url(g.approvalDocUrl), "qualityTestUrl", url(g.qualityTestUrl),
                "status", g.status, "statusStr", g.status == 1 ? "销售" : "待定", "createTime", nz(g.createTime));
    }

    static final String[] SON_STATUS = {"待付款", "待发货", "已取消", "待收货", "已完成", "已关闭", "售后中", "", "已评价"};
    static final String[] RET_STATUS = {"待审核", "已拒绝", "待退货", "退货中", "退款成功", "拒绝收货", "已取消", ""};

    static String label(String[] labels, String status) {
        try {
            return labels[Integer.parseInt(status)];
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** 子订单; shopName 为对方名称 (药店看到卖家, 企业看到买家) */
    JsonObject sonJson(Son s, User viewer) {
        User buyer = user(s.payUserId);
        User seller = user(s.companyId);
        boolean sellerView = viewer != null && viewer.sysUserId.equals(s.companyId);
        JsonArray lines = new JsonArray();
        for (Line l : s.lines) {
            lines.add(o("medicineInfoId", l.medicineInfoId, "medicineHeadUrl", urlQ(l.medicineHeadUrl),
                    "medicineName", l.medicineName, "specifications", nz(l.specifications), "actPrice", l.actPrice,
                    "medicineCount", String.valueOf(l.medicineCount)));
        }
        return o("medicineOrderSonId", s.medicineOrderSonId, "medicineOrderId", s.medicineOrderId,
                "shopName", sellerView ? nz(buyer == null ? null : buyer.name) : nz(seller == null ? null : seller.name),
                "companyId", s.companyId, "companyName", seller == null ? "" : nz(seller.name),
                "payUserId", s.payUserId, "payUserName", buyer == null ? "" : nz(buyer.name),
                "status", s.status, "statusStr", label(SON_STATUS, s.status), "payAmount", money(s.payAmount),
                "payUserGoodsInfo", lines, "payUserAddressJson", s.address, "createTime", s.createTime,
                "payTime", s.payTime, "deliverTime", s.deliverTime, "receiveTime", s.receiveTime,
                "logisticsId", s.logisticsId, "logisticsName", s.logisticsName, "logisticsNumber", s.logisticsNumber,
                "payChannel", s.payChannel);
    }

    JsonObject retJson(Ret r, User viewer) {
        Son s = son(r.medicineOrderSonId);
        return o("returnGoodsId", r.returnGoodsId, "medicineOrderSonId", r.medicineOrderSonId, "status", r.status,
                "statusStr", label(RET_STATUS, r.status), "description", nz(r.description), "type", nz(r.type),
                "refuseReason", r.refuseReason, "logisticsId", r.logisticsId, "logisticsName", r.logisticsName,
                "logisticsNumber", r.logisticsNumber, "createTime", r.createTime, "refundAmount", money(s.payAmount),
                "medicineOrderSonVo", sonJson(s, viewer));
    }

    JsonObject addrJson(Address a) {
        String[] n = regionNamesOrEmpty(a.receiverProvince, a.receiverCity, a.receiverArea);
        return o("userReceiveAddressId", a.userReceiveAddressId, "receiverName", a.receiverName,
                "receiverPhone", a.receiverPhone, "receiverProvince", a.receiverProvince, "receiverCity", a.receiverCity,
                "receiverArea", a.receiverArea, "receiverProvinceName", n[0], "receiverCityName", n[1],
                "receiverAreaName", n[2], "receiverAddress", a.receiverAddress, "status", a.status,
                "createTime", a.createTime);
    }

    JsonObject fileJson(MedFile f) {
        long t = time(f.termOfValidity);
        long now = System.currentTimeMillis();
        String warning = t < 0 ? "0" : t < now ? "2" : t < now + 30 * DAY ? "1" : "0";
        return o("medicineFileId", f.medicineFileId, "companyId", f.companyId, "fileType", f.fileType,
                "fileName", nz(f.fileName), "fileUrl", url(f.fileUrl), "termOfValidity", nz(f.termOfValidity),
                "warningStatus", warning);
    }
}
