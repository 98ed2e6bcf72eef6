/*
 * Shows a three-level province, city and area picker and passes the chosen region beans to an
 * OnRegionSelectListener. Each entry point first looks for the region tree as JSON in the default
 * SPUtils store under "RegionBean". If nothing is stored, it posts to the region list URL, caches
 * the reply and builds the picker inside the response callback. Otherwise it parses the cached
 * JSON straight away. Either way the tree is pruned of cities without areas and provinces without
 * cities, and three index-aligned name lists are built for the picker. The two overloads differ
 * only in whether the picker is attached to a ViewGroup the caller supplies.
 */
package com.ralsavik.pharmacy.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.RegionBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and the listener interface and keeps no state between calls, so the
 * region tree is reloaded and pruned again on every call.
 */
public class PickerViewUtils {
    /**
     * Opens the picker at once when a cache exists, and otherwise only after the network reply
     * arrives, so the picker may not be visible yet when this returns. The listener is called for
     * each confirmed selection.
     */
    public static void setPicker(Context context, final OnRegionSelectListener listener) {
        // An empty result, whether the key is absent or stored empty, sends the call to the
        // network branch.
        String json = SPUtils.getInstance().getString("RegionBean", "");
        if (TextUtils.isEmpty(json)) {
            // The request body is empty; HttpResponse is given RegionBean.class, and onResult
            // receives the parsed object, which is cast back to RegionBean below.
            HttpUtil.doPost(Constants.Url.GET_REGION_LIST, new LvRequestBody.EmptyBody(), new HttpResponse(context, RegionBean.class) {
                @Override
                public void onResult(Object o) {
                    final RegionBean regionBean = (RegionBean) o;
                    // The cache is written before pruning, so it holds the full tree and the
                    // cached branch prunes it again on each later call.
                    SPUtils.getInstance().put("RegionBean", new Gson().toJson(regionBean));
                    List<String> provinces = new ArrayList<>();//省

                    List<List<String>> cities = new ArrayList<>();//市

                    List<List<List<String>>> areaLists = new ArrayList<>();//地区，三维数组表示省市区关系

                    // The loop prunes through this list and the selection callback indexes the
                    // same list, so positions chosen in the picker line up with the pruned tree.
                    List<RegionBean.RegionVoListBeanXX> provinceList = regionBean.getRegionVoList();
                    for (int i = 0; i < provinceList.size(); i++) {//遍历省份
                        List<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                        List<List<String>> regionList = new ArrayList<>();//该省的所有地区列表（第三极）
                        for (int j = 0; j < provinceList.get(i).getRegionVoList().size(); j++) {//遍历该省份的所有城市
                            cityList.add(provinceList.get(i).getRegionVoList().get(j).getName());
                            // A city with no areas is dropped from cityList and the bean tree alike,
                            // so the third column is never empty and areaLists stays aligned index
                            // by index with cityList.
                            ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                            for (int k = 0; k < provinceList.get(i).getRegionVoList().get(j).getRegionVoList().size(); k++) {//遍历该城市的所有地区
                                RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean item = provinceList.get(i).getRegionVoList().get(j).getRegionVoList().get(k);
                                city_AreaList.add(item.getName());//添加该城市所有地区数据
                            }
                            // Example: a province has city A with areas x and y, city B with none,
                            // and city C with area z. At j=1, B is removed from cityList by index
                            // and from the bean list. Then j-- makes the loop revisit index 1,
                            // which now holds C. cityList ends as A, C and regionList as [x, y],
                            // [z]; without j--, C would be skipped.
                            if (city_AreaList.isEmpty()) { cityList.remove(j); provinceList.get(i).getRegionVoList().remove(j--); continue; }
                            regionList.add(city_AreaList);//添加该省所有地区数据
                        }
                        // regionList gains one entry per kept city, so both sizes are always equal.
                        // A province is dropped when it has no cities left.
                        if (cityList.size() == 0 || regionList.size() == 0) { provinceList.remove(i--); continue; }
                        // Reached only for a kept province. After provinceList.remove(i--), the
                        // next province moves into slot i and is examined on the next pass.
                        // Because provinces, cities and areaLists grow together here, index i
                        // means the same province in each.
                        provinces.add(provinceList.get(i).getName());
                        cities.add(cityList);
                        areaLists.add(regionList);
                    }

                    //选项选择器

                    OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

                        // options1 to options3 are positions in provinces, cities and areaLists.
                        // Here they are looked up again in provinceList, the bean tree less the
                        // dropped provinces and cities, so the listener receives beans.
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            RegionBean.RegionVoListBeanXX p = provinceList.get(options1);
                            // options2 indexes the province's pruned city list and options3 that
                            // city's area list, matching cities.get(options1) and
                            // areaLists.get(options1).get(options2) as built above.
                            RegionBean.RegionVoListBeanXX.RegionVoListBeanX c = provinceList.get(options1).getRegionVoList().get(options2);
                            RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean a = provinceList.get(options1).getRegionVoList().get(options2).getRegionVoList().get(options3);
                            listener.region(p, c, a);
                        }
                    }).build();
                    // The picker uses the province position to choose the city column and both
                    // positions to choose the area column, so the three lists must keep the
                    // alignment built above.
                    pvOptions.setPicker(provinces, cities, areaLists);//三级选择器
                    pvOptions.show();
                }
            });
        } else {
            // Gson rebuilds the full, unpruned tree from the stored JSON, and the same pruning and
            // alignment as in the network branch follow.
            final RegionBean regionBean = new Gson().fromJson(json, RegionBean.class);
            List<String> provinces = new ArrayList<>();//省

            List<List<String>> cities = new ArrayList<>();//市

            List<List<List<String>>> areaLists = new ArrayList<>();//地区，三维数组表示省市区关系

            List<RegionBean.RegionVoListBeanXX> provinceList = regionBean.getRegionVoList();
            for (int i = 0; i < provinceList.size(); i++) {//遍历省份

                List<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                List<List<String>> regionList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int j = 0; j < provinceList.get(i).getRegionVoList().size(); j++) {//遍历该省份的所有城市
                    cityList.add(provinceList.get(i).getRegionVoList().get(j).getName());

                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                    for (int k = 0; k < provinceList.get(i).getRegionVoList().get(j).getRegionVoList().size(); k++) {//遍历该城市的所有地区
                        RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean item = provinceList.get(i).getRegionVoList().get(j).getRegionVoList().get(k);
                        city_AreaList.add(item.getName());//添加该城市所有地区数据
                    }
                    // Same removal and j-- step as in the network branch, so the city after a
                    // dropped one is still visited.
                    if (city_AreaList.isEmpty()) { cityList.remove(j); provinceList.get(i).getRegionVoList().remove(j--); continue; }
                    regionList.add(city_AreaList);//添加该省所有地区数据
                }
                // A province whose cities all lacked areas ends with an empty cityList and is
                // removed; i-- keeps the next province from being skipped.
                if (cityList.size() == 0 || regionList.size() == 0) { provinceList.remove(i--); continue; }
                provinces.add(provinceList.get(i).getName());
                cities.add(cityList);
                areaLists.add(regionList);
            }

            //选项选择器
            OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

                // Positions index the provinceList pruned from the cached tree, in the same way as
                // in the network branch.
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    RegionBean.RegionVoListBeanXX p = provinceList.get(options1);
                    RegionBean.RegionVoListBeanXX.RegionVoListBeanX c = provinceList.get(options1).getRegionVoList().get(options2);
                    RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean a = provinceList.get(options1).getRegionVoList().get(options2).getRegionVoList().get(options3);
                    listener.region(p, c, a);
                }
            }).build();
            // No request is made on this path, so the picker is shown during this call.
            pvOptions.setPicker(provinces, cities, areaLists);//三级选择器
            pvOptions.show();
        }
    }

    /**
     * Loads, caches and prunes exactly as the two-argument overload does. The only difference is
     * that both branches pass viewGroup to setDecorView, so the library attaches the picker to
     * that container.
     */
    public static void setPicker(Context context, ViewGroup viewGroup, final OnRegionSelectListener listener) {
        String json = SPUtils.getInstance().getString("RegionBean", "");
        if (TextUtils.isEmpty(json)) {
            HttpUtil.doPost(Constants.Url.GET_REGION_LIST, new LvRequestBody.EmptyBody(), new HttpResponse(context, RegionBean.class) {
                @Override
                public void onResult(Object o) {
                    final RegionBean regionBean = (RegionBean) o;
                    // Writes under the same key the other overload reads, so either overload can
                    // reuse a tree cached by the other.
                    SPUtils.getInstance().put("RegionBean", new Gson().toJson(regionBean));
                    List<String> provinces = new ArrayList<>();//省

                    List<List<String>> cities = new ArrayList<>();//市

                    List<List<List<String>>> areaLists = new ArrayList<>();//地区，三维数组表示省市区关系

                    List<RegionBean.RegionVoListBeanXX> provinceList = regionBean.getRegionVoList();
                    for (int i = 0; i < provinceList.size(); i++) {//遍历省份
                        List<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                        List<List<String>> regionList = new ArrayList<>();//该省的所有地区列表（第三极）

                        for (int j = 0; j < provinceList.get(i).getRegionVoList().size(); j++) {//遍历该省份的所有城市
                            cityList.add(provinceList.get(i).getRegionVoList().get(j).getName());

                            ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                            for (int k = 0; k < provinceList.get(i).getRegionVoList().get(j).getRegionVoList().size(); k++) {//遍历该城市的所有地区
                                RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean item = provinceList.get(i).getRegionVoList().get(j).getRegionVoList().get(k);
                                city_AreaList.add(item.getName());//添加该城市所有地区数据
                            }
                            // Drops an area-less city from both the name list and the bean tree,
                            // stepping j back so the following city is still visited.
                            if (city_AreaList.isEmpty()) { cityList.remove(j); provinceList.get(i).getRegionVoList().remove(j--); continue; }
                            regionList.add(city_AreaList);//添加该省所有地区数据
                        }
                        // A province left with no cities is removed, and i-- keeps the next
                        // province in view.
                        if (cityList.size() == 0 || regionList.size() == 0) { provinceList.remove(i--); continue; }
                        provinces.add(provinceList.get(i).getName());
                        cities.add(cityList);
                        areaLists.add(regionList);
                    }

                    //选项选择器
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            //返回的分别是三个级别的选中位置
                            RegionBean.RegionVoListBeanXX p = provinceList.get(options1);
                            RegionBean.RegionVoListBeanXX.RegionVoListBeanX c = provinceList.get(options1).getRegionVoList().get(options2);
                            RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean a = provinceList.get(options1).getRegionVoList().get(options2).getRegionVoList().get(options3);
                            listener.region(p, c, a);
                        }
                    }).setDecorView(viewGroup).build();
                    // The same three aligned lists as in the other overload; only the decor view
                    // differs.
                    pvOptions.setPicker(provinces, cities, areaLists);//三级选择器
                    pvOptions.show();
                }
            });
        } else {
            // Parses the shared cache, which may have been written by either overload.
            final RegionBean regionBean = new Gson().fromJson(json, RegionBean.class);
            List<String> provinces = new ArrayList<>();//省

            List<List<String>> cities = new ArrayList<>();//市

            List<List<List<String>>> areaLists = new ArrayList<>();//地区，三维数组表示省市区关系

            List<RegionBean.RegionVoListBeanXX> provinceList = regionBean.getRegionVoList();
            for (int i = 0; i < provinceList.size(); i++) {//遍历省份
                List<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                List<List<String>> regionList = new ArrayList<>();//该省的所有地区列表（第三极）

                for (int j = 0; j < provinceList.get(i).getRegionVoList().size(); j++) {//遍历该省份的所有城市
                    cityList.add(provinceList.get(i).getRegionVoList().get(j).getName());

                    ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                    for (int k = 0; k < provinceList.get(i).getRegionVoList().get(j).getRegionVoList().size(); k++) {//遍历该城市的所有地区
                        RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean item = provinceList.get(i).getRegionVoList().get(j).getRegionVoList().get(k);
                        city_AreaList.add(item.getName());//添加该城市所有地区数据
                    }
                    if (city_AreaList.isEmpty()) { cityList.remove(j); provinceList.get(i).getRegionVoList().remove(j--); continue; }
                    regionList.add(city_AreaList);//添加该省所有地区数据
                }
                if (cityList.size() == 0 || regionList.size() == 0) { provinceList.remove(i--); continue; }
                provinces.add(provinceList.get(i).getName());
                cities.add(cityList);
                areaLists.add(regionList);
            }

            //选项选择器
            OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    RegionBean.RegionVoListBeanXX p = provinceList.get(options1);
                    RegionBean.RegionVoListBeanXX.RegionVoListBeanX c = provinceList.get(options1).getRegionVoList().get(options2);
                    RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean a = provinceList.get(options1).getRegionVoList().get(options2).getRegionVoList().get(options3);
                    listener.region(p, c, a);
                }
            }).setDecorView(viewGroup).build();
            // Shows the picker inside viewGroup during this call.
            pvOptions.setPicker(provinces, cities, areaLists);//三级选择器
            pvOptions.show();
        }
    }

    /**
     * Receives the chosen province, city and area beans from the pruned tree, so the city passed
     * has at least one area.
     */
    public interface OnRegionSelectListener {
        void region(RegionBean.RegionVoListBeanXX p, RegionBean.RegionVoListBeanXX.RegionVoListBeanX c, RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean a);
    }
}
