/*
 * Stand-in for the app's own server (no build of it is available here): the catalogue endpoints of
 * backend.MockServer — categories, goods lists and details, search and its history, shop search,
 * banners, limited-time sale, evaluations and shop scores, favourites, and the company's goods
 * management (add, edit, shelf status, stock, delete, sales ranking).
 */
package backend;

import backend.MockServer.Api;
import backend.MockServer.Biz;
import backend.MockServer.Req;
import backend.Store.Banner;
import backend.Store.Category;
import backend.Store.Collect;
import backend.Store.Eval;
import backend.Store.Goods;
import backend.Store.Sale;
import backend.Store.SearchHis;
import backend.Store.User;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.nz;
import static backend.Store.o;

final class GoodsApi {

    private GoodsApi() {
    }

    static void routes(Map<String, Api> m) {
        m.put("/medicineCategory/getMedicineCategoryByPage", GoodsApi::categories);
        m.put("/medicineInfo/getMedicineInfoByPage", GoodsApi::goodsList);
        m.put("/medicineInfo/getMedicineInfoVo", GoodsApi::goodsInfo);
        m.put("/medicineInfo/getSearchMedicineInfoVoListByPage", GoodsApi::search);
        m.put("/medicineSearchHis/getMedicineSearchHisVoListByPage", GoodsApi::searchHistory);
        m.put("/medicineSearchHis/deleteMedicineSearchHis", GoodsApi::clearHistory);
        m.put("/sysUser/getSysUserCompanyVoListByPage", GoodsApi::shops);
        m.put("/medicineBanner/getBannerVoList", GoodsApi::banners);
        m.put("/medicineInfoLimitTime/getMedicineInfoLimitTimeSaleVo", GoodsApi::sale);
        m.put("/medicineInfoLimitTime/getMedicineInfoByLimitVoListByPage", GoodsApi::saleGoods);
        m.put("/medicineEvaluate/getMedicineEvaluateVoListByPage", GoodsApi::evaluations);
        m.put("/medicineEvaluate/getMedicineEvaluateStatisticsVo", GoodsApi::shopScores);
        m.put("/medicineCollect/getMedicineCompanyCollectStatus", GoodsApi::collectStatus);
        m.put("/medicineCollect/addMedicineCompanyCollect", GoodsApi::collect);
        m.put("/medicineCollect/cancelMedicineCompanyCollect", GoodsApi::uncollect);
        m.put("/medicineCollect/getMedicineCompanyCollectListByPage", GoodsApi::collectList);
        m.put("/medicineInfo/addMedicineInfo", r -> saveGoods(r, false));
        m.put("/medicineInfo/updateMedicineInfo", r -> saveGoods(r, true));
        m.put("/medicineInfo/updateMedicineInfoStatus", GoodsApi::changeStatus);
        m.put("/medicineInfo/updateStockMedicineInfo", GoodsApi::updateStock);
        m.put("/medicineInfo/deleteMedicineInfo", GoodsApi::deleteGoods);
        m.put("/medicineInfo/getMedicineInfoRankListByPage", GoodsApi::rank);
    }

    // ---------------------------------------------------------------- 分类 / 商品
    static JsonObject categories(Req r) {
        List<Category> all = new ArrayList<>(r.st.categories);
        all.sort(Comparator.comparingInt(c -> c.sortNum));
        List<JsonObject> out = new ArrayList<>();
        for (Category c : Store.page(all, r.page(), r.size(20))) {
            out.add(o("medicineCategoryId", c.medicineCategoryId, "categoryName", c.categoryName,
                    "categoryImageUrl", r.st.url(c.categoryImageUrl)));
        }
        return o("medicineCategoryVoList", out, "medicineCategoryCount", all.size());
    }

