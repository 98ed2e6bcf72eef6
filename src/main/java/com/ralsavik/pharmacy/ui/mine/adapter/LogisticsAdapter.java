/*
 * Lists logistics progress steps, with each row showing the station text and its time.
 */
package com.ralsavik.pharmacy.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.LogisticsBean;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.LogisticsProgressVoListBean, BaseViewHolder> {

    public LogisticsAdapter() {
        super(R.layout.item_logistics);


    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.LogisticsProgressVoListBean item) {
        helper.setText(R.id.tv_title, item.getAcceptStation());
        helper.setText(R.id.tv_time, item.getAcceptTime());

        // setGone(id, true) shows a view and false hides it. With three rows, row 0 hides its top
        // connector and row 2 hides its bottom one, so the line starts and ends at the list edges.
        helper.setGone(R.id.line_top, helper.getAdapterPosition() != 0);
        helper.setGone(R.id.line_bottom, helper.getAdapterPosition() != getItemCount() - 1);
    }
}
