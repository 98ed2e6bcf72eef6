/*
 * Lets the user create a new delivery address or edit one passed in as the serializable "bean"
 * extra. processingLogic chooses the mode and fills the form when editing. select opens a region
 * picker and keeps the chosen province, city and area in fields. commit checks the form and posts
 * either an add or an update request, closing the screen when the server answers with success.
 * When editing, each region level with no new pick keeps the id from the original bean.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.AddressListBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.RegionBean;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.PickerViewUtils;
import com.ralsavik.pharmacy.utils.Utils;

/**
 * 新增、编辑地址
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;

    /**
     * The address being edited; null means create mode. It is read once in processingLogic and
     * decides which request commit sends.
     */
    private AddressListBean.UserReceiveAddressVoListBean bean;

    /**
     * Flipped only by choose and kept equal to the selected state of ivChoose.
     */
    private boolean isChoose = false;

    /**
     * Last region picked in select. All three stay null until the picker reports a choice, and are
     * then set together.
     */
    private RegionBean.RegionVoListBeanXX province;
    private RegionBean.RegionVoListBeanXX.RegionVoListBeanX city;
    private RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean area;

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        bean = (AddressListBean.UserReceiveAddressVoListBean) getIntent().getSerializableExtra("bean");
        setTitle(bean == null ? "新建地址" : "编辑地址");
        setCommit("保存");
        if (bean != null) {
            etName.setText(bean.getReceiverName());
            etPhone.setText(bean.getReceiverPhone());
            // Prefilled names are joined with no separator, while a newly picked region is shown
            // joined by dashes.
            tvSelect.setText(bean.getReceiverProvinceName() + bean.getReceiverCityName() + bean.getReceiverAreaName());
            etAddress.setText(bean.getReceiverAddress());
        }
    }

    @Override
    public int layoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void requestData() {

    }

    @OnClick(R.id.tv_select)
    void select() {
        // Hides the soft keyboard so it does not cover the picker.
        Utils.hideKeyboard(tvSelect);
        PickerViewUtils.setPicker(context, new PickerViewUtils.OnRegionSelectListener() {
            @Override
            public void region(RegionBean.RegionVoListBeanXX province, RegionBean.RegionVoListBeanXX.RegionVoListBeanX city, RegionBean.RegionVoListBeanXX.RegionVoListBeanX.RegionVoListBean area) {
                // Names A, B and C are shown as A-B-C; the three objects are kept so commit can
                // send their region ids.
                tvSelect.setText(province.getName() + "-" + city.getName() + "-" + area.getName());
                AddAddressActivity.this.province = province;
                AddAddressActivity.this.city = city;
                AddAddressActivity.this.area = area;
            }
        });
    }

    @OnClick(R.id.tv_commit)
    void commit() {
        // Checks run in order, and the first failure shows its toast and returns, so no request
        // goes out until every field passes.
        String name = etName.getText().toString().trim();
        String mobile = etPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String region = tvSelect.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // Only length and the first character are checked: 13800000000 passes, while 1380000000
        // (10 digits) and 23800000000 fail.
        if (mobile.length() != 11 || !mobile.startsWith("1")) {
            ToastUtils.showShort("请输入正确手机号");
            return;
        }
        // A label that still shows its prompt text means no region was picked.
        if (TextUtils.isEmpty(region) || region.equals("请选择地区")) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }

        // Create mode sends the ids of the picked region directly.
        if (bean == null) {
            LvRequestBody.BodyAddress body = new LvRequestBody.BodyAddress();
            body.setReceiverName(name);
            body.setReceiverPhone(mobile);
            body.setReceiverProvince(province.getRegionId());
            body.setReceiverCity(city.getRegionId());
            body.setReceiverArea(area.getRegionId());
            body.setReceiverAddress(address);
            HttpUtil.doPost(Constants.Url.ADD_ADDRESS, body, new HttpResponse(AddAddressActivity.this) {
                @Override
                public void onResult(Object data) {
                    ToastUtils.showShort("添加成功");
                    finish();
                }
            });
        } else {
            LvRequestBody.BodyAddress body = new LvRequestBody.BodyAddress();
            body.setReceiverName(name);
            body.setReceiverPhone(mobile);
            // Edit mode decides each level separately, using the new pick if there is one and
            // otherwise the original bean's id.
            if (province == null) {
                body.setReceiverProvince(bean.getReceiverProvince());
            } else {
                body.setReceiverProvince(province.getRegionId());
            }
            if (city == null) {
                body.setReceiverCity(bean.getReceiverCity());
            } else {
                body.setReceiverCity(city.getRegionId());
            }
            if (area == null) {
                body.setReceiverArea(bean.getReceiverArea());
            } else {
                body.setReceiverArea(area.getRegionId());
            }
            body.setReceiverAddress(address);
            // This id tells the server which stored address the update replaces.
            body.setUserReceiveAddressId(bean.getUserReceiveAddressId());
            HttpUtil.doPost(Constants.Url.UPDATE_ADDRESS, body, new HttpResponse(AddAddressActivity.this) {
                @Override
                public void onResult(Object data) {
                    ToastUtils.showShort("修改成功");
                    finish();
                }
            });
        }
    }

    @OnClick(R.id.iv_choose)
    void choose() {
        // Flips the icon's selected state and the flag together, so the two stay in step.
        if (isChoose) {
            ivChoose.setSelected(false);
            isChoose = false;
        } else {
            ivChoose.setSelected(true);
            isChoose = true;
        }
    }
}
