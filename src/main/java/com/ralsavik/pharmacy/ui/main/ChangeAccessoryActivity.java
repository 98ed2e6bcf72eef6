/*
 * Lets the user change the expiry dates and replace the license images of medicine file entries
 * passed in the intent, which are shown two per row, and then submit the changed entries. Tapping
 * a row's date opens a year, month and day picker, and tapping its image opens a single-image
 * gallery pick. The picked image is uploaded with bucket info fetched at start, and the returned
 * URL is written into the row. The tap handler, the picker callback, the upload callback and the
 * commit button all share index and indexs. After a successful submit the list is reloaded from
 * the server and the set of changed rows is cleared.
 */
package com.ralsavik.pharmacy.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.MedicineFileList;
import com.ralsavik.pharmacy.bean.OssBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.utils.OssManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChangeAccessoryActivity extends BaseActivity {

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
    @BindView(R.id.rv_medicine)
    RecyclerView rvMedicine;
    private MedicineDateAdapter dateAdapter;
    private TimePickerView medicineDataView;
    /**
     * Null until loadOss gets a response; upload refuses to run while it is null.
     */
    private OssBean.OssBucketInfoBean ossBucketInfo;
    /**
     * index is the last tapped row, or -1 before any tap. indexs collects every row tapped since the
     * list was last loaded, and as a set it submits a repeatedly tapped row once.
     */
    private int index = -1;
    private Set<Integer> indexs = new HashSet<>();

    @Override
    public int layoutID() {
        return R.layout.activity_change_accessory;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("修改证件");
        tvCommit.setText("提交");
        // The picker writes the formatted date into the row at index and redraws only that row; a
        // pick made before any row has been tapped is ignored.
        medicineDataView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (index == -1) return;
                dateAdapter.getData().get(index).setTermOfValidity(formatTime(date));
                dateAdapter.notifyItemChanged(index);
            }
        }).setLabel("年", "月", "日", "时", "分", "秒")
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        rvMedicine.setLayoutManager(new GridLayoutManager(context, 2));
        dateAdapter = new MedicineDateAdapter();
        rvMedicine.setAdapter(dateAdapter);
        dateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // index and indexs are updated before checking which child was tapped, so a tap on
                // any child view marks the row as changed.
                index = position;
                indexs.add(index);
                switch (view.getId()) {
                    case R.id.tv_date:
                        medicineDataView.show();
                        break;
                    case R.id.iv_license:
                        PictureSelector.create(context)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)
                                .minSelectNum(1)
                                .imageSpanCount(3)
                                .selectionMode(PictureConfig.SINGLE)
                                .isCamera(true)
                                .compress(true)
                                .isZoomAnim(true)
                                .synOrAsy(true)
                                .minimumCompressSize(100)
                                .forResult(188);
                        // Request code 188 is the one onActivityResult matches to receive the
                        // picked image.
                        break;
                }
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indexs.size() == 0) {
                    ToastUtils.showShort("请先修改");
                    return;
                }
                List<MedicineFileList.MedicineFileVoListBean> tList = new ArrayList<>();
                // The order of a HashSet is unspecified, so the submitted entries may not follow
                // the order in which they were tapped.
                for (int i : indexs) {
                    tList.add(dateAdapter.getData().get(i));
                }
                // On success the list is reloaded, which also clears indexs.
                HttpUtil.doPost(Constants.Url.UPDATE_WARNING_MEDICINE, new RequestBodyD.AccessoryBody(tList), new HttpResponse(context) {
                    @Override
                    public void onResult(Object obj) {
                        ToastUtils.showShort("提交成功");
                        loadList();
                    }
                });
            }
        });
    }

    @Override
    protected void requestData() {
        // Bucket info is requested at start so it is usually ready by the time the user picks an
        // image.
        loadOss();
        // The extra is cast unchecked to a list of entries and becomes the adapter's initial data.
        List<MedicineFileList.MedicineFileVoListBean> extra = (List<MedicineFileList.MedicineFileVoListBean>) getIntent().getSerializableExtra("medicineFileVoList");
        dateAdapter.setNewData(extra);
    }

    private void loadList() {
        HttpUtil.doPost(Constants.Url.MEDICINE_FILE_LIST, new RequestBodyD.EmptyBody(), new HttpResponse(context, MedicineFileList.class) {
            @Override
            public void onResult(Object obj) {
                MedicineFileList bean = (MedicineFileList) obj;
                List<MedicineFileList.MedicineFileVoListBean> beanList = bean.getMedicineFileVoList();
                // indexs is cleared before the new data is set, so positions recorded against the
                // old rows are not applied to the new ones.
                indexs.clear();
                dateAdapter.setNewData(beanList);
            }
        });
    }

    private void loadOss() {
        LvRequestBody.BodyPath path = new LvRequestBody.BodyPath();
        // Asks for bucket info under the "sysUser/" path prefix.
        path.setOssPath("sysUser/");
        HttpUtil.doPost(Constants.Url.OSS_PATH, path, new HttpResponse(this, OssBean.class) {
            @Override
            public void onResult(Object obj) {
                OssBean bean = (OssBean) obj;
                ossBucketInfo = bean.getOssBucketInfo();
            }
        });
    }

    private String formatTime(Date date) {
        // Pattern gives a four-digit year, two-digit month and day, then the 24-hour hour and
        // minute, separated by dashes, a space and a colon.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery's request code 188 is handled here.
        switch (requestCode) {
            case 188:
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // An empty result means no image was picked, and nothing is uploaded.
                if (list.size() > 0) upload(list);
                break;
        }
    }

    private void upload(List<LocalMedia> list) {
        // Without bucket info the picked image is dropped, the user told, and the info requested
        // again. The user has to pick the image again.
        if (ossBucketInfo == null) {
            ToastUtils.showShort("上传失败");
            loadOss();
            return;
        }
        // Each picked image is uploaded from its compressed file with its list position as the
        // upload index; with single selection this is one upload.
        for (int i = 0; i < list.size(); i++) {
            OssManager.getInstance().upload(ossBucketInfo, i, list.get(i).getCompressPath(), new OssManager.OnUploadListener() {
                @Override
                public void onSuccess(int index, String fileUrl, String imageUrl) {
                    // The URL goes to the row tapped most recently when the upload finishes, not
                    // to the callback's index, which is only the image's position in the picked
                    // list.
                    if (ChangeAccessoryActivity.this.index == -1) return;
                    dateAdapter.getData().get(ChangeAccessoryActivity.this.index).setFileUrl(fileUrl);
                    dateAdapter.notifyItemChanged(ChangeAccessoryActivity.this.index);
                }

                @Override
                public void onFailure(int index) {
                    // The row keeps its previous file, so the user is told it was not replaced.
                    ToastUtils.showShort("上传失败");
                }
            });
        }
    }


}
