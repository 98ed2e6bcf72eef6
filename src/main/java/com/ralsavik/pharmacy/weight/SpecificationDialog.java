/*
 * Shows one medicine's name, image, price, stock and approval number in a dialog at the bottom of
 * the screen, lets the user pick a quantity, then either adds it to the cart or requests an order
 * confirmation. The text watcher, the minus and plus buttons and the submit handler all read and
 * write the shared count field. The watcher and the plus button cap count at the stock parsed from
 * the bean, and buy checks it against both ends. setFlag must be called before the dialog is first
 * shown, because onCreate reads flag once to pick the button label, while buy reads it again at
 * click time to pick the request.
 */
package com.ralsavik.pharmacy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicineInfoBean;
import com.ralsavik.pharmacy.bean.OrderConfirmBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshShopCartEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.ImageUtil;
import com.ralsavik.pharmacy.utils.IntentManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SpecificationDialog extends Dialog {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    EditText etCount;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_gbh)
    TextView tvGbh;
    @BindView(R.id.btn_buy)
    TextView btnBuy;


    /**
     * Used for image loading, for the HTTP callbacks and for opening the pay-order screen once the
     * order is confirmed.
     */
    private final Context context;
    private MedicineInfoBean.MedicineInfoVoBean goodsVo;
    /**
     * Current quantity: starts at 1 and is overwritten by each edit of the count field and by the
     * minus and plus buttons.
     */
    private int count = 1;
    /**
     * Filled in onCreate from the bean's stock string, and stays 0 until then.
     */
    private int stock;
    /**
     * Only the exact add-to-cart literal selects the cart path; null or any other value selects
     * buy-now.
     */
    private String flag;

    public void setFlag(String flag) {
        this.flag = flag;
    }


    public SpecificationDialog(Context context, MedicineInfoBean.MedicineInfoVoBean goodsVo) {
        super(context);
        this.context = context;
        this.goodsVo = goodsVo;


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_goods_spec);
        ButterKnife.bind(this);

        WindowManager.LayoutParams lp = getWindow().getAttributes(); // 获取对话框当前的参值
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.color_tran);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // isEmpty guards against a null flag before equals is called, so a dialog whose setFlag
        // was never called shows the buy-now label.
        if (!TextUtils.isEmpty(flag)&&flag.equals("加入购物车")) {
            btnBuy.setText("加入购物车");

        }else {
            btnBuy.setText("立即购买");
        }

        tvTitle.setText(goodsVo.getMedicineName());
        ImageUtil.loadRound(context, goodsVo.getMedicineHeadUrl(), ivImg, 5);
        tvPrice.setText(goodsVo.getActPrice());
        // getStockNum must hold a decimal integer string, or parseInt throws NumberFormatException
        // inside onCreate.
        stock = Integer.parseInt(goodsVo.getStockNum());

        tvStock.setText("库存：" + stock);
        tvGbh.setText(goodsVo.getApprovalNumber());

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clamp the typed amount to the available stock
                String s = etCount.getText().toString().trim();
                // An empty box is read as 1, so clearing the field sets count to 1 while the box
                // itself stays empty.
                int curCount = Integer.parseInt(TextUtils.isEmpty(s) ? "1" : s);
                if (curCount > stock) {
                    ToastUtils.showShort("库存不足");
                    // Example: with stock 5, typing 9 shows the toast, resets the box to "5" and
                    // sets count to 5. That setText fires this method again with "5", which takes
                    // the else branch, so it does not loop.
                    etCount.setText(String.valueOf(stock));
                    count = stock;
                } else {
                    count = curCount;
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @OnClick(R.id.iv_reduce)
    void reduce() {
        // From 1 (or a typed 0) the minus button does nothing.
        if (count <= 1) {
            return;
        }
        count--;
        etCount.setText(String.valueOf(count));
    }

    @OnClick(R.id.iv_add)
    void add() {
        // Example: with stock 3 and count 3, only the toast appears. From count 2 it becomes 3,
        // and the box shows "3", which the watcher reads back as 3.
        if (count >= stock) {
            ToastUtils.showShort("库存不足");
            return;
        }
        count++;
        etCount.setText(String.valueOf(count));

    }

    @OnClick(R.id.btn_buy)
    void buy() {
        // Rechecked on submit so no request goes out for more than the stock or less than one.
        if (count > stock) {
            ToastUtils.showShort("库存不足");
            return;
        }
        // A typed 0 gets here, because the watcher only caps the upper bound.
        if (count < 1) {
            ToastUtils.showShort("请输入正确的数量");
            return;
        }
        // The same flag test as in onCreate is repeated at click time, so a flag set after
        // creation changes the request but not the label.
        if (!TextUtils.isEmpty(flag)&&flag.equals("加入购物车")) {
           RequestBodyD.AddCartBody body=new RequestBodyD.AddCartBody();
            body.setMedicineInfoId(goodsVo.getMedicineInfoId());
           body.setPayCount(count);
            // On success, an EventBus event tells the cart to refresh and the dialog closes. Only
            // onResult is overridden, so nothing in this class reacts to a failed request.
            HttpUtil.doPost(Constants.Url.ADD_CART, body,new HttpResponse(context) {
                @Override
                public void onResult(Object bean) {
                    EventBus.getDefault().post(new RefreshShopCartEvent());
                    ToastUtils.showShort("添加成功");
                    SpecificationDialog.this.dismiss();
                }
            });
        } else {
            List<RequestBodyD.OrderConfirmBody.MedicineInfoListBean> list = new ArrayList<>();
            // Stays empty on this path and is handed to goPayOrder unchanged.
            final ArrayList userShopCarIdList = new ArrayList();
            RequestBodyD.OrderConfirmBody.MedicineInfoListBean medicineInfoListBean = new RequestBodyD.OrderConfirmBody.MedicineInfoListBean();
            // The quantity goes as a string here, while the cart body takes an int.
            medicineInfoListBean.setMedicineCount(String.valueOf(count));
            medicineInfoListBean.setMedicineInfoId(goodsVo.getMedicineInfoId());
            list.add(medicineInfoListBean);
            RequestBodyD.OrderConfirmBody body = new RequestBodyD.OrderConfirmBody();
            body.setMedicineInfoList(list);
            // The response is parsed as OrderConfirmBean and passed on to the pay-order screen;
            // unlike the cart path, this path leaves the dialog open.
            HttpUtil.doPost(Constants.Url.ORDER_CONFIRM, body, new HttpResponse(context, OrderConfirmBean.class) {
                @Override
                public void onResult(Object bean) {
                    OrderConfirmBean orderConfirmBean = (OrderConfirmBean) bean;
                    IntentManager.goPayOrder(SpecificationDialog.this.context, orderConfirmBean, userShopCarIdList);
                }
            });
        }
    }

}