    /**
     * 按角色取商品: 药店 (或带 companyId 的店铺页) 只看在售商品; 企业不带 companyId 时看自己的全部商品。
     * text 匹配名称、批准文号、生产厂家。
     */
    static List<Goods> find(Req r, String companyId, String categoryId, String text) {
        boolean own = r.me.isCompany() && companyId == null;
        List<Goods> out = new ArrayList<>();
        for (int i = r.st.goods.size() - 1; i >= 0; i--) {
            Goods g = r.st.goods.get(i);
            if (g.deleted || (own ? !g.companyId.equals(r.me.sysUserId) : g.status != 1 || r.st.company(g.companyId) == null)) {
                continue;
            }
            if (companyId != null && !companyId.equals(g.companyId) || categoryId != null && !categoryId.equals(g.medicineCategoryId)) {
                continue;
            }
            if (text != null && !nz(g.medicineName).contains(text) && !nz(g.approvalNumber).contains(text) && !nz(g.manufacturer).contains(text)) {
                continue;
            }
            out.add(g);
        }
        return out;
    }

    /** sortColumn: "" 综合 (sortNum, 新的在前), 0/1 月销量 升/降, 2/3 价格 升/降 */
    static void sort(Req r, List<Goods> list, String sortColumn) {
        if ("0".equals(sortColumn) || "1".equals(sortColumn)) {
            Comparator<Goods> c = Comparator.comparingInt(g -> r.st.sales(g)[1]);
            list.sort("1".equals(sortColumn) ? c.reversed() : c);
        } else if ("2".equals(sortColumn) || "3".equals(sortColumn)) {
            Comparator<Goods> c = Comparator.comparing(g -> Store.dec(g.actPrice) == null ? BigDecimal.ZERO : Store.dec(g.actPrice));
            list.sort("3".equals(sortColumn) ? c.reversed() : c);
        } else {
            list.sort(Comparator.comparingInt(g -> sortKey(g.sortNum)));
        }
    }

    private static int sortKey(String sortNum) {
        try {
            return Integer.parseInt(sortNum.trim());
        } catch (RuntimeException e) {
            return Integer.MAX_VALUE;
        }
    }

    static List<JsonObject> json(Req r, List<Goods> list) {
        List<JsonObject> out = new ArrayList<>();
        for (Goods g : list) {
            out.add(r.st.goodsJson(g));
        }
        return out;
    }

    static JsonObject goodsList(Req r) {
        String text = r.s("medicineName") != null ? r.s("medicineName") : r.s("searchContext");
        List<Goods> all = find(r, r.s("companyId"), r.s("medicineCategoryId"), text);
        sort(r, all, r.s("sortColumn"));
        return o("medicineInfoVoList", json(r, Store.page(all, r.page(), r.size(20))), "medicineInfoCount", all.size());
    }

    static JsonObject goodsInfo(Req r) {
        Goods g = r.st.goods(nz(r.s("medicineInfoId")));
        if (g == null) {
            throw new Biz("商品不存在");
        }
        if (g.status != 1 && !g.companyId.equals(r.me.sysUserId)) {
            throw new Biz("商品已下架");
        }
        User co = r.st.user(g.companyId);
        JsonObject j = r.st.goodsJson(g);
        j.addProperty("sysUserId", g.companyId);
        j.addProperty("postageDesc", nz(co.postageDesc));
        j.addProperty("companyPic", r.st.url(co.companyPic));
        j.addProperty("businessLicense", r.st.url(co.businessLicense));
        j.addProperty("drugLicense", r.st.url(co.drugLicense));
        j.addProperty("drugQualityCert", r.st.url(co.drugQualityCert));
        return o("medicineInfoVo", j);
    }

    /** 注意键名: 列表在 medicineInfoCount 下, 总数 (int) 在 medicineInfoVoList 下 (SearchGoodsBean) */
    static JsonObject search(Req r) {
        String text = r.s("searchContext");
        if (text != null && r.page() == 1) {
            for (int i = r.st.searches.size() - 1; i >= 0; i--) {
                SearchHis h = r.st.searches.get(i);
                if (h.userId.equals(r.me.sysUserId) && h.searchContext.equals(text)) {
                    r.st.searches.remove(i);
                }
            }
            SearchHis h = new SearchHis();
            h.medicineSearchHisId = r.st.id();
            h.userId = r.me.sysUserId;
            h.searchContext = text;
            h.createTime = r.st.now();
            r.st.searches.add(h);
        }
        List<Goods> all = find(r, null, null, text);
        sort(r, all, null);
        return o("medicineInfoCount", json(r, Store.page(all, r.page(), r.size(20))), "medicineInfoVoList", all.size());
    }

