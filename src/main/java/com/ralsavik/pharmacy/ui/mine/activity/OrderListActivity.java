/*
 * Shows the order list as five swipeable pages under a tab strip. processingLogic builds parallel
 * title and OrderFragment lists and hands both to one pager adapter. It then draws the strip with
 * a CommonNavigator whose titles and underline follow the pager. Tapping a title switches page and
 * posts a RefreshOrderEvent on the default EventBus, while swiping posts nothing. The intent extra
 * "position" picks the page shown first, and requestData does nothing.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.base.BaseFragmentPagerAdapter;
import com.ralsavik.pharmacy.event.RefreshOrderEvent;
import com.ralsavik.pharmacy.ui.mine.fragment.OrderFragment;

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

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单（药店）：按状态分页签，每页一个 OrderFragment
 */
public class OrderListActivity extends BaseActivity {

    /**
     * Tab strip. It gets its navigator and is tied to vpOrder at the end of processingLogic.
     */
    @BindView(R.id.mi_order)
    MagicIndicator miOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    @Override
    public int layoutID() {
        return R.layout.activity_order_list;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("我的订单");
        // Final because the navigator adapter below reads it after this method returns, for both
        // the tab count and each label.
        final List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待付款");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("待评价");
        // 标题和状态按下标一一对应：""全部 "0"待支付 "1"待发货 "3"待收货 "4"待评价
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(OrderFragment.newInstance(""));
        fragmentList.add(OrderFragment.newInstance("0"));
        fragmentList.add(OrderFragment.newInstance("1"));
        fragmentList.add(OrderFragment.newInstance("3"));
        fragmentList.add(OrderFragment.newInstance("4"));
        // Both lists go into one adapter, so page i gets fragmentList[i] and titleList[i]. Adding
        // a tab means adding to both lists at the same index.
        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager());
        fragmentPagerAdapter.setFragmentList(fragmentList);
        fragmentPagerAdapter.setTitles(titleList);
        vpOrder.setAdapter(fragmentPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the five titles across the full width instead of letting the strip
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title list. It must equal fragmentList's size, or
                // taps and pages fall out of step.
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                // getDimensionPixelSize has already turned dp_14 into pixels, so the unit is given
                // as pixels to avoid scaling twice.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_14));
                simplePagerTitleView.setNormalColor(Color.parseColor("#313131"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00E3FF"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so each tap selects that title's own
                        // page.
                        vpOrder.setCurrentItem(index);
                        // Only a tap posts the refresh. Reaching a page by swiping or through the
                        // "position" extra sends no event.
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed dp_29 width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_3));
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_29));
                indicator.setRoundRadius(1);
                indicator.setColors(Color.parseColor("#00E3FF"));
                return indicator;
            }
        });
        miOrder.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection to the indicator so the line follows swipes.
        // Taps reach the pager through the click listener above.
        ViewPagerHelper.bind(miOrder, vpOrder);
        // "position" 是要打开的页签下标（IntentUtils.goOrderList）
        vpOrder.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    /**
     * Empty. Page contents come from the OrderFragment instances built in processingLogic.
     */
    @Override
    protected void requestData() {

    }
}
