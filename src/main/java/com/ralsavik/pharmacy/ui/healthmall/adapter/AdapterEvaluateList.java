/*
 * Fills evaluation rows with the shop name from the nested order object, the creation time and the
 * content, and shows the average score both as stars and as text.
 */
package com.ralsavik.pharmacy.ui.healthmall.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.EvaluateBean;
import com.ralsavik.pharmacy.weight.CustomRatingBar;

public class AdapterEvaluateList extends BaseQuickAdapter<EvaluateBean.MedicineEvaluateVoListBean, BaseViewHolder> {
    public AdapterEvaluateList() {
        super(R.layout.item_commit);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EvaluateBean.MedicineEvaluateVoListBean item) {
        helper.setGone(R.id.rl_commit, true);
        helper.setText(R.id.tv_name, item.getMedicineOrderSonVo().getShopName());
        helper.setText(R.id.tv_date, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getContent());
        CustomRatingBar customRatingBar = helper.getView(R.id.crb_service);
        // averageScore arrives as a numeric string: "4.5" gives 4.5 stars and the label "4.5分". A
        // null or non-numeric score makes parseFloat throw, and the row does not finish binding.
        customRatingBar.setStar(Float.parseFloat(item.getAverageScore()));
        helper.setText(R.id.tv_score, item.getAverageScore() + "分");
        // Clicks are turned off after the stars are set, so the bar only shows the score.
        customRatingBar.setClickable(false);
    }
}