    static JsonObject searchHistory(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (int i = r.st.searches.size() - 1; i >= 0; i--) {
            SearchHis h = r.st.searches.get(i);
            if (h.userId.equals(r.me.sysUserId)) {
                all.add(o("medicineSearchHisId", h.medicineSearchHisId, "searchContext", h.searchContext, "createTime", h.createTime));
            }
        }
        return o("medicineSearchHisVoList", Store.page(all, r.page(), r.size(20)), "medicineSearchHisVoListCount", all.size());
    }

    static JsonObject clearHistory(Req r) {
        String one = r.s("medicineSearchHisId");
        r.st.searches.removeIf(h -> h.userId.equals(r.me.sysUserId) && (one == null || one.equals(h.medicineSearchHisId)));
        return o();
    }

    static JsonObject shops(Req r) {
        String name = r.s("name");
        List<JsonObject> all = new ArrayList<>();
        for (User u : r.st.users) {
            if (u.isCompany() && (name == null || nz(u.name).contains(name))) {
                String[] n = r.st.regionNamesOrEmpty(u.province, u.city, u.area);
                all.add(o("itemType", 1, "sysUserId", u.sysUserId, "companyId", u.sysUserId, "name", nz(u.name),
                        "companyPic", r.st.url(u.companyPic), "phone", nz(u.phone), "provinceName", n[0],
                        "cityName", n[1], "areaName", n[2]));
            }
        }
        return o("sysUserVoList", Store.page(all, r.page(), r.size(20)), "sysUserVoListCount", all.size());
    }

    // ---------------------------------------------------------------- 首页: 轮播图 / 限时
    static JsonObject banners(Req r) {
        List<Banner> list = new ArrayList<>(r.st.banners);
        list.sort(Comparator.comparingInt(b -> b.sortNum));
        List<JsonObject> out = new ArrayList<>();
        for (Banner b : list) {
            Goods g = b.bannerType == 0 ? r.st.goods(b.bannerContext) : null;
            if (b.bannerType == 0 ? g == null || g.status != 1 : r.st.company(b.bannerContext) == null) {
                continue;
            }
            out.add(o("medicineBannerId", b.medicineBannerId, "bannerType", b.bannerType, "bannerContext", b.bannerContext,
                    "bannerPicUrl", r.st.url(b.bannerPicUrl), "sortNum", b.sortNum));
        }
        return o("medicineBannerVoList", out);
    }

    private static Sale activeSale(Req r) {
        long now = System.currentTimeMillis();
        for (Sale s : r.st.sales) {
            if (Store.time(s.limitTimeBegin) <= now && now < Store.time(s.limitTimeEnd)) {
                return s;
            }
        }
        return null;
    }

    static JsonObject sale(Req r) {
        Sale s = activeSale(r);
        if (s == null) {
            return o("medicineLimitTimeSaleVo", o("medicineLimitTimeSaleId", "", "status", "0"));
        }
        return o("medicineLimitTimeSaleVo", o("medicineLimitTimeSaleId", s.medicineLimitTimeSaleId, "createTime", s.createTime,
                "limitTimeBegin", s.limitTimeBegin, "limitTimeEnd", s.limitTimeEnd, "status", "1"));
    }

    static JsonObject saleGoods(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (Sale s : r.st.sales) {
            if (!s.medicineLimitTimeSaleId.equals(r.s("medicineLimitTimeSaleId"))) {
                continue;
            }
            for (String id : s.medicineInfoIds) {
                Goods g = r.st.goods(id);
                if (g != null && g.status == 1) {
                    out.add(o("limitTimeSaleId", s.medicineLimitTimeSaleId, "medicineInfoId", id, "medicineInfoVo", r.st.goodsJson(g)));
                }
            }
        }
        return o("medicineLimitTimeSaleVoList", out, "medicineLimitTimeSaleVoListCount", out.size());
    }

    // ---------------------------------------------------------------- 评价
    static String avg(double sum, int n) {
        return BigDecimal.valueOf(n == 0 ? 5.0 : sum / n).setScale(1, RoundingMode.HALF_UP).toPlainString();
    }

