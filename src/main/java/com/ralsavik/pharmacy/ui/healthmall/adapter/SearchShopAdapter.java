/*
 * Shows shop search results as one mixed list of section titles and shop rows. The layout comes
 * from each bean's getItemType: 0 for a title and 1 for a shop.
 */
package com.ralsavik.pharmacy.ui.healthmall.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.SearchShopListBean;
import com.ralsavik.pharmacy.utils.ImageUtil;

import java.util.Collections;

public class SearchShopAdapter extends BaseMultiItemQuickAdapter<SearchShopListBean.SysUserVoListBean, BaseViewHolder> {

    public static final int TITLE = 0;
    public static final int LIST = 1;

    public SearchShopAdapter() {
        // The adapter starts with an empty list; its data is supplied later through the base
        // adapter's setters.
        super(Collections.<SearchShopListBean.SysUserVoListBean>emptyList());

        this.addItemType(TITLE, R.layout.item_search_shop_title);
        this.addItemType(LIST, R.layout.item_search_shop);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchShopListBean.SysUserVoListBean item) {
        // A type other than TITLE or LIST matches no case, so that row binds nothing.
        switch (item.getItemType()) {
            case TITLE:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case LIST:
                helper.setText(R.id.tv_name,item.getName());
                ImageUtil.loadCircle(mContext, item.getCompanyPic(), helper.getView(R.id.iv_img));
                helper.setText(R.id.tv_phone,"手机号："+item.getPhone());
                // Province, city and area are joined with no separator, so "A", "B" and "C" give
                // "地址：ABC".
                helper.setText(R.id.tv_address,"地址："+item.getProvinceName()+item.getCityName()+item.getAreaName());
                break;
        }
    }
}
