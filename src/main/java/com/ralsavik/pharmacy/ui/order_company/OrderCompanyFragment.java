/*
 * Builds the company order screen: a ViewPager of five OrderFragment pages, each created with its
 * own status argument, under a MagicIndicator tab strip whose titles match the pages by list
 * index. Tapping a tab switches the page and posts a RefreshOrderEvent. A CompanyMineEvent
 * received over EventBus selects a page by position. The pager and the indicator are built once in
 * processingLogic and kept in step by ViewPagerHelper.
 */
package com.ralsavik.pharmacy.ui.order_company;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.base.BaseFragmentPagerAdapter;
import com.ralsavik.pharmacy.event.CompanyMineEvent;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCompanyFragment extends BaseFragment {
    @BindView(R.id.mi_order)
    MagicIndicator miOrder;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    /**
     * onStart can run many times over the fragment's life, so the isRegistered check stops
     * register from being called twice, which EventBus rejects with an exception.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Unregistering only in onDestroy keeps the fragment subscribed while it is stopped, so a
     * CompanyMineEvent can still switch its page.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it changes the ViewPager. The position indexes the page
     * list built in processingLogic, so 0 is the first tab and 4 is the last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CompanyMineEvent event) {
        vpOrder.setCurrentItem(event.getPosition());
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_order_company;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        List<String> titleList = new ArrayList<>();
        titleList.add("全部");
        titleList.add("待发货");
        titleList.add("待收货");
        titleList.add("已完成");
        titleList.add("已关闭");
        // The order must match titleList: the fragment at index i is shown under title i, with the
        // status string passed here.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(OrderFragment.newInstance(""));
        fragmentList.add(OrderFragment.newInstance("1"));
        fragmentList.add(OrderFragment.newInstance("3"));
        fragmentList.add(OrderFragment.newInstance("4"));
        fragmentList.add(OrderFragment.newInstance("5"));
        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        fragmentPagerAdapter.setFragmentList(fragmentList);
        fragmentPagerAdapter.setTitles(titleList);
        vpOrder.setAdapter(fragmentPagerAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleList.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dp_14));
                simplePagerTitleView.setNormalColor(Color.parseColor("#313131"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#00E3FF"));
                // Each tap selects its page and posts a RefreshOrderEvent, even when the tapped
                // tab is already current. Swiping the pager changes the page without posting it.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpOrder.setCurrentItem(index);
                        EventBus.getDefault().post(new RefreshOrderEvent());
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline use the fixed dp_29 width set below rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimensionPixelSize(R.dimen.dp_3));
                indicator.setLineWidth(getResources().getDimensionPixelSize(R.dimen.dp_29));
                indicator.setRoundRadius(1);
                indicator.setColors(Color.parseColor("#00E3FF"));
                return indicator;
            }
        });
        miOrder.setNavigator(commonNavigator);
        // Links pager scrolling and selection to the indicator, so the underline and title colours
        // follow swipes as well as taps.
        ViewPagerHelper.bind(miOrder, vpOrder);
    }

    @Override
    protected void requestData() {

    }
}