    static JsonObject evaluations(Req r) {
        String companyId = r.s("companyId") != null ? r.s("companyId") : r.me.sysUserId;
        // 不传 companyId: 企业看收到的评价, 药店看自己写的评价
        boolean written = r.s("companyId") == null && !r.me.isCompany();
        List<JsonObject> all = new ArrayList<>();
        for (int i = r.st.evals.size() - 1; i >= 0; i--) {
            Eval e = r.st.evals.get(i);
            if (!(written ? e.payUserId : e.companyId).equals(companyId)) {
                continue;
            }
            User buyer = r.st.user(e.payUserId);
            all.add(o("medicineEvaluateId", e.medicineEvaluateId, "companyId", e.companyId, "payUserId", e.payUserId,
                    "content", nz(e.content), "createTime", e.createTime, "serviceScore", String.valueOf(e.serviceScore),
                    "deliverScore", String.valueOf(e.deliverScore), "logisticsScore", String.valueOf(e.logisticsScore),
                    "packingScore", String.valueOf(e.packingScore),
                    "averageScore", avg(e.serviceScore + e.deliverScore + e.logisticsScore + e.packingScore, 4),
                    "medicineOrderSonVo", o("medicineOrderSonId", e.medicineOrderSonId, "shopName", buyer == null ? "" : nz(buyer.name))));
        }
        return o("medicineEvaluateVoList", Store.page(all, r.page(), r.size(20)), "medicineEvaluateVoCount", all.size());
    }

    static JsonObject shopScores(Req r) {
        User co = r.st.company(r.s("companyId"));
        if (co == null) {
            throw new Biz("店铺不存在");
        }
        double[] sum = new double[4];
        int n = 0;
        for (Eval e : r.st.evals) {
            if (e.companyId.equals(co.sysUserId)) {
                sum[0] += e.serviceScore;
                sum[1] += e.deliverScore;
                sum[2] += e.logisticsScore;
                sum[3] += e.packingScore;
                n++;
            }
        }
        return o("medicineEvaluateStatisticsVo", o("companyId", co.sysUserId, "companyName", nz(co.name),
                "companyPic", r.st.url(co.companyPic), "businessLicense", r.st.url(co.businessLicense),
                "drugLicense", r.st.url(co.drugLicense), "drugQualityCert", r.st.url(co.drugQualityCert),
                "serviceScore", avg(sum[0], n), "deliverScore", avg(sum[1], n), "logisticsScore", avg(sum[2], n),
                "packingScore", avg(sum[3], n)));
    }

    // ---------------------------------------------------------------- 收藏 (按企业)
    private static Collect findCollect(Req r, String companyId) {
        for (Collect c : r.st.collects) {
            if (c.userId.equals(r.me.sysUserId) && c.companyId.equals(companyId)) {
                return c;
            }
        }
        return null;
    }

    static JsonObject collectStatus(Req r) {
        return o("collectStatus", findCollect(r, nz(r.s("companyId"))) == null ? "0" : "1");
    }

    static JsonObject collect(Req r) {
        User co = r.st.company(r.s("companyId"));
        if (co == null) {
            throw new Biz("店铺不存在");
        }
        if (findCollect(r, co.sysUserId) == null) {
            Collect c = new Collect();
            c.userId = r.me.sysUserId;
            c.companyId = co.sysUserId;
            c.createTime = r.st.now();
            r.st.collects.add(c);
        }
        return o();
    }

    static JsonObject uncollect(Req r) {
        r.st.collects.remove(findCollect(r, nz(r.s("companyId"))));
        return o();
    }

    static JsonObject collectList(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (int i = r.st.collects.size() - 1; i >= 0; i--) {
            Collect c = r.st.collects.get(i);
            User co = r.st.user(c.companyId);
            if (c.userId.equals(r.me.sysUserId) && co != null) {
                all.add(o("companyId", co.sysUserId, "companyName", nz(co.name), "companyAddress", r.st.companyAddress(co),
                        "phone", nz(co.phone), "companyLogo", r.st.url(co.companyPic), "createTime", c.createTime));
            }
        }
        return o("medicineCollectVoList", Store.page(all, r.page(), r.size(20)));
    }

    // ---------------------------------------------------------------- 企业: 商品管理
    private static Goods own(Req r) {
        Goods g = r.st.goods(nz(r.s("medicineInfoId")));
        if (g == null || !g.companyId.equals(r.company().sysUserId)) {
            throw new Biz("商品不存在");
        }
        return g;
    }

