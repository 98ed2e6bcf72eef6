/*
 * Lets the user type a medicine keyword and shows the recent search history fetched from the
 * server. The keyboard's search action, the search button and a tap on a history row all open the
 * goods list through IntentManager. History is reloaded in every onResume, so it reflects searches
 * made from the next screen. Clearing asks the server to drop the history and then empties the
 * list. SearchHisBean is the reply shape of the history request and SearchHisAdapter draws its
 * rows; HistoryListActivity reuses both.
 */
package com.ralsavik.pharmacy.ui.healthmall.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.IntentManager;

import java.util.List;

/**
 * 搜索药品：输入关键字 + 搜索历史（历史由服务端在搜索时记录）
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    /**
     * Shared by the row click handler, loadHistory and clean, which all read or replace its data.
     */
    private SearchHisAdapter adapter;

    @Override
    public int layoutID() {
        return R.layout.activity_search;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action starts a search. Returning false leaves the action
                // unconsumed, so the keyboard still handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                return false;
            }
        });
        rvHistory.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SearchHisAdapter();
        rvHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row through the activity's field; it is the same adapter the listener
                // was registered on.
                String content = SearchActivity.this.adapter.getData().get(position).getSearchContext();
                // Puts the chosen keyword in the box so it is still shown when the user comes
                // back.
                editSearch.setText(content);
                IntentManager.goSearchGoodsListActivity(context, content);
            }
        });
    }

    /**
     * 每次回到本页都重新取历史，刚搜过的关键字会出现在列表里
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadHistory();
    }

    /**
     * Left empty because the history is loaded in onResume instead.
     */
    @Override
    protected void requestData() {

    }

    private void loadHistory() {
        // Asks for only the first page of at most 20 entries; the full paged list is in
        // HistoryListActivity.
        LvRequestBody.BodyPage body = new LvRequestBody.BodyPage();
        body.setPage(1);
        body.setPageSize(20);
        HttpUtil.doPost(Constants.Url.SEARCH_LIST, body, new HttpResponse(context, SearchHisBean.class) {
            @Override
            public void onResult(Object object) {
                SearchHisBean bean = (SearchHisBean) object;
                adapter.setNewData(bean.getMedicineSearchHisVoList());
            }
        });
    }

    @OnClick(R.id.tv_search)
    void search() {
        // Sends the box text exactly as typed, including an empty string; nothing is trimmed or
        // checked.
        IntentManager.goSearchGoodsListActivity(context, editSearch.getText().toString());
    }

    @OnClick(R.id.tv_clean)
    void clean() {
        //清除搜索历史
        HttpUtil.doPost(Constants.Url.SEARCH_CLEAN, new LvRequestBody.EmptyBody(), new HttpResponse(context) {
            @Override
            public void onResult(Object object) {
                // Runs only in onResult, so the rows are removed only after a successful reply.
                // Passing null makes the adapter show an empty list.
                adapter.setNewData(null);
            }
        });
    }

    /**
     * 搜索历史（SEARCH_LIST 的返回）
     */
    public static class SearchHisBean {
        private String msg;
        private String retcode;
        /**
         * One entry per stored keyword. searchContext is both the shown text and the text searched
         * again on tap.
         */
        private List<MedicineSearchHisVoListBean> medicineSearchHisVoList;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getRetcode() {
            return retcode;
        }

        public void setRetcode(String retcode) {
            this.retcode = retcode;
        }

        public List<MedicineSearchHisVoListBean> getMedicineSearchHisVoList() {
            return medicineSearchHisVoList;
        }

        public void setMedicineSearchHisVoList(List<MedicineSearchHisVoListBean> medicineSearchHisVoList) {
            this.medicineSearchHisVoList = medicineSearchHisVoList;
        }

        /**
         * One history row. All values are kept as the strings the server sent.
         */
        public static class MedicineSearchHisVoListBean {
            private String medicineSearchHisId;
            private String searchContext;
            private String createTime;

            public String getMedicineSearchHisId() {
                return medicineSearchHisId;
            }

            public void setMedicineSearchHisId(String medicineSearchHisId) {
                this.medicineSearchHisId = medicineSearchHisId;
            }

            public String getSearchContext() {
                return searchContext;
            }

            public void setSearchContext(String searchContext) {
                this.searchContext = searchContext;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }

    /**
     * 搜索历史列表（也用于 HistoryListActivity）
     */
    public static class SearchHisAdapter extends BaseQuickAdapter<SearchHisBean.MedicineSearchHisVoListBean, BaseViewHolder> {
        public SearchHisAdapter() {
            // Each row uses the item_search_history layout.
            super(R.layout.item_search_history);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SearchHisBean.MedicineSearchHisVoListBean item) {
            // Shows the keyword and its time exactly as received, with no formatting.
            helper.setText(R.id.tv_content, item.getSearchContext());
            helper.setText(R.id.tv_time, item.getCreateTime());
        }
    }
}
