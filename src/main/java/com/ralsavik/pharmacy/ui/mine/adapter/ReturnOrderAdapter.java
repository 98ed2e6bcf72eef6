/*
 * Renders return requests in the same item_order card that OrderAdapter uses. Each
 * ReturnGoodsVoBean carries its own status and id, plus a nested order whose shop, amount and
 * goods fill the card. Button visibility depends on the return status and on whether the user is a
 * company account, so the two sides see different actions for the same request. Action taps go to
 * the host's child-click listener, and goods taps open return details by id unless the adapter is
 * in details mode.
 */
package com.ralsavik.pharmacy.ui.mine.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.bean.ReturnGoodsVoBean;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;

public class ReturnOrderAdapter extends BaseQuickAdapter<ReturnGoodsVoBean, ReturnOrderAdapter.ViewHolder> {
    /**
     * Fixed by the constructors; it hides the status row and disables goods taps, as in
     * OrderAdapter.
     */
    private boolean isDetails = false;

    public ReturnOrderAdapter() {
        super(R.layout.item_order);
    }

    public ReturnOrderAdapter(boolean isDetails) {
        super(R.layout.item_order);
        this.isDetails = isDetails;
    }

    @Override
    protected void convert(ViewHolder helper, ReturnGoodsVoBean item) {
        helper.setData(item);
    }

    class ViewHolder extends BaseViewHolder {
        /**
         * Holds the nested order that fills the card, while returnGoodsId holds the id the goods
         * tap handler needs.
         */
        private MedicineOrderSonVoBean item;
        private String returnGoodsId;
        /**
         * Read once per holder, when the holder is created.
         */
        private boolean company = SP.isCompany();
        private OrderListAdapter orderListAdapter;

        public ViewHolder(View view) {
            super(view);
            RecyclerView rv_goods = getView(R.id.rv_goods);
            rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
            orderListAdapter = new OrderListAdapter();
            orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!isDetails) {
                        // Opens details for the return last bound to this holder, whichever goods
                        // line was tapped.
                        IntentManager.goReturnOrderDetails(mContext,returnGoodsId);
                    }
                }
            });
            rv_goods.setAdapter(orderListAdapter);
            rv_goods.setHasFixedSize(true);
            rv_goods.setNestedScrollingEnabled(false);

            setGone(R.id.ll_order_status, !isDetails);

            // Registered once per holder, so the host's child-click listener receives these taps
            // together with the row position.
            addOnClickListener(R.id.tv_return_cancel);
            addOnClickListener(R.id.tv_receive_goods);
            addOnClickListener(R.id.tv_return);
            addOnClickListener(R.id.tv_logistics);
            addOnClickListener(R.id.tv_pay_order);
            addOnClickListener(R.id.tv_return_goods);
            addOnClickListener(R.id.tv_refuse_receive);
            addOnClickListener(R.id.tv_return_agree);
            addOnClickListener(R.id.tv_return_refuse);

        }

        /**
         * Copies the id first so the tap handler has it; a null nested order throws at the shop
         * name line.
         */
        void setData(ReturnGoodsVoBean returnGoodsVoBean) {
            returnGoodsId = returnGoodsVoBean.getReturnGoodsId();
            this.item = returnGoodsVoBean.getMedicineOrderSonVo();
            setText(R.id.tv_shop_name, item.getShopName());
            // The status text comes from the return record, not from the nested order.
            setText(R.id.tv_status, returnGoodsVoBean.getStatusStr());

            setText(R.id.tv_all_money, item.getPayAmount());
            setText(R.id.tv_sfk, item.getPayAmount());

            orderListAdapter.setNewData(item.getPayUserGoodsInfo());


            // Every listed case sets the same nine views (eight actions plus tv_details), so a
            // recycled row is fully reset for these statuses. A null status throws, and an
            // unlisted one keeps the previous row's buttons.
            switch (returnGoodsVoBean.getStatus()) {
                // Status 0: a personal user can cancel, while a company user can agree or refuse.
                case "0":
                    setGone(R.id.tv_return_cancel, !company);
                    setGone(R.id.tv_return_agree, company);
                    setGone(R.id.tv_return_refuse, company);
                    setGone(R.id.tv_return, false);
                    setGone(R.id.tv_logistics, false);
                    setGone(R.id.tv_return_goods, false);
                    setGone(R.id.tv_refuse_receive, false);
                    setGone(R.id.tv_receive_goods, false);
                    setGone(R.id.tv_details, false);
                    break;
                // Statuses 1, 4, 5, 6 and 7 show no action button for either side.
                case "1":
                case "4":
                case "6":
                case "7":
                case "5":
                    setGone(R.id.tv_return_cancel, false);
                    setGone(R.id.tv_return, false);
                    setGone(R.id.tv_logistics, false);
                    setGone(R.id.tv_return_goods, false);
                    setGone(R.id.tv_refuse_receive, false);
                    setGone(R.id.tv_receive_goods, false);
                    setGone(R.id.tv_details, false);
                    setGone(R.id.tv_return_agree, false);
                    setGone(R.id.tv_return_refuse, false);
                    break;

                // Status 2: a personal user gets cancel and return goods, while a company user
                // sees nothing.
                case "2":
                    setGone(R.id.tv_return_cancel, !company);
                    setGone(R.id.tv_return, false);
                    setGone(R.id.tv_return_agree, false);
                    setGone(R.id.tv_return_refuse, false);
                    setGone(R.id.tv_logistics, false);
                    setGone(R.id.tv_return_goods, !company);
                    setGone(R.id.tv_refuse_receive, false);
                    setGone(R.id.tv_receive_goods, false);
                    setGone(R.id.tv_details, false);
                    break;

                // Status 3: both sides see logistics, and a company user also gets refuse receipt
                // and receive goods. For example, with company true, tv_logistics,
                // tv_refuse_receive and tv_receive_goods are shown and the other six are hidden.
                case "3":
                    setGone(R.id.tv_return_cancel, false);
                    setGone(R.id.tv_return, false);
                    setGone(R.id.tv_logistics, true);
                    setGone(R.id.tv_return_goods, false);
                    setGone(R.id.tv_refuse_receive, company);
                    setGone(R.id.tv_receive_goods, company);
                    setGone(R.id.tv_details, false);
                    setGone(R.id.tv_return_agree, false);
                    setGone(R.id.tv_return_refuse, false);
                    break;

            }


        }

    }
}
