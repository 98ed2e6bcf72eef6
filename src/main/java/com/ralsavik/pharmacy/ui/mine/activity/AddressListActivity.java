/*
 * Shows the user's delivery addresses in a paged list with pull-to-refresh and load-more, and
 * reloads the first page in every onResume. Row buttons set the default address, open the edit
 * screen, or delete after a confirm dialog. When started with the isChooseAddress extra, tapping a
 * row posts that address on the default EventBus and closes the screen. The page field is shared
 * by both paths: load sets it back to 1, while load-more raises it before the request and lowers
 * it again on failure.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.ralsavik.pharmacy.bean.AddressListBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.mine.adapter.AddressListAdapter;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseActivity {

    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    private AddressListAdapter addressListAdapter;

    /**
     * The last page asked for; pageSize goes with every page request.
     */
    private int page = 1;
    private int pageSize = 20;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        // Pull-to-refresh reloads from the first page, replacing the rows.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });
        rvAddress.setLayoutManager(new LinearLayoutManager(context));
        addressListAdapter = new AddressListAdapter();
        rvAddress.setAdapter(addressListAdapter);
        // The adapter shows this view while it holds no rows.
        addressListAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_default, null));
        addressListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                LvRequestBody.BodyPage body = new LvRequestBody.BodyPage();
                // Raised before the request so the body asks for the next page; after page 1 has
                // loaded, this asks for page 2.
                page++;
                body.setPage(page);
                body.setPageSize(pageSize);
                HttpUtil.doPost(Constants.Url.LIST_ADDRESS, body, new HttpResponse(AddressListActivity.this, AddressListBean.class) {
                    @Override
                    public void onResult(Object data) {
                        AddressListBean bean = (AddressListBean) data;
                        List<AddressListBean.UserReceiveAddressVoListBean> addressList = bean.getUserReceiveAddressVoList();
                        addressListAdapter.addData(addressList);
                        // An empty page ends load-more for good, and any page with rows allows
                        // another request.
                        if (addressList.size() > 0) {
                            addressListAdapter.loadMoreComplete();
                        } else {
                            addressListAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if (addressListAdapter == null) {
                            return;
                        }
                        addressListAdapter.loadMoreFail();
                    }
                });
            }
        }, rvAddress);
        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The extra is read on each tap; without it, tapping a row does nothing.
                boolean isChooseAddress = getIntent().getBooleanExtra("isChooseAddress", false);
                if (isChooseAddress) {
                    AddressListBean.UserReceiveAddressVoListBean bean = addressListAdapter.getData().get(position);
                    // The address object itself is the event, so whoever subscribes gets the full
                    // record.
                    EventBus.getDefault().post(bean);
                    finish();
                }
            }
        });
        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's address is looked up by its adapter position at the moment of the tap.
                AddressListBean.UserReceiveAddressVoListBean bean = addressListAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.iv_choose:
                        // Makes this address the default; on success loadSet reloads the list.
                        loadSet(bean.getUserReceiveAddressId());
                        break;
                    case R.id.tv_edit:
                        // Opens the edit screen with this address; the list reloads from onResume
                        // when the user comes back.
                        IntentManager.goAddAddress(context, bean);
                        break;
                    case R.id.tv_delete:
                        // The delete request is sent only if the user confirms in this dialog.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(AddressListActivity.this);
                        builder.setTitle("是否删除地址?");
                        builder.setCancelable(true);
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is removed by its id after the server confirms the
                                // delete.
                                loadDelete(bean.getUserReceiveAddressId());
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        break;
                }
            }
        });

    }

    /**
     * Posts the address id to the set-default endpoint, then on success shows a toast and reloads
     * page 1 so the list shows the new default.
     */
    private void loadSet(String addressId) {
        LvRequestBody.BodyUserReceiveAddressId body = new LvRequestBody.BodyUserReceiveAddressId();
        body.setUserReceiveAddressId(addressId);
        HttpUtil.doPost(Constants.Url.DEFAULT_SET_ADDRESS, body, new HttpResponse(this) {
            @Override
            public void onResult(Object data) {
                ToastUtils.showShort("设置成功");
                load();
            }
        });
    }

    /**
     * Posts the address id to the delete endpoint and, on success, drops the first row whose id
     * matches.
     */
    private void loadDelete(String addressId) {
        LvRequestBody.BodyUserReceiveAddressId body = new LvRequestBody.BodyUserReceiveAddressId();
        body.setUserReceiveAddressId(addressId);
        HttpUtil.doPost(Constants.Url.DELETE_ADDRESS, body, new HttpResponse(this) {
            @Override
            public void onResult(Object data) {
                ToastUtils.showShort("删除成功");
                // Removes the row locally instead of reloading, found by its id as the list may
                // have changed since the tap.
                for (int i = 0; i < addressListAdapter.getData().size(); i++) {
                    // addressId is the caller's value and is compared with each row's id in turn.
                    if (addressId.equals(addressListAdapter.getData().get(i).getUserReceiveAddressId())) {
                        addressListAdapter.remove(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on first display and again whenever the screen comes back to the front, so
        // addresses added or changed on other screens show up.
        super.onResume();
        //获取地址列表
        load();

    }

    /**
     * Asks for page 1 again and replaces the whole list, so it also resets the paging done by
     * load-more.
     */
    private void load() {
        LvRequestBody.BodyPage body = new LvRequestBody.BodyPage();
        page = 1;
        body.setPage(page);
        body.setPageSize(pageSize);
        HttpUtil.doPost(Constants.Url.LIST_ADDRESS, body, new HttpResponse(this, AddressListBean.class) {
            @Override
            public void onResult(Object data) {
                AddressListBean bean = (AddressListBean) data;
                List<AddressListBean.UserReceiveAddressVoListBean> addressList = bean.getUserReceiveAddressVoList();
                // Replaces the adapter's rows instead of appending to them.
                addressListAdapter.setNewData(addressList);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                sm.finishRefresh();
            }
        });
    }

    @Override
    public int layoutID() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.tv_add)
    void add() {
        // A null bean opens the form in create mode.
        IntentManager.goAddAddress(context, null);
    }
}
