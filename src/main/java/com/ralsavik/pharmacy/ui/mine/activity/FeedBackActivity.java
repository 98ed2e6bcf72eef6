/*
 * Sends a complaint or suggestion made of text and one to six images. requestData fetches upload
 * bucket info for the sysUser/ path. Picking images opens a gallery, and each chosen image's
 * compressed file is uploaded through OssManager once the picker returns. Each successful upload
 * appends its path to banners and its url to the grid adapter in the same callback, so the two
 * lists stay aligned by index. commit requires text and at least one image, posts the paths joined
 * by semicolons and closes on success.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.base.GridImageAdapter;
import com.ralsavik.pharmacy.bean.LvRequestBody;
import com.ralsavik.pharmacy.bean.OssBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.listener.OnItemClickListener;
import com.ralsavik.pharmacy.utils.OssManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能介绍: 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.view_status)
    RelativeLayout viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_feedback)
    RecyclerView rvFeedback;
    /**
     * The uploaded paths that commit sends, in the same order as the images shown in the grid.
     */
    private List<String> banners = new ArrayList<>();
    private GridImageAdapter adapter;
    /**
     * Null until requestData succeeds; upload cannot start without it.
     */
    private OssBean.OssBucketInfoBean ossBucketInfo;

    @Override
    public int layoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("投诉建议");
        setCommit("提交");
        rvFeedback.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new GridImageAdapter(context, onAddPicClickListener);
        rvFeedback.setAdapter(adapter);
        // Caps the grid at six images, matching the picker limit of 6 minus the images already
        // uploaded.
        adapter.setSelectMax(6);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onDeleteClick(int position) {
                // The same index is removed from both lists, which is correct only because uploads
                // append to the two lists together.
                adapter.getData().remove(position);
                banners.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void requestData() {
        LvRequestBody.BodyPath bodyPath = new LvRequestBody.BodyPath();
        bodyPath.setOssPath("sysUser/");
        HttpUtil.doPost(Constants.Url.OSS_PATH, bodyPath, new HttpResponse(this, OssBean.class) {
            @Override
            public void onResult(Object data) {
                ossBucketInfo = ((OssBean) data).getOssBucketInfo();
            }
        });
    }

    @OnClick(R.id.tv_commit)
    void commit() {
        String content = etContent.getText().toString().trim();
        // Checked before the images, so an empty text box is reported first.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入意见反馈");
            return;
        }
        StringBuilder appImageUrl = new StringBuilder();
        if (banners.size()==0){
            ToastUtils.showShort("请上传图片");
            return;
        }
        // Example: paths a, b and c give "a;b;c", with no separator after the last one.
        for (int i = 0; i < banners.size(); i++) {
            String banner = banners.get(i);
            if (i == banners.size()-1){
                appImageUrl.append(banner);
            }else {
                appImageUrl.append(banner);
                appImageUrl.append(";");
            }
        }
        RequestBodyD.FeedbackBody feedbackBody = new RequestBodyD.FeedbackBody(content,appImageUrl.toString());
        HttpUtil.doPost(Constants.Url.FEED_BACK, feedbackBody, new HttpResponse(context) {
            @Override
            public void onResult(Object data) {
                ToastUtils.showShort("提交成功");
                // finish is called only from onResult, so the screen stays open unless the server
                // reports success.
                finish();
            }
        });
    }

    /**
     * Counts only finished uploads: with 2 paths in banners, up to 4 more images can be picked.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = () ->
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(6 - banners.size())
                    .minSelectNum(1)// 最小选择数量
                    .imageSpanCount(3)// 每行显示个数
                    .selectionMode(PictureConfig.MULTIPLE)// 多选
                    .isCamera(true)// 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .synOrAsy(true)//同步true或异步false 压缩
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
            // Both request codes are handled the same way.
            case 189:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // An empty selection uploads nothing.
                if (selectList.size() > 0) {
                    upload(selectList);
                }
                break;
        }
    }

    private void upload(List<LocalMedia> list) {
        if (ossBucketInfo == null) {
            // With no bucket info yet, this refetches it and returns, dropping the current
            // selection, so the images must be picked again.
            requestData();
            return;
        }
        // Each image starts its own upload; the loop does not wait for one upload to finish before
        // starting the next.
        for (int i = 0; i < list.size(); i++) {
            OssManager
                    .getInstance()
                    .upload(ossBucketInfo, i, list.get(i).getCompressPath(), new OssManager.OnUploadListener() {
                        @Override
                        public void onSuccess(int index, String path, String url) {
                            LogUtils.e(index, path, url);
                            // The path is what commit sends, while the url is what the grid
                            // displays.
                            banners.add(path);
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(url);
                            adapter.getData().add(localMedia);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFailure(int index) {
                            // A failed image is added to neither list, so nothing from it is sent.
                            ToastUtils.showShort("上传失败");
                        }
                    });
        }
    }
}