    private static String price(Req r, String key, String emptyMsg) {
        String v = UserApi.need(r, key, emptyMsg);
        BigDecimal d = Store.dec(v);
        if (d == null || d.signum() < 0) {
            throw new Biz("价格格式有误");
        }
        return Store.money(d);
    }

    private static int stock(Req r) {
        String v = UserApi.need(r, "stockNum", "请输入库存");
        try {
            int n = Integer.parseInt(v);
            if (n >= 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // 下面报错
        }
        throw new Biz("库存须为不小于0的整数");
    }

    static JsonObject saveGoods(Req r, boolean update) {
        r.company();
        Goods g = update ? own(r) : new Goods();
        if (r.st.category(nz(r.s("medicineCategoryId"))) == null) {
            throw new Biz("请选择所属分类");
        }
        String name = UserApi.need(r, "medicineName", "请输入商品名称");
        String head = Store.bare(UserApi.need(r, "medicineHeadUrl", "请上传商品主图"));
        String actPrice = price(r, "actPrice", "请输入售价");
        String markPrice = price(r, "markPrice", "请输入标价");
        int stock = stock(r);
        String banners = Store.bareList(r.s("bannerPicUrlList"));
        g.medicineCategoryId = r.s("medicineCategoryId");
        g.medicineName = name;
        g.medicineHeadUrl = head;
        // 没有轮播图时用主图, 商品详情和编辑页都需要至少一张
        g.bannerPicUrlList = banners.isEmpty() ? head : banners;
        g.actPrice = actPrice;
        g.markPrice = markPrice;
        g.stockNum = stock;
        g.qualityTestUrl = Store.bare(r.s("qualityTestUrl"));
        g.approvalDocUrl = Store.bare(r.s("approvalDocUrl"));
        g.functionIndications = r.s("functionIndications");
        g.usageDosage = r.s("usageDosage");
        g.component = r.s("component");
        g.specifications = r.s("specifications");
        g.guaranteePeriod = r.s("guaranteePeriod");
        g.termOfValidity = r.s("termOfValidity") != null ? r.s("termOfValidity") : r.s("guaranteePeriod");
        g.medicinePacking = r.s("medicinePacking");
        g.manufacturer = r.s("manufacturer");
        g.approvalNumber = r.s("approvalNumber");
        g.remark = r.s("remark");
        g.sortNum = r.s("sortNum");
        if (!update) {
            g.medicineInfoId = r.st.id();
            g.companyId = r.me.sysUserId;
            g.status = 1;
            g.createTime = r.st.now();
            r.st.goods.add(g);
        }
        return o();
    }

    static JsonObject changeStatus(Req r) {
        Goods g = own(r);
        String status = r.s("status");
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new Biz("参数错误");
        }
        g.status = Integer.parseInt(status);
        return o();
    }

    static JsonObject updateStock(Req r) {
        own(r).stockNum = stock(r);
        return o();
    }

    static JsonObject deleteGoods(Req r) {
        Goods g = own(r);
        g.deleted = true;
        r.st.carts.removeIf(c -> c.medicineInfoId.equals(g.medicineInfoId));
        return o();
    }

    /** sortColumn: "" / "0" 总销量降序, "1" 总销量升序, "4" 月销量降序, "5" 月销量升序 */
    static JsonObject rank(Req r) {
        List<Goods> all = find(r, null, null, null);
        if (!r.me.isCompany()) {
            all = new ArrayList<>();
        }
        String sort = nz(r.s("sortColumn"));
        int index = "4".equals(sort) || "5".equals(sort) ? 1 : 0;
        Comparator<Goods> c = Comparator.comparingInt(g -> r.st.sales(g)[index]);
        all.sort("1".equals(sort) || "5".equals(sort) ? c : c.reversed());
        List<JsonObject> out = new ArrayList<>();
        for (Goods g : Store.page(all, r.page(), r.size(20))) {
            JsonObject j = r.st.goodsJson(g);
            j.addProperty("transactionPrice", j.get("actPrice").getAsString());
            out.add(j);
        }
        return o("medicineInfoVoList", out, "medicineInfoCount", all.size());
    }
}
