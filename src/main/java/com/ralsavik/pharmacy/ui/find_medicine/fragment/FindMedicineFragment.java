/*
 * Two-column category screen: the left list holds categories fetched from the server, and tapping
 * one moves a single highlight to it. The right grid holds a fixed sectioned list built locally in
 * processingLogic, not from the category data, and it does not change when the highlight moves.
 * Both adapters are created in processingLogic, and requestData's callback fills the left one.
 */
package com.ralsavik.pharmacy.ui.find_medicine.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseFragment;
import com.ralsavik.pharmacy.bean.Bean;
import com.ralsavik.pharmacy.bean.CaBean;
import com.ralsavik.pharmacy.bean.CategoryListBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.find_medicine.adapter.AdapterFindMedicineLeft;
import com.ralsavik.pharmacy.ui.find_medicine.adapter.AdapterFindMedicineRight;

import java.util.ArrayList;
import java.util.List;

public class FindMedicineFragment extends BaseFragment {

    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    private List<CategoryListBean.MedicineCategoryVoListBean> list = new ArrayList<>();
    private AdapterFindMedicineLeft adapter;
    private AdapterFindMedicineRight rightAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fragment_find_medicine;
    }

    @Override
    protected void processingLogic(Bundle savedInstanceState) {

        rvLeft.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AdapterFindMedicineLeft();
        rvLeft.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every flag is cleared and then the tapped one is set, so exactly one row is
                // chosen; notifyDataSetChanged redraws all rows because two of them may have
                // changed.
                List<CategoryListBean.MedicineCategoryVoListBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setChoose(false);
                }
                data.get(position).setChoose(true);
                adapter.notifyDataSetChanged();

            }
        });

        rvRight.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rightAdapter = new AdapterFindMedicineRight();
        rvRight.setAdapter(rightAdapter);

        // This local list shadows the list field. It holds six sections, each a "中药" header
        // followed by four items named after the section index, giving 30 entries; for example,
        // section 2 holds four items all named "中药2".
        List<CaBean> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            list.add(new CaBean(true, "中药"));
            for (int j = 0; j < 4; j++) {
                Bean b = new Bean();
                b.setName("中药" + i);
                list.add(new CaBean(b));
            }
        }
        rightAdapter.setNewData(list);
    }

    @Override
    protected void requestData() {
        // Asks for the first page of at most 50 categories; later pages are never requested here.
        LvRequestBody.BodyPage body = new LvRequestBody.BodyPage();
        body.setPage(1);
        body.setPageSize(50);
        HttpUtil.doPost(Constants.Url.CATEGORY_LIST,body,new HttpResponse(context, CategoryListBean.class) {
            @Override
            public void onResult(Object data) {
                CategoryListBean categoryListBean = (CategoryListBean) data;
                List<CategoryListBean.MedicineCategoryVoListBean> list = categoryListBean.getMedicineCategoryVoList();
                // The first category is preselected so the list opens highlighted; the isEmpty
                // check keeps get(0) from throwing on an empty reply.
                if (!list.isEmpty()) {
                    list.get(0).setChoose(true);
                }
                adapter.setNewData(list);
            }
        });
    }
}
