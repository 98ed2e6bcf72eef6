/*
 * Renders order cards in item_order rows, each showing the shop, status text and pay amount, with
 * a nested OrderListAdapter listing the order's goods. The holder chooses which action buttons are
 * visible from the order's status code and, in some branches, from whether the signed-in user is a
 * company account (SP.isCompany()). There are two button tables: a full one used normally, and a
 * reduced one that only touches cancel, return and logistics when the adapter is built in return
 * mode. Action button taps go to the host's child-click listener, and taps on a goods line open
 * order details unless the adapter is in details mode.
 */
package com.ralsavik.pharmacy.ui.mine.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicineOrderSonVoBean;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.SP;

public class OrderAdapter extends BaseQuickAdapter<MedicineOrderSonVoBean, OrderAdapter.ViewHolder> {
    /**
     * Set only by the constructors, so it stays fixed for the adapter's life. The holder reads it
     * once when it is built to hide the status row, and again at each goods tap.
     */
    private boolean isDetails = false;
    /**
     * Selects the reduced return-mode table in setData. In that mode pay, commit, receive, send
     * and details are never set, so they keep the layout's own visibility.
     */
    private boolean isReturn = false;

    public OrderAdapter() {
        super(R.layout.item_order);
    }

    public OrderAdapter(boolean isDetails) {
        super(R.layout.item_order);
        this.isDetails = isDetails;
    }

    public OrderAdapter(boolean isDetails, boolean isReturn) {
        super(R.layout.item_order);
        this.isDetails = isDetails;
        this.isReturn = isReturn;
    }

    @Override
    protected void convert(ViewHolder helper, MedicineOrderSonVoBean item) {
        helper.setData(item);
    }

    /**
     * An inner class, so it can read its adapter's isDetails, isReturn and mContext. One holder is
     * reused for many orders as the list scrolls, which means each bind has to reset every button
     * it depends on.
     */
    class ViewHolder extends BaseViewHolder {
        private MedicineOrderSonVoBean item;
        /**
         * Read once, when the holder is created; holders that already exist keep the value they
         * read.
         */
        private boolean company = SP.isCompany();
        private OrderListAdapter orderListAdapter;

