/*
 * Fills one item_address row per saved receiving address and forwards taps on its edit, delete and
 * choose views to the host's item-child click listener, which also gets the row position.
 */
package com.ralsavik.pharmacy.ui.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.AddressListBean;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean.UserReceiveAddressVoListBean, BaseViewHolder> {

    public AddressListAdapter() {
        super(R.layout.item_address);


    }

    @Override
    protected void convert(BaseViewHolder helper, AddressListBean.UserReceiveAddressVoListBean item) {
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.iv_choose);

        ImageView iv_choose = helper.getView(R.id.iv_choose);

        // The choose icon is selected only when status is exactly "1"; a null status throws here.
        iv_choose.setSelected(item.getStatus().equals("1"));

        helper.setText(R.id.tv_name, item.getReceiverName());
        helper.setText(R.id.tv_phone, item.getReceiverPhone());
        // Province, city, area and street are joined with no separator between them.
        helper.setText(R.id.tv_address, item.getReceiverProvinceName() + item.getReceiverCityName() + item.getReceiverAreaName() + item.getReceiverAddress());
    }
}
