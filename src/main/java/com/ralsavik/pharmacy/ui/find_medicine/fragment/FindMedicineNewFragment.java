/*
 * Medicine browsing screen: a category list on the left filters a paged medicine list on the
 * right, which can also be narrowed by the search text and ordered by the sort tabs. requestData
 * loads the categories, puts a chosen "全部" entry with an empty id first, and then calls load() for
 * the first page. Category taps, the search key or button, sort taps and pull-to-refresh all
 * update the shared filter fields and call load(), which restarts at page 1 and replaces the list.
 * Scrolling to the end requests the next page with the same fields and appends it. Row taps open
 * the goods details, and the add button opens a specification dialog.
 */
package com.ralsavik.pharmacy.ui.find_medicine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.bean.CategoryListBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.MedicineInfoBean;
import com.ralsavik.pharmacy.bean.MedicineInfoListBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.find_medicine.adapter.AdapterFindMedicineLeft;
import com.ralsavik.pharmacy.ui.find_medicine.adapter.AdapterFindMedicineRightNew;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.ralsavik.pharmacy.weight.SpecificationDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class FindMedicineNewFragment extends BaseFragment {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.sm)
    SmartRefreshLayout sm;
    @BindView(R.id.tv_sort_zh)
    TextView tvSortZh;
    @BindView(R.id.tv_sort_price)
    TextView tvSortPrice;
    @BindView(R.id.tv_sort_xl)
    TextView tvSortXl;
    @BindView(R.id.img_icon)
    ImageView imgIcon;

    private AdapterFindMedicineLeft adapter;
    private AdapterFindMedicineRightNew rightNew;
    /**
     * Category filter sent by load() and load-more; the empty value matches the "全部" entry that
     * requestData puts first.
     */
    private String medicineCategoryId = "";
    /**
     * Last page requested: load() sets it to 1, each load-more increments it before sending, and a
     * failed load-more decrements it back.
     */
    private int page = 1;
    private int pageSize = 20;//每页条数
    /**
     * Empty means the combined order, which is why tv_sort_zh starts selected.
     */
    private String sortColumn = "";
    @Override
    protected int layoutId() {
        return R.layout.fragment_find_medicine;
    }
    /**
     * Nothing in this class clears it once set, so every later load, whatever its trigger, also
     * sends "2".
     */
    private String fromSources = "";//搜索时设为"2"，为空时不传
    @Override
    protected void processingLogic(Bundle savedInstanceState) {
        tvSortZh.setSelected(true);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; for any other action, returning
                // false lets the EditText handle it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fromSources = "2";
                    load();
                    return true;
                }
                return false;
            }
        });

        rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AdapterFindMedicineLeft();
        rvLeft.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: all flags are cleared and the tapped row is set. The id is
                // stored before load() because load() reads it into the request; the search text
                // and sort order are kept, so the new category is queried with them.
                List<CategoryListBean.MedicineCategoryVoListBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChoose(false);
                }
                CategoryListBean.MedicineCategoryVoListBean b = data.get(position);
                b.setChoose(true);
                medicineCategoryId = b.getMedicineCategoryId();
                adapter.notifyDataSetChanged();
                load();
            }
        });

        // Pull-to-refresh reloads page 1 with the current filters, and load()'s responseEnd stops
        // the spinner.
        sm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                load();
            }
        });


        rvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        rightNew = new AdapterFindMedicineRightNew();
        rvRight.setAdapter(rightNew);

        // The adapter shows this view whenever its data is empty, for example when a search
        // returns no medicines.
        rightNew.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_default, null));

        rightNew.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
                // Pre-increment: after load() sets 1, the first load-more asks for page 2. The
                // body repeats load()'s source, category, name and sort so later pages follow the
                // same filter.
                body.setPage(++page);
                if(!TextUtils.isEmpty(fromSources)){
                    body.setFromSources(fromSources);
                }
                body.setPageSize(pageSize);
                body.setMedicineCategoryId(medicineCategoryId);
                body.setMedicineName(etSearch.getText().toString().trim());
                body.setSortColumn(sortColumn);
                HttpUtil.doPost(Constants.Url.MEDICINE_LIST,body,new HttpResponse(context, MedicineInfoListBean.class) {
                    @Override
                    public void onResult(Object data) {
                        MedicineInfoListBean bean = (MedicineInfoListBean) data;
                        List<MedicaineBean> list = bean.getMedicineInfoVoList();
                        rightNew.addData(list);
                        // A non-empty page re-arms load-more and an empty one ends it, so paging
                        // stops only on an empty reply, not on a short page. With 45 matches and
                        // pageSize 20, pages 2 and 3 bring 20 and 5 rows, and page 4 comes back
                        // empty and ends paging.
                        if (list.size() > 0){
                            rightNew.loadMoreComplete();
                        }else {
                            rightNew.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        super.onError(code, msg);
                        // The failed page is asked for again when the user retries.
                        page--;
                        // The null check comes after the decrement, so page is restored even when
                        // there is no adapter to update.
                        if (rightNew == null){
                            return;
                        }
                        rightNew.loadMoreFail();
                    }
                });
            }
        }, rvRight);

        rightNew.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedicaineBean medicaineBean = rightNew.getData().get(position);

                // The detail page is opened with the medicine id alone.
                IntentManager.goGoodsDetails(getActivity(),medicaineBean.getMedicineInfoId());

            }
        });

        rightNew.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the name, image, price, stock, approval number and id are copied into a
                // MedicineInfoVoBean, the type SpecificationDialog takes; the flag text is set
                // before show().
                MedicaineBean bean = rightNew.getData().get(position);

                MedicineInfoBean.MedicineInfoVoBean b = new MedicineInfoBean.MedicineInfoVoBean();
                b.setMedicineName(bean.getMedicineName());
                b.setMedicineHeadUrl(bean.getMedicineHeadUrl());
                b.setActPrice(bean.getActPrice());
                b.setStockNum(bean.getStockNum());
                b.setApprovalNumber(bean.getApprovalNumber());
                b.setMedicineInfoId(bean.getMedicineInfoId());
                SpecificationDialog dialog = new SpecificationDialog(context,b);
                dialog.setFlag("加入购物车");
                dialog.show();
            }
        });
    }


    @Override
    protected void requestData() {
        // Only the first page of at most 50 categories is fetched, so any categories beyond that
        // never appear in the left list.
        LvRequestBody.BodyPage body = new LvRequestBody.BodyPage();
        body.setPage(1);
        body.setPageSize(50);
        HttpUtil.doPost(Constants.Url.CATEGORY_LIST,body,new HttpResponse(context, CategoryListBean.class) {
            @Override
            public void onResult(Object data) {
                CategoryListBean categoryListBean = (CategoryListBean) data;
                List<CategoryListBean.MedicineCategoryVoListBean> list = categoryListBean.getMedicineCategoryVoList();


                // A "全部" entry with an empty id is inserted at index 0 and chosen, matching the
                // initial empty medicineCategoryId, so the first load() sends no category id. The
                // server's entries keep their order after it.
                CategoryListBean.MedicineCategoryVoListBean b = new CategoryListBean.MedicineCategoryVoListBean();
                b.setCategoryName("全部");
                b.setMedicineCategoryId("");
                b.setChoose(true);
                list.add(0, b);

                adapter.setNewData(list);
                // The first medicine request is made from this callback, once the categories have
                // arrived.
                load();
            }
        });
    }

    //加载右侧数据。
    private void load(){
        RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
        // Resetting page makes the next load-more ask for page 2 after any filter change, for
        // example dropping from page 4 back to 1.
        page = 1;
        body.setPage(1);
        // fromSources is sent only when set, so the field is left out of every request until the
        // first search.
        if(!TextUtils.isEmpty(fromSources)){
            body.setFromSources(fromSources);
        }
        body.setMedicineCategoryId(medicineCategoryId);
        body.setPageSize(pageSize);
        // The trimmed search text is sent with every load, including those started by category and
        // sort changes.
        body.setMedicineName(etSearch.getText().toString().trim());
        body.setSortColumn(sortColumn);
        HttpUtil.doPost(Constants.Url.MEDICINE_LIST,body,new HttpResponse(context, MedicineInfoListBean.class) {
            @Override
            public void onResult(Object data) {
                MedicineInfoListBean bean = (MedicineInfoListBean) data;
                List<MedicaineBean> list = bean.getMedicineInfoVoList();
                // Replaces the whole list, so rows from earlier pages or the previous filter are
                // dropped.
                rightNew.setNewData(list);
            }

            @Override
            public void responseEnd() {
                super.responseEnd();
                sm.finishRefresh();
            }
        });
    }



    //sortColumn：空为综合，"0"/"1"按销量切换，"2"/"3"按价格切换
    @OnClick(R.id.tv_sort_zh)
    public void onTvSortZhClicked() {
        // Combined order: only tv_sort_zh is selected, sortColumn is cleared and the icon goes
        // back to qh.
        tvSortZh.setSelected(true);
        tvSortXl.setSelected(false);
        tvSortPrice.setSelected(false);
        sortColumn = "";
        imgIcon.setImageResource(R.mipmap.qh);
        load();
    }

    @OnClick(R.id.tv_sort_price)
    public void onTvSortPriceClicked() {
        tvSortZh.setSelected(false);
        tvSortXl.setSelected(false);
        tvSortPrice.setSelected(true);
        // Price toggles between "3" and "2": the first tap, or a tap coming from another order,
        // gives "3", and the next gives "2", so the sequence runs "", "3", "2", "3". imgIcon is
        // left unchanged here.
        if (sortColumn.equals("3")){
            sortColumn = "2";
        }else {
            sortColumn = "3";
        }

        load();
    }

    @OnClick(R.id.tv_sort_xl)
    public void onTvSortXlClicked() {
        tvSortZh.setSelected(false);
        tvSortXl.setSelected(true);
        tvSortPrice.setSelected(false);
        // Sales toggles between "1" and "0": from any value but "1" it becomes "1" with icon sb,
        // and from "1" it becomes "0" with icon xb. So after price order "2", a tap here gives
        // "1".
        if (sortColumn.equals("1")){
            sortColumn = "0";
            imgIcon.setImageResource(R.mipmap.xb);
        }else {
            imgIcon.setImageResource(R.mipmap.sb);
            sortColumn = "1";
        }
        load();
    }


    @OnClick(R.id.img_search)
    void imgSearch(){
        // Same as the keyboard search action: marks the request as a search and reloads page 1.
        fromSources = "2";
        load();
    }

}
