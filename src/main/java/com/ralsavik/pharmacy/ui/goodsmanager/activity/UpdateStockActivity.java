/*
 * Screen for changing one medicine's stock count. It shows the name and current stock taken from
 * Intent extras. On Save it posts the medicine id and the typed count to UPDATE_STOCK. It closes
 * itself only when the server answers with success.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.Utils;

/**
 * 修改库存
 */
public class UpdateStockActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_stock)
    EditText etStock;

    /**
     * Read once from the "id" extra and sent back unchanged with every save.
     */
    private String medicineInfoId;

    @Override
    public int layoutID() {
        return R.layout.activity_update_stock;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("修改库存");
        setCommit("保存");
        // 三个参数都是 String（IntentManager.goUpdateStockActivity）
        medicineInfoId = getIntent().getStringExtra("id");
        tvName.setText(getIntent().getStringExtra("name"));
        etStock.setText(getIntent().getStringExtra("stock"));
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.tv_commit)
    void commit() {
        // When Utils.textEmpty reports the stock field empty, the save stops and nothing is
        // posted; the field's hint is passed as the second argument.
        if (Utils.textEmpty(etStock, etStock.getHint().toString())) {
            return;
        }
        UpdateStockBody body = new UpdateStockBody();
        body.setMedicineInfoId(medicineInfoId);
        // Sent as trimmed text, so " 12 " goes out as "12"; this screen does not parse the text as
        // a number.
        body.setStockNum(etStock.getText().toString().trim());
        // Only onResult is overridden, so when the request fails the page stays open with the
        // typed value.
        HttpUtil.doPost(Constants.Url.UPDATE_STOCK, body, new HttpResponse(context) {
            @Override
            public void onResult(Object object) {
                ToastUtils.showShort("修改成功");
                // 库存列表在 onResume 里重新加载
                finish();
            }
        });
    }

    /**
     * 修改库存请求体 {medicineInfoId, stockNum}
     */
    public static class UpdateStockBody {
        /**
         * Both values are Strings, passed through from the Intent extra and the edit box
         * respectively.
         */
        private String medicineInfoId;
        private String stockNum;

        public String getMedicineInfoId() {
            return medicineInfoId;
        }

        public void setMedicineInfoId(String medicineInfoId) {
            this.medicineInfoId = medicineInfoId;
        }

        public String getStockNum() {
            return stockNum;
        }

        public void setStockNum(String stockNum) {
            this.stockNum = stockNum;
        }
    }
}
