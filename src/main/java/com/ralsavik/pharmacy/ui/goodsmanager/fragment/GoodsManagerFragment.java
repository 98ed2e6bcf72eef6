/*
 * Builds the goods-management screen: one swipeable tab per medicine category, each page a
 * GoodsListFragment for that category. requestData fetches the category list, puts an extra 全部
 * entry with an empty id in front, and builds both the page titles and the fragments from that one
 * list. Because of this, tab index i and page index i always name the same category. The ViewPager
 * gets the fragments through a BaseFragmentPagerAdapter, the MagicIndicator draws the titles, and
 * ViewPagerHelper keeps the two in step. Two header buttons open the search and add-goods screens.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.base.BaseFragmentPagerAdapter;
import com.ralsavik.pharmacy.bean.CategoryListBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.IntentManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/*
 * 页面功能：商品管理
 */
public class GoodsManagerFragment extends BaseFragment {


    @BindView(R.id.indicator)
    MagicIndicator miOrder;
    @BindView(R.id.pager)
    ViewPager vpOrder;

    @Override
    protected int layoutId() {
        return R.layout.fragment_goods_manager;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {
        //分类列表
        RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
        // The category request reuses the medicine request body, with only page 1 and a page size
        // of 10 set.
        body.setPageSize(10);
        body.setPage(1);
        HttpUtil.doPost(Constants.Url.CATEGORY_LIST, body, new HttpResponse(context, CategoryListBean.class) {
            @Override
            public void onResult(Object object) {
                CategoryListBean listBean = (CategoryListBean) object;
                List<CategoryListBean.MedicineCategoryVoListBean> medicineCategoryVoList = listBean.getMedicineCategoryVoList();

                // The extra first entry has an empty id, which GoodsListFragment sends unchanged
                // as its category filter. For example, if the server returns categories A and B,
                // the tabs become 全部, A, B at indexes 0, 1, 2.
                CategoryListBean.MedicineCategoryVoListBean bean = new CategoryListBean.MedicineCategoryVoListBean();
                bean.setCategoryName("全部");
                bean.setMedicineCategoryId("");
                medicineCategoryVoList.add(0, bean);

                List<String> titleList = new ArrayList<>();
                List<Fragment> fragmentList = new ArrayList<>();
                for (int i = 0; i < medicineCategoryVoList.size(); i++) {
                    CategoryListBean.MedicineCategoryVoListBean medicineCategoryVoListBean = medicineCategoryVoList.get(i);
                    titleList.add(medicineCategoryVoListBean.getCategoryName());
                    fragmentList.add(GoodsListFragment.newInstance(medicineCategoryVoListBean.getMedicineCategoryId()));
                }

                //设置viewpager
                BaseFragmentPagerAdapter adapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
                adapter.setFragmentList(fragmentList);
                adapter.setTitles(titleList);
                vpOrder.setAdapter(adapter);

                //指示器
                CommonNavigator commonNavigator = new CommonNavigator(context);
                // With adjust mode off, each title keeps its own width instead of splitting the
                // bar evenly, so a long category list can scroll sideways.
                commonNavigator.setAdjustMode(false);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    @Override
                    public int getCount() {
                        return titleList == null ? 0 : titleList.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(final Context context, int index) {
                        SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                        simplePagerTitleView.setText(titleList.get(index));
                        // The dimension is already converted to pixels, so it is applied as a raw
                        // pixel size to avoid scaling it a second time.
                        simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_17));
                        simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                        simplePagerTitleView.setSelectedColor(Color.parseColor("#00E3FF"));
                        // index is captured per title, so a tap on title 2 opens page 2; the
                        // indicator then follows through the ViewPagerHelper binding.
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                vpOrder.setCurrentItem(index);
                            }
                        });

                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        // MODE_EXACTLY draws the line at the fixed width set below rather than at
                        // the width of the title text.
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                        indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_3));
                        indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_29));
                        indicator.setRoundRadius(1);
                        indicator.setColors(Color.parseColor("#00E3FF"));

                        return indicator;
                    }
                });
                miOrder.setNavigator(commonNavigator);
                // The binding relays the pager's scroll and page-change callbacks to the
                // indicator, so the underline moves with swipes.
                ViewPagerHelper.bind(miOrder, vpOrder);
            }
        });
    }


    /**
     * Header search button; the screen to open is chosen inside IntentManager.
     */
    @OnClick(R.id.re_search)
    void search() {
        IntentManager.goSearch(context);
    }

    @OnClick(R.id.tv_add)
    void add() {
        IntentManager.goAddGoods(context);
    }

}
