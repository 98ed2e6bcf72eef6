/*
 * Lets the user withdraw their whole account balance. requestData() starts two independent posts.
 * load() puts the withdrawable balance into moneyAmount and into the amount field's hint, and
 * loadTips() stores the lower and upper limits and shows them in tvUseMoney. A TextWatcher trims
 * what is typed into a money format and copies the final text into money. all() fills the field
 * with moneyAmount, and btn() posts the amount only when it equals moneyAmount, then closes the
 * screen on success.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.AccountMoneyBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;

public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_use_money)
    TextView tvUseMoney;
    /**
     * Both limits are kept as the server's strings and are used in this class only to build the
     * tvUseMoney text.
     */
    private String drawMoneyLimitLowValue;
    private String drawMoneyLimitHighValue;
    /**
     * Withdrawable balance as text from load(). It stays null until that response arrives, which
     * is why all() and btn() both check it.
     */
    private String moneyAmount;
    /**
     * Current field text, written by afterTextChanged on every change, including the watcher's own
     * corrections and the setText in all().
     */
    private String money;


    @Override
    public int layoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("提现");
        tvAll.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        editMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // keep at most two decimal places
                if (charSequence.toString().contains(".")) {
                    // The number of digits after the point is length - 1 - index of the point. For
                    // "12.345" that is 6 - 1 - 2 = 3, so the text is cut to index + 3 = 5
                    // characters, "12.34". setText runs this watcher again on the shortened text,
                    // and the caret is moved to its end.
                    if (charSequence.length() - 1 - charSequence.toString().indexOf(".") > 2) {
                        charSequence = charSequence.toString()
                                .subSequence(0,
                                        charSequence.toString().indexOf(".") + 3);
                        editMoney.setText(charSequence);
                        editMoney.setSelection(charSequence.length());
                    }
                }
                // A lone "." becomes "0.", with the caret placed after the point at position 2.
                if (charSequence.toString().trim().substring(0).equals(".")) {
                    charSequence = "0" + charSequence;
                    editMoney.setText(charSequence);
                    editMoney.setSelection(2);
                }

                // no leading zero unless followed by the decimal point
                if (charSequence.toString().startsWith("0")
                        && charSequence.toString().trim().length() > 1) {
                    // For "05" the second character is not a point, so the field is reset to just
                    // "0" and the return skips anything after it. "0.5" passes unchanged.
                    if (!charSequence.toString().substring(1, 2).equals(".")) {
                        editMoney.setText(charSequence.subSequence(0, 1));
                        editMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                money = editable.toString();
            }
        });

    }

    @Override
    protected void requestData() {
        // The two requests are independent, and their responses may arrive in either order.
        load();
        loadTips();
    }

    private void loadTips() {
        HttpUtil.doPost(Constants.Url.ACCOUNT_MONEY_TIPS, new LvRequestBody.EmptyBody(),
                new HttpResponse(this, AccountMoneyBean.class) {
                    @Override
                    public void onResult(Object o) {
                        AccountMoneyBean bean = (AccountMoneyBean) o;
                        drawMoneyLimitLowValue = bean.getDrawMoneyLimitLowValue();
                        drawMoneyLimitHighValue = bean.getDrawMoneyLimitHighValue();
                        tvUseMoney.setText("最低提现金额" + drawMoneyLimitLowValue + "元,最高提现金额" + drawMoneyLimitHighValue + "元");
                    }
                });
    }

    private void load() {
        HttpUtil.doPost(Constants.Url.ACCOUNT_MONEY, new LvRequestBody.EmptyBody(),
                new HttpResponse(this, AccountMoneyBean.class) {
                    @Override
                    public void onResult(Object o) {
                        AccountMoneyBean bean = (AccountMoneyBean) o;
                        AccountMoneyBean.UserAccountVoBean vo = bean.getUserAccountVo();
                        moneyAmount = vo.getMoneyAmount();
                        SpannableString spannableString = new SpannableString("可提现金额" + moneyAmount + "元");
                        // AbsoluteSizeSpan(12, true) sets 12 dp over the whole hint, so the hint
                        // can be drawn at a different size from the typed text.
                        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editMoney.setHint(spannableString);

                    }
                });
    }


    //全部提现
    @OnClick(R.id.tv_all)
    void all() {
        // Until the balance request succeeds moneyAmount is null, and nothing can be withdrawn.
        if (TextUtils.isEmpty(moneyAmount) || Double.parseDouble(moneyAmount) == 0) {
            ToastUtils.showShort("可提现金额不足");
            return;
        }
        // setText runs the watcher, so money also becomes the balance string and btn() then
        // compares equal values. The caret is moved to the end.
        editMoney.setText(moneyAmount);
        editMoney.setSelection(editMoney.getText().length());

    }

    //提现
    @OnClick(R.id.tv_btn)
    void btn() {
        // money is null before the first edit and empty after the field is cleared, and both cases
        // are rejected here.
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort("请输入要提现金额");
            return;
        }


        // The comparison is numeric, so "100" and "100.00" both count as the full balance. Before
        // the balance has loaded no amount counts as the full balance.
        if (TextUtils.isEmpty(moneyAmount) || Double.parseDouble(money) != Double.parseDouble(moneyAmount)) {
            ToastUtils.showShort("仅支持全部提现");
            return;
        }

        // The typed text is sent as it is, for example "100.00", not the balance string. On
        // success a toast is shown and finish() closes the screen.
        LvRequestBody.BodyWithdraw body = new LvRequestBody.BodyWithdraw();
        body.setDrawAmount(money);
        HttpUtil.doPost(Constants.Url.SEND_WITHDRAW, body, new HttpResponse(this) {
            @Override
            public void onResult(Object o) {
                ToastUtils.showShort("提现成功");
                finish();
            }
        });
    }

}
