/*
 * Shows the user's single withdrawal bank account and leads to the add or edit screen. Each
 * onResume posts an empty body to the account-info endpoint, keeps the returned account in
 * userDrawAccountInfoVo and hands it to setData. setData fills the labels and swaps the add button
 * for the update button only when bank name, company name and account number are all non-empty.
 * Because loading happens on every resume, a change saved in AddAccountActivity shows up on
 * return. The add button opens the editor with no account; the update button opens it with the
 * stored one.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.AccountBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.IntentManager;

public class AccountManagerActivity extends BaseActivity {

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.img_add_btn)
    ImageView imgAddBtn;
    @BindView(R.id.img_update_btn)
    ImageView imgUpdateBtn;

    /**
     * Last account returned by load and passed to the editor by update; it stays null until the
     * first response arrives.
     */
    private AccountBean.UserDrawAccountInfoVoBean userDrawAccountInfoVo;


    @Override
    public int layoutID() {
        return R.layout.activity_account_manager;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("账户管理");
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in requestData fetches the account again after every return
        // from the editor.
        load();
    }

    private void load() {
        HttpUtil.doPost(Constants.Url.ACCOUNT_INFO, new LvRequestBody.EmptyBody(), new HttpResponse(this,
                AccountBean.class) {
            @Override
            public void onResult(Object response) {
                AccountBean accountBean = (AccountBean) response;
                userDrawAccountInfoVo = accountBean.getUserDrawAccountInfoVo();
                setData(userDrawAccountInfoVo);
            }
        });
    }

    private void setData(AccountBean.UserDrawAccountInfoVoBean userDrawAccountInfoVo) {
        String drawAccount = userDrawAccountInfoVo.getDrawAccount();
        String drawBankName = userDrawAccountInfoVo.getDrawBankName();
        String drawCompanyName = userDrawAccountInfoVo.getDrawCompanyName();
        // If any of the three values is empty, the screen keeps its current state with the add
        // button visible. For example, an account with an empty bank name never shows the update
        // button.
        if (TextUtils.isEmpty(drawAccount) || TextUtils.isEmpty(drawBankName) || TextUtils.isEmpty(drawCompanyName)) {
            return;
        }
        imgAddBtn.setVisibility(View.GONE);
        imgUpdateBtn.setVisibility(View.VISIBLE);
        tvBankName.setText(drawBankName);
        tvCompanyName.setText(drawCompanyName);
        tvBankNumber.setText(drawAccount);
    }

    @OnClick(R.id.img_add_btn)
    void add() {
        IntentManager.goAddAccountActivity(this, null);
    }

    @OnClick(R.id.img_update_btn)
    void update() {
        IntentManager.goAddAccountActivity(this, userDrawAccountInfoVo);
    }

}
