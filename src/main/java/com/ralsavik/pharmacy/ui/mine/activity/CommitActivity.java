/*
 * Collects a written review and four star scores for one order item, posts them to the server and
 * then closes. Each score field starts at 5 and is overwritten by its rating bar's listener, which
 * requestData registers. commit reads the fields as they stand, so an untouched bar sends 5. On
 * success it posts a RefreshOrderEvent and finishes.
 */
package com.ralsavik.pharmacy.ui.mine.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.event.RefreshOrderEvent;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.weight.CustomRatingBar;

import org.greenrobot.eventbus.EventBus;

/**
 * @功能介绍: 评价
 */
public class CommitActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.crb_service)
    CustomRatingBar crbService;
    @BindView(R.id.crb_send_goods)
    CustomRatingBar crbSendGoods;
    @BindView(R.id.crb_logistics)
    CustomRatingBar crbLogistics;
    @BindView(R.id.crb_packet)
    CustomRatingBar crbPacket;
    @BindView(R.id.view_status)
    RelativeLayout viewStatus;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.et_commit)
    EditText etCommit;
    /**
     * Scores held as whole stars; each stays at 5 until its matching bar reports a change.
     */
    private int serviceStar = 5;
    private int sendGoodsStar = 5;
    private int logisticsStar = 5;
    private int packetStar = 5;

    @Override

    public int layoutID() {
        return R.layout.activity_commit;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        setTitle("评价");
        setCommit("提交");
    }

    @Override
    protected void requestData() {
        // The listeners are registered here rather than in processingLogic; until a bar changes,
        // its field keeps its default.
        crbService.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The cast truncates toward zero, so a bar reporting 3.5 stores 3.
                serviceStar = (int) RatingCount;
            }
        });
        crbSendGoods.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                sendGoodsStar = (int) RatingCount;
            }
        });
        crbLogistics.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                logisticsStar = (int) RatingCount;
            }
        });
        crbPacket.setOnRatingChangeListener(new CustomRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                packetStar = (int) RatingCount;
            }
        });
    }

    @OnClick(R.id.tv_commit)
    void commit() {

        RequestBodyD.OrderOperationBody orderOperationBody = new RequestBodyD.OrderOperationBody();
        // The trimmed text is sent as is; an empty box sends an empty string.
        orderOperationBody.setContent(etCommit.getText().toString().trim());
        // Scores go to the server as strings, so 4 becomes "4".
        orderOperationBody.setServiceScore(String.valueOf(serviceStar));
        orderOperationBody.setDeliverScore(String.valueOf(sendGoodsStar));
        orderOperationBody.setLogisticsScore(String.valueOf(logisticsStar));
        orderOperationBody.setPackingScore(String.valueOf(packetStar));
        // Read from the launching intent; if that extra is absent, getStringExtra returns null and
        // the field is set to null.
        orderOperationBody.setMedicineOrderSonId(getIntent().getStringExtra("medicineOrderSonId"));
        HttpUtil.doPost(Constants.Url.ADD_COMMIT, orderOperationBody, new HttpResponse(context) {
            @Override
            public void onResult(Object data) {
                ToastUtils.showShort("评价成功");
                // Posted before finish, so subscribers hear of the new review.
                EventBus.getDefault().post(new RefreshOrderEvent());
                finish();
            }
        });
    }
}
