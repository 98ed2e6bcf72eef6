/*
 * Withdrawal management screen. It shows the account balance and the pending amount, and lists
 * withdrawal records whose order file can be downloaded. The balance is fetched in onResume, so it
 * is read again each time the screen comes back to the foreground. The list pages the same way as
 * in WithdrawListActivity: requestData() resets page to 1 and replaces the data, and load-more
 * appends the next page and steps page back when that request fails. Two buttons open the withdraw
 * screen and the full record list.
 */
package com.ralsavik.pharmacy.ui.mine_company.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.AccountMoneyBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.WithdrawListBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.mine_company.adapter.WithdrawListAdapter;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

//提现管理
public class WithdrawManagerActivity extends BaseActivity {


    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_wait_money)
    TextView tvWaitMoney;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    private WithdrawListAdapter adapter;
    /**
     * Last page requested. It is 1 after each refresh, raised by load-more and lowered again when
     * that request fails.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public int layoutID() {
        return R.layout.activity_withdraw_manager;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("提现管理");
        // Refresh reloads only the list. The amounts are reloaded in onResume.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawListAdapter();
        rv.setAdapter(adapter);
        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LvRequestBody.BodyPage body = new LvRequestBody.BodyPage();
                // For example, with page at 1 this sends page 2 and keeps page at 2.
                body.setPage(++page);
                body.setPageSize(pageSize);
                HttpUtil.doPost(Constants.Url.WITHDRAW_LIST, body, new HttpResponse(WithdrawManagerActivity.this, WithdrawListBean.class) {
                    @Override
                    public void onResult(Object o) {
                        WithdrawListBean bean = (WithdrawListBean) o;
                        List<WithdrawListBean.UserAccountDrawVoListBean> datas = bean.getUserAccountDrawVoList();
                        adapter.addData(datas);
                        // An empty page ends paging through loadMoreEnd(). A non-empty one calls
                        // loadMoreComplete(), so another load-more can follow.
                        if (datas.size() > 0) {
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }

                    }

                    @Override
                    public void onError(String resultCode, String message) {
                        super.onError(resultCode, message);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if (adapter == null) {
                            return;
                        }
                        adapter.loadMoreFail();
                    }
                });

            }
        }, rv);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer adapter is named explicitly because the callback's parameter hides the
                // field. position indexes into its data list.
                WithdrawListBean.UserAccountDrawVoListBean bean = WithdrawManagerActivity.this.adapter.getData().get(position);
                // Only tv_down is handled, so a click on any other child view does nothing.
                if (view.getId() == R.id.tv_down) {
                    String url = bean.getOrderExcelUrl();
                    // A record with no order file URL gets a toast instead of a download.
                    if (TextUtils.isEmpty(url)) {
                        ToastUtils.showShort("暂无地址");
                        return;
                    }
                    Utils.download(url);
                }
            }
        });

    }

    @Override
    protected void requestData() {

        LvRequestBody.BodyPage requestBody = new LvRequestBody.BodyPage();
        // Resets paging so that the next load-more requests page 2.
        page = 1;
        requestBody.setPage(page);
        requestBody.setPageSize(pageSize);
        HttpUtil.doPost(Constants.Url.WITHDRAW_LIST, requestBody, new HttpResponse(this, WithdrawListBean.class) {
            @Override
            public void onResult(Object o) {
                WithdrawListBean bean = (WithdrawListBean) o;
                List<WithdrawListBean.UserAccountDrawVoListBean> datas = bean.getUserAccountDrawVoList();
                adapter.setNewData(datas);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                // unbind() clears sm, so a late response that arrives after the views are released
                // skips finishRefresh().
                if (sm == null) {
                    return;
                }
                sm.finishRefresh();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so both amounts are fetched again, for example after coming back
        // from the withdraw screen.
        load();
    }

    //账户金额
    private void load() {
        HttpUtil.doPost(Constants.Url.ACCOUNT_MONEY, new LvRequestBody.EmptyBody(),
                new HttpResponse(this, AccountMoneyBean.class) {
                    @Override
                    public void onResult(Object o) {
                        AccountMoneyBean bean = (AccountMoneyBean) o;
                        AccountMoneyBean.UserAccountVoBean vo = bean.getUserAccountVo();

                        // Both amounts are shown as the server's strings, with no formatting.
                        tvBalanceMoney.setText(vo.getMoneyAmount());
                        tvWaitMoney.setText(vo.getWaitMoney());

                    }
                });
    }

    @OnClick(R.id.img_balance_btn)
    void btn() {
        IntentManager.goWithdrawActivity(this);
    }

    @OnClick(R.id.tv_commit)
    void commit() {
        IntentManager.goWithdrawListActivity(this);
    }
}
