/*
 * Lets the user create a medicine item or edit one passed in the launching intent under the key
 * "data". requestData fetches OSS bucket info and two document file lists, and in edit mode fills
 * the form and records medicineInfoId. Gallery picks are uploaded through OssManager: banner
 * images use request 188 and the main image uses 189. Remote URLs go into banners or
 * medicineHeadUrl, while the adapter shows the local paths, so banners and the adapter data must
 * stay index-aligned. commit checks the fields in a fixed order, then posts to ADD_GOODS or
 * EDIT_GOODS depending on medicineInfoId, broadcasts RefreshGoodsListEvent and closes.
 */
package com.ralsavik.pharmacy.ui.goodsmanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.base.GridImageAdapter;
import com.ralsavik.pharmacy.bean.CategoryListBean;
import com.ralsavik.pharmacy.bean.FileTypeBean;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.OssBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshGoodsListEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.listener.OnItemClickListener;
import com.ralsavik.pharmacy.utils.ImageUtil;
import com.ralsavik.pharmacy.utils.OssManager;
import com.ralsavik.pharmacy.utils.Utils;
import com.ralsavik.pharmacy.weight.AddGoodsImgDialog;
import com.ralsavik.pharmacy.weight.ClearEditText;
import com.ralsavik.pharmacy.weight.SingleChooseListDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加或修改商品
 */