        public ViewHolder(View view) {
            super(view);
            RecyclerView rv_goods = getView(R.id.rv_goods);
            rv_goods.setLayoutManager(new LinearLayoutManager(mContext));
            orderListAdapter = new OrderListAdapter();
            // Uses this holder's item field at tap time, which is the order last passed to
            // setData. The tapped goods position is ignored, so every goods line opens the same
            // order.
            orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!isDetails) {
                        IntentManager.goOrderDetails(mContext,item.getMedicineOrderSonId());
                    }
                }
            });
            rv_goods.setAdapter(orderListAdapter);
            rv_goods.setHasFixedSize(true);
            rv_goods.setNestedScrollingEnabled(false);

            // The status row is shown only outside details mode.
            setGone(R.id.ll_order_status, !isDetails);

            // Registered once per holder, so the host's child-click listener receives these taps
            // together with the row position.
            addOnClickListener(R.id.tv_order_cancel);
            addOnClickListener(R.id.tv_receive_goods);
            addOnClickListener(R.id.tv_return);
            addOnClickListener(R.id.tv_logistics);
            addOnClickListener(R.id.tv_pay_order);
            addOnClickListener(R.id.tv_send_goods);
            addOnClickListener(R.id.tv_commit_order);
        }

        /**
         * Stores item first so the goods tap handler sees the current order, then fills the texts
         * and the goods list, and finally sets button visibility.
         */
        void setData(MedicineOrderSonVoBean item) {
            this.item = item;
            setText(R.id.tv_shop_name, item.getShopName());
            setText(R.id.tv_status, item.getStatusStr());

            setText(R.id.tv_all_money, item.getPayAmount());
            // The total and the paid field both show payAmount.
            setText(R.id.tv_sfk, item.getPayAmount());

            orderListAdapter.setNewData(item.getPayUserGoodsInfo());

            // Return mode only toggles the cancel, return and logistics buttons
            if (isReturn) {

                // A null status throws. An evaluated order ("8") shows as a completed one ("4").
                switch (item.getStatus()) {
                    case "0":
                        order0();
                        break;
                    case "6":
                        order6();
                        break;
                    case "1":
                        order1();
                        break;
                    case "2":
                        order2();
                        break;
                    case "3":
                        order3();
                        break;
                    case "8":
                    case "4":
                        order4();
                        break;
                    case "5":
                        order5();
                        break;

                }
            } else {
                // In normal mode every branch sets the same seven action buttons plus tv_details,
                // so a recycled row is fully reset for any listed status. A null status throws as
                // above, and an unlisted one such as "7" changes nothing, so the previous row's
                // buttons stay as they were.
                switch (item.getStatus()) {
                    case "0":
                        order0_1();
                        break;
                    case "1":
                        order1_1();
                        break;
                    case "2":
                        order2_1();
                        break;
                    case "3":
                        order3_1();
                        break;
                    case "4":
                        order4_1();
                        break;
                    case "5":
                        order5_1();
                        break;
                    case "6":
                        order6_1();
                        break;
                    case "8":
                        order8_1();
                        break;

                }
            }


        }

        /**
         * Return mode, status 0: of the three buttons, only cancel is shown.
         */
        private void order0() {
            setGone(R.id.tv_order_cancel, true);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_logistics, false);
        }

        /**
         * Status 0: a personal user sees cancel and pay, while a company user sees no buttons.
         */
        private void order0_1() {
            setGone(R.id.tv_order_cancel, !company);
            setGone(R.id.tv_pay_order, !company);
            setGone(R.id.tv_logistics, false);
            setGone(R.id.tv_commit_order, false);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_receive_goods, false);
            setGone(R.id.tv_send_goods, false);

            setGone(R.id.tv_details, false);
        }


        /**
         * Return mode, status 1: all three buttons are hidden.
         */
        private void order1() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_logistics, false);
        }

        /**
         * Status 1: a personal user sees only return and a company user sees only send goods. For
         * example, with company true, tv_return is gone and tv_send_goods is visible.
         */
        private void order1_1() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_pay_order, false);
            setGone(R.id.tv_logistics, false);
            setGone(R.id.tv_commit_order, false);
            setGone(R.id.tv_return, !company);
            setGone(R.id.tv_receive_goods, false);
            setGone(R.id.tv_send_goods, company);

            setGone(R.id.tv_details, false);
        }


        /**
         * Return mode, status 2: only cancel is shown, the same as status 0.
         */
        private void order2() {
            setGone(R.id.tv_order_cancel, true);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_logistics, false);
        }

        /**
         * Status 2: no action button is shown for either account type.
         */
        private void order2_1() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_pay_order, false);
            setGone(R.id.tv_logistics, false);
            setGone(R.id.tv_commit_order, false);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_receive_goods, false);
            setGone(R.id.tv_send_goods, false);

            setGone(R.id.tv_details, false);
        }

        /**
         * Return mode, status 3: only logistics is shown.
         */
        private void order3() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_logistics, true);
        }

        /**
         * Status 3: everyone sees logistics, and a personal user also gets return and receive
         * goods.
         */
        private void order3_1() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_pay_order, false);
            setGone(R.id.tv_logistics, true);
            setGone(R.id.tv_commit_order, false);
            setGone(R.id.tv_return, !company);
            setGone(R.id.tv_receive_goods, !company);
            setGone(R.id.tv_send_goods, false);

            setGone(R.id.tv_details, false);
        }

        /**
         * Return mode, statuses 4 and 8: all three buttons are hidden.
         */
        private void order4() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_logistics, false);
        }

        /**
         * Status 4: everyone sees logistics, and a personal user also gets commit order.
         */
        private void order4_1() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_pay_order, false);
            setGone(R.id.tv_logistics, true);
            setGone(R.id.tv_commit_order, !company);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_receive_goods, false);
            setGone(R.id.tv_send_goods, false);

            setGone(R.id.tv_details, false);
        }

        /**
         * Return mode, status 5: only return is shown.
         */
        private void order5() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_logistics, false);
            setGone(R.id.tv_return, true);
        }

        /**
         * Status 5: only logistics is shown; statuses 6 and 8 below give the same result.
         */
        private void order5_1() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_pay_order, false);
            setGone(R.id.tv_logistics, true);
            setGone(R.id.tv_commit_order, false);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_receive_goods, false);
            setGone(R.id.tv_send_goods, false);

            setGone(R.id.tv_details, false);
        }


        /**
         * Return mode, status 6: all three buttons are hidden.
         */
        private void order6() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_logistics, false);
        }

        private void order6_1() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_pay_order, false);
            setGone(R.id.tv_logistics, true);
            setGone(R.id.tv_commit_order, false);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_receive_goods, false);
            setGone(R.id.tv_send_goods, false);

            setGone(R.id.tv_details, false);
        }

        private void order8_1() {
            setGone(R.id.tv_order_cancel, false);
            setGone(R.id.tv_pay_order, false);
            setGone(R.id.tv_logistics, true);
            setGone(R.id.tv_commit_order, false);
            setGone(R.id.tv_return, false);
            setGone(R.id.tv_receive_goods, false);
            setGone(R.id.tv_send_goods, false);

            setGone(R.id.tv_details, false);
        }
    }
}
