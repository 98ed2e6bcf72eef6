/*
 * Shows a paged list of medicine records fetched from the MEDICINE_LIST endpoint, with
 * pull-to-refresh and load-more. Tapping an item opens the add-goods screen with that record, and
 * a child-view tap toggles the record's status through CHANGE_STATUS. requestData reloads page 1
 * and replaces the adapter data, while the load-more listener fetches the next page and appends
 * it; the two share the page counter. A RefreshGoodsListEvent also triggers requestData, and the
 * header action opens the add-goods screen with no record.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.MedicineInfoListBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshGoodsListEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.goodsmanager.adapter.GoodsManagerAdapter;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsManagerActivity extends BaseActivity {

    /**
     * Created in processingLogic; every click, load-more and response callback below reads it and
     * assumes it is already set.
     */
    private GoodsManagerAdapter managerAdapter;


    @BindView(R.id.view_status)
    RelativeLayout viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    /**
     * This is the last page requested. A full reload resets it to 1, and load-more pre-increments
     * it and lowers it again when that page fails. For example, after a refresh the first
     * load-more asks for 2, the next for 3.
     */
    private int page = 1;
    /**
     * Sent with every list request, for the first page and for later pages alike.
     */
    private int pageSize = 20;

    /**
     * Delivered on the main thread. It reloads from page 1, so any pages appended by load-more are
     * replaced.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshGoodsListEvent event) {
        requestData();
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {

        // Sets the header action label; a click on this view runs add.
        tvCommit.setText("新建药品");

        setTitle("药品管理");

        // Pull-to-refresh goes through requestData, whose responseEnd override calls finishRefresh
        // to stop the refresh indicator.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestData();
            }
        });

        rvGoods.setLayoutManager(new LinearLayoutManager(context));

        managerAdapter = new GoodsManagerAdapter();

        rvGoods.setAdapter(managerAdapter);

        managerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list, and the tapped record is
                // passed to the add-goods screen.
                IntentManager.goAddGoods(context, managerAdapter.getData().get(position));
            }
        });

        managerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks from the adapter all go to the status toggle here, with the row's
                // record and position.
                changeStatus(managerAdapter.getData().get(position), position);
            }
        });

        managerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
                body.setPage(++page);
                body.setPageSize(pageSize);
                HttpUtil.doPost(Constants.Url.MEDICINE_LIST, body, new HttpResponse(context, MedicineInfoListBean.class) {
                    @Override
                    public void onResult(Object o) { MedicineInfoListBean medicineInfoListBean = (MedicineInfoListBean) o;
                        List<MedicaineBean> list = medicineInfoListBean.getMedicineInfoVoList();
                    managerAdapter.addData(list);
                        // An empty page tells the adapter the list has ended, and any non-empty
                        // page, even a short one, leaves load-more on. For example, with 45
                        // records and a size of 20, pages 2 and 3 return 20 and 5 and complete,
                        // and page 4 returns 0 and ends.
                        if (list.size() > 0)
                            managerAdapter.loadMoreComplete();
                        else
                            managerAdapter.loadMoreEnd();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        // The failed page is asked for again when the user retries.
                        page--;
                        if (managerAdapter == null)
                            return;
                        // Puts the load-more footer in its failed state, from which the user can
                        // trigger another request.
                        managerAdapter.loadMoreFail();
                    }
                });
            }
        }, rvGoods);
    }

    /**
     * Sends the opposite of the record's current status: 1 becomes 0 and any other value becomes
     * 1. The local record changes only after the call succeeds, and then only that row is redrawn.
     */
    private void changeStatus(final MedicaineBean medicineInfoVoListBean, final int position) {
        RequestBodyD.ChangeStatusBody body = new RequestBodyD.ChangeStatusBody();
        body.setMedicineInfoId(medicineInfoVoListBean.getMedicineInfoId());
        body.setStatus(medicineInfoVoListBean.getStatus() == 1 ? 0 : 1);
        HttpUtil.doPost(Constants.Url.CHANGE_STATUS, body, new HttpResponse(context) {
            @Override
            public void onResult(Object o) {
                // Recomputes from the record's current value with the same rule as the request, so
                // with status 0 it sends 1 and the record now becomes 1.
                medicineInfoVoListBean.setStatus(medicineInfoVoListBean.getStatus() == 1 ? 0 : 1);
                managerAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void requestData() {
        RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
        // Resetting here makes the next load-more ask for page 2; setNewData then replaces the
        // whole list rather than appending.
        page = 1;
        body.setPage(1);
        body.setPageSize(pageSize);
        HttpUtil.doPost(Constants.Url.MEDICINE_LIST, body, new HttpResponse(context, MedicineInfoListBean.class) {
            @Override
            public void onResult(Object o) { MedicineInfoListBean medicineInfoListBean = (MedicineInfoListBean) o;
                List<MedicaineBean> list = medicineInfoListBean.getMedicineInfoVoList();
                managerAdapter.setNewData(list);

            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                sm.finishRefresh();
            }
        });
    }

    @OnClick(R.id.tv_commit)
    void add(){
        // Opens the add-goods screen without a record, unlike the item click, which passes one.
        IntentManager.goAddGoods(context);
    }

    @Override
    public int layoutID() {
        // Layout resource for this screen; it must contain every id bound for this activity, or
        // binding throws.
        return R.layout.activity_goods_manager;
    }

}