public class AddGoodsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save)
    TextView tvCommit;
    @BindView(R.id.view_status)
    RelativeLayout viewStatus;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;

    /**
     * Form inputs bound by ButterKnife; commit reads each one's trimmed text into the request
     * body.
     */
    @BindView(R.id.et_goods_name)
    ClearEditText etGoodsName;
    /**
     * Shows only the category name; tapping it opens the category picker, and the chosen id is
     * kept in medicineCategoryId.
     */
    @BindView(R.id.et_medicineCategoryId)
    TextView etMedicineCategoryId;

    /**
     * Sort number is sent on save but never validated, so it may go out as an empty string.
     */
    @BindView(R.id.et_sortNum)
    ClearEditText et_sortNum;
    @BindView(R.id.et_actPrice)
    ClearEditText et_actPrice;
    @BindView(R.id.et_markPrice)
    ClearEditText et_markPrice;
    @BindView(R.id.et_stock)
    ClearEditText et_stock;
    /**
     * Remark is optional: commit sends it without an emptiness check.
     */
    @BindView(R.id.et_remark)
    ClearEditText et_remark;
    @BindView(R.id.et_functionIndications)
    ClearEditText et_functionIndications;
    @BindView(R.id.et_usageDosage)
    ClearEditText et_usageDosage;
    @BindView(R.id.et_component)
    ClearEditText et_component;
    @BindView(R.id.et_specifications)
    ClearEditText et_specifications;
    @BindView(R.id.et_guaranteePeriod)
    ClearEditText et_guaranteePeriod;
    @BindView(R.id.et_medicinePacking)
    ClearEditText et_medicinePacking;
    @BindView(R.id.et_manufacturer)
    ClearEditText et_manufacturer;
    @BindView(R.id.et_approvalNumber)
    ClearEditText et_approvalNumber;

    /**
     * Tapping this opens a single-image picker with request code 189.
     */
    @BindView(R.id.iv_medicineHeadUrl)
    ImageView ivMedicineHeadUrl;
    /**
     * Shows the chosen approval document; tapping opens a chooser over approvalDocFiles.
     */
    @BindView(R.id.iv_pj)
    ImageView ivPj;
    /**
     * Shows the chosen quality-test document; tapping opens a chooser over qualityTestFiles.
     */
    @BindView(R.id.iv_zjd)
    ImageView ivZjd;

    /**
     * Horizontal strip of banner thumbnails driven by adapter.
     */
    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    /**
     * Holds LocalMedia entries used only for display; position i matches banners position i.
     */
    private GridImageAdapter adapter;
    private BaseQuickAdapter<CategoryListBean.MedicineCategoryVoListBean, BaseViewHolder> categoryAdapter;
    private SingleChooseListDialog categoryIdDialog;
    /**
     * Null until the OSS_PATH response arrives; upload refuses to run without it.
     */
    private OssBean.OssBucketInfoBean ossBucketInfo;

    /**
     * Remote banner URLs, kept in the same order as the adapter's entries so a delete by position
     * removes the matching pair.
     */
    private List<String> banners = new ArrayList<>();//商品图片地址
    /**
     * listName and listId are parallel lists filled by load; one picker index selects from both.
     */
    private List<String> listName = new ArrayList<>();
    private List<String> listId = new ArrayList<>();

    /**
     * qualityTestFiles and approvalDocFiles stay null until their MED_FILE_LIST responses arrive,
     * so zjd and pj check for null before use.
     */
    private List<FileTypeBean.MedicineFileVoListBean> qualityTestFiles;
    private List<FileTypeBean.MedicineFileVoListBean> approvalDocFiles;
    /**
     * Chosen document URLs; commit refuses to save while either is empty.
     */
    private String qualityTestUrl;
    private String approvalDocUrl;
    private String medicineHeadUrl;//商品主图
    private String medicineCategoryId;//商品分类id
    /**
     * Null in add mode; once set from the loaded item it selects EDIT_GOODS on save and stops
     * requestData from refilling the form.
     */
    private String medicineInfoId;//商品id

    @Override
    public int layoutID() {
        return R.layout.activity_add_goods;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {

        // Thumbnails scroll sideways rather than wrapping into a grid.
        rvImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new GridImageAdapter(context, onAddPicClickListener);
        rvImg.setAdapter(adapter);
        // The cap of 3 matches the gallery limit of 3 - banners.size() used when adding pictures.
        adapter.setSelectMax(3);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void onDeleteClick(int position) {
                // The same position is removed from both lists so display entries and remote URLs
                // stay paired; a full refresh follows.
                adapter.getData().remove(position);

                banners.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

    }

    @OnClick(R.id.tv_save)
    void commit() {
        // Checks run in this order and the first failure stops the save; each Utils.textEmpty call
        // gets the field and its own hint text, and a true result ends commit.
        if (TextUtils.isEmpty(medicineCategoryId)) {
            ToastUtils.showShort("请选择所属分类");
            return;
        }
        if (Utils.textEmpty(etGoodsName, etGoodsName.getHint().toString())) {
            return;
        }
        // The main image must have uploaded, or been loaded in edit mode, before saving.
        if (TextUtils.isEmpty(medicineHeadUrl)) {
            ToastUtils.showShort("请上传商品主图");
            return;
        }
        if (Utils.textEmpty(et_actPrice, et_actPrice.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(et_markPrice, et_markPrice.getHint().toString())) {
            return;
        }
        if (TextUtils.isEmpty(qualityTestUrl)) {
            ToastUtils.showShort("请选择质检单");
            return;
        }
        if (TextUtils.isEmpty(approvalDocUrl)) {
            ToastUtils.showShort("请选择批件");
            return;
        }
        if (Utils.textEmpty(et_stock, et_stock.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(et_functionIndications, et_functionIndications.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(et_usageDosage, et_usageDosage.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(et_component, et_component.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(et_specifications, et_specifications.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(et_guaranteePeriod, et_guaranteePeriod.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(et_medicinePacking, et_medicinePacking.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(et_manufacturer, et_manufacturer.getHint().toString())) {
            return;
        }
        if (Utils.textEmpty(et_approvalNumber, et_approvalNumber.getHint().toString())) {
            return;
        }


        // The body is built only after every check has passed.
        RequestBodyD.AddGoodsBody body = new RequestBodyD.AddGoodsBody();
        // qualityTestUrl and approvalDocUrl hold file URLs picked in the dialogs or loaded from the item.
        body.setQualityTestUrl(qualityTestUrl);
        body.setApprovalDocUrl(approvalDocUrl);
        body.setSortNum(et_sortNum.getText().toString().trim());
        body.setMedicineCategoryId(medicineCategoryId);
        body.setMedicineName(etGoodsName.getText().toString().trim());


        body.setMedicineHeadUrl(medicineHeadUrl);
        body.setActPrice(et_actPrice.getText().toString().trim());
        body.setMarkPrice(et_markPrice.getText().toString().trim());
        body.setStockNum(et_stock.getText().toString().trim());

        body.setRemark(et_remark.getText().toString().trim());
        body.setFunctionIndications(et_functionIndications.getText().toString().trim());
        body.setUsageDosage(et_usageDosage.getText().toString().trim());
        body.setComponent(et_component.getText().toString().trim());
        body.setSpecifications(et_specifications.getText().toString().trim());
        body.setGuaranteePeriod(et_guaranteePeriod.getText().toString().trim());
        // The guarantee period text is sent twice, as guaranteePeriod and as termOfValidity.
        body.setTermOfValidity(et_guaranteePeriod.getText().toString().trim());
        body.setMedicinePacking(et_medicinePacking.getText().toString().trim());
        body.setManufacturer(et_manufacturer.getText().toString().trim());
        body.setApprovalNumber(et_approvalNumber.getText().toString().trim());


        //多个图片地址用 ; 分割
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < banners.size(); i++) {
            sb.append(banners.get(i));
            sb.append(";");
        }
        // Drops the trailing separator: banners ["u1","u2"] gives "u1;u2;" and then "u1;u2". With
        // no banners the loop appends nothing, so an empty string is sent.
        body.setBannerPicUrlList(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");

        // An empty id means a new item; otherwise the id is attached and the edit endpoint is
        // used.
        if (TextUtils.isEmpty(medicineInfoId)) {
            HttpUtil.doPost(Constants.Url.ADD_GOODS, body, new HttpResponse(context) {
                @Override
                public void onResult(Object result) {
                    // The refresh event is posted before finishing so any subscriber can reload
                    // the goods list.
                    EventBus.getDefault().post(new RefreshGoodsListEvent());
                    AddGoodsActivity.this.finish();
                }
            });
        } else {
            body.setMedicineInfoId(medicineInfoId);
            HttpUtil.doPost(Constants.Url.EDIT_GOODS, body, new HttpResponse(context) {
                @Override
                public void onResult(Object result) {
                    EventBus.getDefault().post(new RefreshGoodsListEvent());
                    AddGoodsActivity.this.finish();
                }
            });
        }


    }


    @Override
    protected void requestData() {
        // Three independent requests are issued here, and their responses may arrive in any order;
        // upload also calls this method when bucket info is missing.
        LvRequestBody.BodyPath path = new LvRequestBody.BodyPath();
        // Bucket info is requested for the "sysUser/" path.
        path.setOssPath("sysUser/");
        HttpUtil.doPost(Constants.Url.OSS_PATH, path, new HttpResponse(this, OssBean.class) {
            @Override
            public void onResult(Object object) {
                OssBean bean = (OssBean) object;
                ossBucketInfo = bean.getOssBucketInfo();
            }
        });

        LvRequestBody.BodyFileType qualityTestBody = new LvRequestBody.BodyFileType();
        // File type "0" fills qualityTestFiles; only page 1 is requested, so later pages are never
        // offered.
        qualityTestBody.setFileType("0");
        qualityTestBody.setPage(1);
        HttpUtil.doPost(Constants.Url.MED_FILE_LIST, qualityTestBody, new HttpResponse(this, FileTypeBean.class) {
            @Override
            public void onResult(Object object) {
                FileTypeBean bean = (FileTypeBean) object;
                qualityTestFiles = bean.getMedicineFileVoList();
            }
        });

        LvRequestBody.BodyFileType approvalDocBody = new LvRequestBody.BodyFileType();
        // File type "1" fills approvalDocFiles, again from page 1 only.
        approvalDocBody.setFileType("1");
        approvalDocBody.setPage(1);
        HttpUtil.doPost(Constants.Url.MED_FILE_LIST, approvalDocBody, new HttpResponse(this, FileTypeBean.class) {
            @Override
            public void onResult(Object object) {
                FileTypeBean bean = (FileTypeBean) object;
                approvalDocFiles = bean.getMedicineFileVoList();
            }
        });

        // Once an item is loaded for editing, a later run (from upload) only refetches the lists
        // above and keeps the user's edits.
        if (medicineInfoId != null) {
            return;
        }
        // Add-mode title and button text are set first, then replaced if an item was passed in.
        setTitle("添加商品");
        tvCommit.setText("保存");
        MedicaineBean bean = (MedicaineBean) getIntent().getSerializableExtra("data");
        if (bean == null) {
            return;
        }
        setTitle("修改商品");
        tvCommit.setText("修改");

        // Document URLs are taken only when non-empty, so a missing one still blocks saving until
        // the user picks a file.
        if (!TextUtils.isEmpty(bean.getQualityTestUrl())) {
            qualityTestUrl = bean.getQualityTestUrl();
            ImageUtil.loadNormalImage(this, bean.getQualityTestUrl(), ivZjd);
        }
        if (!TextUtils.isEmpty(bean.getApprovalDocUrl())) {
            approvalDocUrl = bean.getApprovalDocUrl();
            ImageUtil.loadNormalImage(this, bean.getApprovalDocUrl(), ivPj);
        }
        // Setting the id here also switches later requestData runs into refetch-only mode.
        medicineInfoId = bean.getMedicineInfoId();//商品id
        et_sortNum.setText(bean.getSortNum());
        medicineCategoryId = bean.getMedicineCategoryId();//商品分类id
        etMedicineCategoryId.setText(bean.getCategoryName());
        etGoodsName.setText(bean.getMedicineName());

        String headUrl = bean.getMedicineHeadUrl();
        // Everything from the last '?' onward is dropped, so "a.jpg?x=1" becomes "a.jpg"; a URL
        // without '?' is kept whole. Only this bare URL is submitted on save.
        medicineHeadUrl = headUrl.lastIndexOf("?") < 0 ? headUrl : headUrl.substring(0, headUrl.lastIndexOf("?"));
        ImageUtil.loadRound(context, medicineHeadUrl, ivMedicineHeadUrl, 8);


        et_actPrice.setText(bean.getActPrice());
        et_markPrice.setText(bean.getMarkPrice());
        et_stock.setText(bean.getStockNum());
        et_functionIndications.setText(bean.getFunctionIndications());
        et_usageDosage.setText(bean.getUsageDosage());
        et_component.setText(bean.getComponent());
        et_specifications.setText(bean.getSpecifications());
        et_guaranteePeriod.setText(bean.getGuaranteePeriod());
        et_medicinePacking.setText(bean.getMedicinePacking());
        et_manufacturer.setText(bean.getManufacturer());
        et_approvalNumber.setText(bean.getApprovalNumber());


        String bannerUrls = bean.getBannerPicUrlList();
        // Banner URLs arrive joined by ';', and an empty value means no banners. Each part is cut
        // at its last '?' in the same way as the main image, then both lists are rebuilt from the
        // result.
        String[] split = TextUtils.isEmpty(bannerUrls) ? new String[0] : bannerUrls.split(";");
        for (int i = 0; i < split.length; i++) {
            split[i] = split[i].lastIndexOf("?") < 0 ? split[i] : split[i].substring(0, split[i].lastIndexOf("?"));
        }
        // Wrapped in a new ArrayList because Arrays.asList is fixed-size, and banners must support
        // add and remove later. Example: "a.jpg?x=1;b.jpg" becomes ["a.jpg","b.jpg"]; a trailing
        // ';' adds no empty entry because split drops trailing empty strings.
        banners = new ArrayList<>(Arrays.asList(split));

        // Loaded banners are displayed from their remote URLs, while fresh uploads are displayed
        // from local paths.
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < banners.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(banners.get(i));
            selectList.add(localMedia);
        }
        // Replaces any adapter data with the loaded list, one entry per banners element.
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();


    }

    @OnClick(R.id.et_medicineCategoryId)
    void category() {
        // The category list is fetched again on every tap.
        load();
    }

    /**
     * Opens a multi-select gallery with request 188. For example, with 1 banner already present,
     * up to 2 more can be picked.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            //商品图
            PictureSelector.create(AddGoodsActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3 - banners.size())
                    .minSelectNum(1)
                    .imageSpanCount(3)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(true)
                    .compress(true)
                    .isZoomAnim(true)
                    .synOrAsy(true)
                    .minimumCompressSize(100)
                    .forResult(188);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 means banner images and 189 means the main image; any other request code is ignored,
        // and an empty selection uploads nothing.
        if (requestCode == 188 || requestCode == 189) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            //图片上传至OSS
            if (selectList.size() > 0) {
                upload(selectList, requestCode);
            }
        }
    }


    @OnClick(R.id.iv_medicineHeadUrl)
    void medicineHead() {
        // Single-select gallery for the main image, returned under request code 189.
        PictureSelector.create(AddGoodsActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .isZoomAnim(true)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(189);
    }

    /**
     * Uploads each picked file's compressed path, passing the file's index as it goes, and routes
     * every successful result by requestCode.
     */
    private void upload(final List<LocalMedia> selectList, final int requestCode) {

        // Without bucket info nothing is uploaded and this selection is lost; requestData
        // refetches it.
        if (ossBucketInfo == null) {
            requestData();
            return;
        }

        for (int i = 0; i < selectList.size(); i++) {
            OssManager.getInstance().upload(ossBucketInfo, i, selectList.get(i).getCompressPath(), new OssManager.OnUploadListener() {
                @Override
                public void onSuccess(int i, String remoteUrl, String localUrl) {
                    LogUtils.e(i, remoteUrl, localUrl);
                    // requestCode is captured from onActivityResult and decides where each
                    // uploaded URL is stored.
                    switch (requestCode) {
                        case 188:
                            // The remote URL and the local display entry are appended together so
                            // banners and the adapter keep matching positions.
                            banners.add(remoteUrl);//线上地址
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(localUrl);
                            adapter.getData().add(localMedia);//本地地址（图片显示）
                            adapter.notifyDataSetChanged();
                            break;
                        case 189:
                            // A later successful upload overwrites the earlier main image URL.
                            medicineHeadUrl = remoteUrl;//商品主图线上地址
                            ImageUtil.loadRound(context, localUrl, ivMedicineHeadUrl, 8);//商品主图本地地址
                            break;
                    }
                }

                @Override
                public void onFailure(int errCode) {
                    // On failure only a toast is shown; the file is not added to any list.
                    ToastUtils.showShort("上传失败");
                }
            });

        }

    }


    /**
     * 选项选择器
     */
    private void show(List<String> list) {
        // Single-level picker: options1 is the position within the list passed in, which is
        // listName, so it also indexes listId.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                medicineCategoryId = listId.get(options1);
                etMedicineCategoryId.setText(listName.get(options1));
            }
        }).build();

        pvOptions.setPicker(list);//一级选择器
        pvOptions.setTitleText("选择商品分类");
        pvOptions.show();
    }


    /**
     * Requests page 1 with page size 50, so only the first 50 categories can be chosen.
     */
    private void load() {
        RequestBodyD.MedicineBody body = new RequestBodyD.MedicineBody();
        body.setPageSize(50);
        body.setPage(1);
        HttpUtil.doPost(Constants.Url.CATEGORY_LIST, body, new HttpResponse(context, CategoryListBean.class) {
            @Override
            public void onResult(Object object) {
                // Both lists are cleared before filling so repeated taps do not duplicate entries.
                listName.clear();
                listId.clear();

                CategoryListBean categoryListBean = (CategoryListBean) object;
                List<CategoryListBean.MedicineCategoryVoListBean> list = categoryListBean.getMedicineCategoryVoList();
                // With no categories returned, no picker opens and both lists stay empty.
                if (list.size() <= 0) {
                    return;
                }

                for (int i = 0; i < list.size(); i++) {
                    listName.add(list.get(i).getCategoryName());
                    listId.add(list.get(i).getMedicineCategoryId());
                }
                AddGoodsActivity.this.show(listName);
            }
        });
    }


    @OnClick(R.id.iv_zjd)
    void zjd() {
        // Also catches the case where the file list response has not yet arrived.
        if (qualityTestFiles == null || qualityTestFiles.size() == 0) {
            ToastUtils.showShort("暂无质检单");
            return;
        }
        new AddGoodsImgDialog(this, qualityTestFiles) {
            @Override
            public void onSureClick(FileTypeBean.MedicineFileVoListBean bean) {

                // The chosen file's URL replaces any earlier choice and becomes what commit sends.
                qualityTestUrl = bean.getFileUrl();
                ImageUtil.loadNormalImage(AddGoodsActivity.this, bean.getFileUrl(), ivZjd);
            }
        }.show();
    }

    @OnClick(R.id.iv_pj)
    void pj() {
        // Same guard as zjd, applied to the approval document list.
        if (approvalDocFiles == null || approvalDocFiles.size() == 0) {
            ToastUtils.showShort("暂无批件");
            return;
        }
        new AddGoodsImgDialog(this, approvalDocFiles) {
            @Override
            public void onSureClick(FileTypeBean.MedicineFileVoListBean bean) {
                approvalDocUrl = bean.getFileUrl();
                ImageUtil.loadNormalImage(AddGoodsActivity.this, bean.getFileUrl(), ivPj);
            }
        }.show();
    }
}
