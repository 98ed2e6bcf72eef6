/*
 * Edits one withdrawal account: it adds a new one, or updates or deletes an existing one.
 * processingLogic reads an optional serializable "bean" extra. Whether it is present picks the
 * title and the commit label, and decides whether requestData prefills the three inputs. save
 * checks the inputs in order and stops at the first empty one, then posts the same body to the add
 * or the update endpoint, with the update also carrying the existing id. delete posts only the id
 * and, on success, finishes AccountManagerActivity as well as this screen.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.AccountBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.Utils;
import com.ralsavik.pharmacy.weight.ClearEditText;

public class AddAccountActivity extends BaseActivity {

    @BindView(R.id.edit_bank_name)
    ClearEditText editBankName;
    @BindView(R.id.edit_bank_number)
    ClearEditText editBankNumber;
    @BindView(R.id.edit_company_name)
    ClearEditText editCompanyName;

    /**
     * Account passed in by the caller: null means add mode and non-null means edit mode, and the
     * mode is fixed for the life of the screen.
     */
    private AccountBean.UserDrawAccountInfoVoBean bean;

    @Override
    public int layoutID() {
        return R.layout.activity_add_account;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        bean = (AccountBean.UserDrawAccountInfoVoBean) getIntent().getSerializableExtra("bean");
        setTitle(bean == null ? "添加账户信息" : "修改账户信息");
        setCommit(bean == null ? "" : "删除");
    }

    @Override
    protected void requestData() {
        if (bean != null) {
            editBankName.setText(bean.getDrawBankName());
            editBankNumber.setText(bean.getDrawAccount());
            editCompanyName.setText(bean.getDrawCompanyName());
        }

    }

    @OnClick(R.id.tv_save)
    void save() {
        // The values sent are trimmed; the emptiness checks below run separately on the fields
        // themselves.
        String bankName = editBankName.getText().toString().trim();
        String bankNumber = editBankNumber.getText().toString().trim();
        String companyName = editCompanyName.getText().toString().trim();

        // Each check passes the field and its hint to Utils.textEmpty. A true result ends save
        // before any request is made, so each tap reports only one empty field.
        if (Utils.textEmpty(editBankName, editBankName.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(editBankNumber, editBankNumber.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(editCompanyName, editCompanyName.getHint().toString())) {
            return;
        }

        if (bean == null) {
            //添加
            LvRequestBody.BodyAddAccount bodyAddAccount = new LvRequestBody.BodyAddAccount();
            bodyAddAccount.setDrawBankName(bankName);
            bodyAddAccount.setDrawAccount(bankNumber);
            bodyAddAccount.setDrawCompanyName(companyName);
            HttpUtil.doPost(Constants.Url.ADD_ACCOUNT, bodyAddAccount, new HttpResponse(this) {
                @Override
                public void onResult(Object response) {
                    ToastUtils.showShort("添加成功");
                    // On success the screen closes, and AccountManagerActivity reloads the account
                    // in its onResume.
                    AddAccountActivity.this.finish();
                }
            });
        } else {
            //修改
            LvRequestBody.BodyAddAccount bodyAddAccount = new LvRequestBody.BodyAddAccount();
            bodyAddAccount.setDrawBankName(bankName);
            bodyAddAccount.setDrawAccount(bankNumber);
            bodyAddAccount.setDrawCompanyName(companyName);
            // The id from the passed account tells the update endpoint which record to change; the
            // add branch sends the same three fields without it.
            bodyAddAccount.setUserDrawAccountInfoId(bean.getUserDrawAccountInfoId());

            HttpUtil.doPost(Constants.Url.UPDATE_ACCOUNT, bodyAddAccount, new HttpResponse(this) {
                @Override
                public void onResult(Object response) {
                    ToastUtils.showShort("修改成功");
                    AddAccountActivity.this.finish();
                }
            });
        }
    }

    @OnClick(R.id.tv_commit)
    void delete() {
        LvRequestBody.BodyAddAccount bodyAddAccount = new LvRequestBody.BodyAddAccount();
        bodyAddAccount.setUserDrawAccountInfoId(bean.getUserDrawAccountInfoId());
        HttpUtil.doPost(Constants.Url.DELETE_ACCOUNT, bodyAddAccount, new HttpResponse(this) {
            @Override
            public void onResult(Object response) {
                ToastUtils.showShort("删除成功");
                // Without this, the user would return to AccountManagerActivity, whose setData
                // returns early for an account with empty fields and would leave the old labels
                // and update button showing.
                ActivityUtils.finishActivity(AccountManagerActivity.class);
                AddAccountActivity.this.finish();
            }
        });
    }

}
