/*
 * Shows the cart as one row per shop, and each row holds a nested list of that shop's goods driven
 * by its own ShopCartGoodsAdapter. Selection flows both ways: toggling a goods item recounts
 * whether the whole shop is chosen, and toggling the shop icon sets every goods item in that shop
 * to match. After a selection change or a successful count change, the single ChangeChooseListener
 * is told, leaving the owner to recompute totals.
 */
package com.ralsavik.pharmacy.ui.cart.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.ShopCartListBean;
import com.ralsavik.pharmacy.utils.IntentManager;

import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartListBean.UserShopCarVoListBean,ShopCartAdapter.ViewHolder> {
    private ChangeChooseListener listener;
    public ShopCartAdapter() {
        super(R.layout.item_cart_shop);
    }

    @Override
    protected void convert(ViewHolder helper, ShopCartListBean.UserShopCarVoListBean item) {
        helper.setData(item);
    }

    /**
     * Built once per recycled row: the nested list, its adapter and the click handlers are created
     * here, while setData swaps in the shop's goods list on each bind, so the handlers read the
     * current shop's data at click time.
     */
    class ViewHolder extends BaseViewHolder{
        private List<ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean> data;
        private ShopCartGoodsAdapter cartAdapter;
        public ViewHolder(View itemView) {
            super(itemView);
            RecyclerView rvGoods = getView(R.id.rv_goods);
            rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            cartAdapter = new ShopCartGoodsAdapter();
            rvGoods.setAdapter(cartAdapter);
            //监听购物车数量变化
            cartAdapter.setChangeCountListener(new ShopCartGoodsAdapter.ChangeCountListener() {
                @Override
                public void changeCount() {
                  // A count change arrives here only after the server call in the goods adapter
                  // has succeeded, and is passed up unchanged.
                  if(listener != null)listener.changeChoose();
                }
            });
            //点击跳转至商品详情
            cartAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    IntentManager.goGoodsDetails(mContext,data.get(position).getMedicineInfoId());
                }
            });

            //点击选择图标变化
            cartAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    ShopCartListBean.UserShopCarVoListBean.UserShopCarGoodsInfoVoListBean bean = data.get(position);
                    bean.setChoose(!bean.isChoose());
                    cartAdapter.notifyItemChanged(position);
                  //刷新选择状态
                    int num = 0;
                    for (int p = 0; p < data.size(); p++) {
                        if(data.get(p).isChoose())num++;
                    }
                    getView(R.id.iv_choose).setSelected(num == data.size());
                    if (listener != null)listener.changeChoose();

                }
            });

            getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // The icon's new selected state becomes the choice for every goods item in this
                  // shop.
                  v.setSelected(!v.isSelected());
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setChoose(v.isSelected());
                    }
                    //刷新全选选择状态
                    cartAdapter.notifyDataSetChanged();
                    if (listener != null)listener.changeChoose();
                }
            });
        }

        void setData(ShopCartListBean.UserShopCarVoListBean bean){
            setText(R.id.tv_shop_name,bean.getUserShopName());
            data = bean.getUserShopCarGoodsInfoVoList();
            cartAdapter.setNewData(data);
            // The shop icon starts from the shop bean's own flag, not from counting its goods.
            getView(R.id.iv_choose).setSelected(bean.isChoose());
        }

    }


    /**
     * Replaces any earlier listener; all rows share this one through the outer adapter.
     */
    public void setChangeChooseListenr(ChangeChooseListener changeChooseListenr) {
        this.listener = changeChooseListenr;
    }

    public interface ChangeChooseListener{
        void changeChoose();
    }

}
