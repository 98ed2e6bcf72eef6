/*
 * Bottom-anchored dialog that lets the user pick one of three payment options and passes the pick
 * to a subclass. After onCreate binds the layout, the selected states of the three icons are the
 * only record of the choice. Each row click selects its own icon and clears the other two, and
 * onCreate starts with the first icon selected. The confirm click reads those states in a fixed
 * order and maps the first selected icon to a code and a display name. It then calls choosePayType
 * and dismisses.
 */
package com.ralsavik.pharmacy.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralsavik.pharmacy.R;

public abstract class ChoosePayTypeDialog extends Dialog {
    /**
     * Codes passed to choosePayType. They are not consecutive, so match on the constants, not on a
     * position.
     */
    public static final int WX = 1;
    public static final int ALI = 2;
    public static final int OTHER = 5;

    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_other)
    ImageView ivOther;

    public ChoosePayTypeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because the platform rejects window features
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        setContentView(R.layout.dialog_pay_type);
        ButterKnife.bind(this);
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.color_tran);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        ivWx.setSelected(true);
        ivAli.setSelected(false);
        ivOther.setSelected(false);
    }

    @OnClick(R.id.ll_wx)
    void wx() {
        ivWx.setSelected(true);
        ivAli.setSelected(false);
        ivOther.setSelected(false);
    }

    @OnClick(R.id.ll_ali)
    void ali() {
        ivAli.setSelected(true);
        ivWx.setSelected(false);
        ivOther.setSelected(false);
    }

    @OnClick(R.id.ll_other)
    void other() {
        ivAli.setSelected(false);
        ivWx.setSelected(false);
        ivOther.setSelected(true);
    }

    @OnClick(R.id.tv_sure)
    void sure() {
        // These stay 0 and empty only if no icon is selected, and the row handlers always leave
        // exactly one selected.
        int type = 0;
        String name = "";
        if (ivWx.isSelected()) {
            type = WX;
            name = "微信支付";
        } else if (ivAli.isSelected()) {
            type = ALI;
            name = "支付宝支付";
        } else if (ivOther.isSelected()) {
            type = OTHER;
            name = "其他支付";
        }
        // The callback runs before dismiss, so the subclass sees the dialog while it is still
        // showing.
        choosePayType(type, name);
        dismiss();
    }

    public abstract void choosePayType(int type, String name);
}
