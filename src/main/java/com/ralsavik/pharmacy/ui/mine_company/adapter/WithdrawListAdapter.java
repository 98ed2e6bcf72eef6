/*
 * Fills each withdrawal row with the amount in yuan, the creation time and the status text, and
 * shows a download label only for one status.
 */
package com.ralsavik.pharmacy.ui.mine_company.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.WithdrawListBean;

public class WithdrawListAdapter extends BaseQuickAdapter<WithdrawListBean.UserAccountDrawVoListBean, BaseViewHolder> {

    public WithdrawListAdapter() {
        super(R.layout.item_withdraw_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawListBean.UserAccountDrawVoListBean item) {
        helper.setText(R.id.tv_money,item.getDrawAmount()+"元");
        helper.setText(R.id.tv_time,item.getCreateTime());
        helper.setText(R.id.tv_status,item.getDrawStatusStr());
        // Only drawStatus "1" gets the label. The click listener below is attached on every row,
        // so the child-click handler also fires for rows whose label is blank.
        helper.setText(R.id.tv_down,item.getDrawStatus().equals("1")?"下载附件":"");
        helper.addOnClickListener(R.id.tv_down);
    }
}
