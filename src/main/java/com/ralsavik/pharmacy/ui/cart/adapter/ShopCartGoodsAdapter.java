/*
 * Draws each goods row of one shop and lets the user change its quantity with minus, plus or a
 * typed value. Every change posts the cart entry id and the new count to the change-count
 * endpoint. Only inside onResult does it update the bean's count, redraw the row and tell the
 * ChangeCountListener. The choose icon is only registered as a child click here, leaving its
 * handling to whoever sets the item-child listener.
 */
package com.ralsavik.pharmacy.ui.cart.adapter;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.bean.ShopCartListBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.ImageUtil;
import com.ralsavik.pharmacy.weight.ChangeCartCountDialog;

public class ShopCartGoodsAdapter extends BaseQuickAdapter<ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean, BaseViewHolder> {
    private ChangeCountListener listener;
    public ShopCartGoodsAdapter() {
        super(R.layout.item_cart_shop_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean item) {
        ImageUtil.loadRound(mContext,item.getMedicineHeadUrl(),helper.getView(R.id.iv_img),8);
        helper.setText(R.id.tv_goods_name,item.getMedicineName());
        helper.setText(R.id.tv_spec,item.getSpecifications());
        helper.setText(R.id.tv_rmb,item.getActPrice());
        // The count is kept as a string; the minus and plus paths parse it as a decimal integer
        // and throw if it is not one.
        helper.setText(R.id.tv_count,item.getPayCount());

        helper.addOnClickListener(R.id.iv_choose);
        helper.getView(R.id.iv_choose).setSelected(item.isChoose());
        // Listeners are set anew on every bind, replacing those left on a recycled row.
        helper.getView(R.id.iv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At a count of 1, a minus press only shows a toast and sends nothing.
                if(Integer.parseInt(item.getPayCount()) == 1){
                    ToastUtils.showShort("最少一件商品");
                    return;
                }
                // The position is read at click time, not captured at bind time.
                changeCount(false,helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeCount(true,helper.getAdapterPosition());
            }
        });

        //点击手动输入商品数量
        helper.getView(R.id.tv_count).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens with the current count and hands back whatever string it
                // confirms.
                new ChangeCartCountDialog(mContext,item.getPayCount()){
                    @Override
                    public void onSureClick(String count) {
                        ShopCartGoodsAdapter.this.changeCount(count,helper.getAdapterPosition());
                    }
                }.show();
            }
        });
    }

    /**
     * 改变商品数量
     * */
    private void changeCount(boolean isAdd,int position){
        ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean item = getData().get(position);
        RequestBodyD.CartCountBody body = new RequestBodyD.CartCountBody();
        body.setUserShopCarId(item.getUserShopCarId());
        // For a stored count of "3", plus sends "4" and minus sends "2"; the local bean still
        // holds "3" until the server answers.
        final int count = Integer.parseInt(item.getPayCount());
        final int finalCount;
        if(isAdd)finalCount = count+1;
        else finalCount = count-1;
        body.setPayCount(String.valueOf(finalCount));
        HttpUtil.doPost(Constants.Url.CHANGE_CART_COUNT, body, new HttpResponse(mContext){
            @Override
            public void onResult(Object data) {
                item.setPayCount(String.valueOf(finalCount));
                // Redraws the position that was passed in when the request was made.
                ShopCartGoodsAdapter.this.notifyItemChanged(position);
                if(ShopCartGoodsAdapter.this.listener != null)ShopCartGoodsAdapter.this.listener.changeCount();
            }
        });
    }


    /**
     * 改变商品数量
     * */
    private void changeCount(final String payCount,int position){
        ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean item = getData().get(position);
        RequestBodyD.CartCountBody body = new RequestBodyD.CartCountBody();
        body.setUserShopCarId(item.getUserShopCarId());
        // The typed value is sent as given, without the minimum-of-one check that the minus path
        // makes.
        body.setPayCount(payCount);
        HttpUtil.doPost(Constants.Url.CHANGE_CART_COUNT, body, new HttpResponse(mContext){
            @Override
            public void onResult(Object data) {
                item.setPayCount(payCount);
                ShopCartGoodsAdapter.this.notifyItemChanged(position);
                if(ShopCartGoodsAdapter.this.listener != null)ShopCartGoodsAdapter.this.listener.changeCount();
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setChangeCountListener(ChangeCountListener changeCountListener) {
        this.listener = changeCountListener;
    }

    public interface ChangeCountListener{
        void changeCount();
    }
}
