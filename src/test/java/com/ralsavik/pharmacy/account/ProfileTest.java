package com.ralsavik.pharmacy.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.GridImageAdapter;
import com.ralsavik.pharmacy.ui.login.LoginActivity;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.ui.mine.activity.AboutActivity;
import com.ralsavik.pharmacy.ui.mine.activity.FeedBackActivity;
import com.ralsavik.pharmacy.ui.mine.activity.SettingActivity;
import com.ralsavik.pharmacy.ui.mine.activity.UpdateUserInfoActivity;
import com.ralsavik.pharmacy.utils.SP;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pharmacy's "我的" tab, its profile, feedback, about and customer service. */
public class ProfileTest extends AccountTestBase {

    /** Logs in as pharmacy01 and opens the 我的 tab. */
    private MainActivity mine() {
        loginAs("13900000001");
        MainActivity main = main();
        click(row(main.findViewById(R.id.rv_bottom), 3));
        return main;
    }

    private static String name(MainActivity main) {
        return ((TextView) main.getSupportFragmentManager().findFragmentByTag("tab3").getView().findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void changeNameAndLicenceLogsOutAndTheNewNameShowsAfterTheNextLogin() throws Exception {
        MainActivity main = mine();
        assertEquals("百姓大药房(南山店)", name(main));
        click(main.findViewById(R.id.ll_user));
        UpdateUserInfoActivity info = next(UpdateUserInfoActivity.class);
        click(info.findViewById(R.id.tv_info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.et_name);
        assertEquals("百姓大药房(南山店)", name.getText().toString());
        name.setText(" ");
        click(dialog.findViewById(R.id.tv_sure));
        assertEquals("请输入用户名称", lastToast());

        name.setText("百姓大药房(福田店)");
        File licence = png();
        ImageView preview = dialog.findViewById(R.id.iv_img1);
        pick(info, preview, true, licence);
        await("licence uploaded", () -> shows(preview).contains("/oss/sysUser/"));
        click(dialog.findViewById(R.id.tv_sure));
        next(LoginActivity.class);
        assertEquals("设置成功", lastToast());
        assertTrue(info.isFinishing() && main.isFinishing());
        assertEquals("", SP.getUserInfo().getSysUserId());

        MainActivity again = mine();
        assertEquals("百姓大药房(福田店)", name(again));
        assertArrayEquals(Files.readAllBytes(licence.toPath()), download(SP.getUserInfo().getBusinessLicense()));
    }

    @Test
    public void feedbackWithTwoPicturesReachesTheServer() throws Exception {
        click(mine().findViewById(R.id.tv_setting));
        click(next(SettingActivity.class).findViewById(R.id.tv_feedback));
        FeedBackActivity feedback = next(FeedBackActivity.class);
        click(feedback.findViewById(R.id.tv_commit));
        assertEquals("请输入意见反馈", lastToast());
        type(feedback, R.id.et_content, "配送太慢了");
        click(feedback.findViewById(R.id.tv_commit));
        assertEquals("请上传图片", lastToast());

        RecyclerView grid = feedback.findViewById(R.id.rv_feedback);
        List<LocalMedia> shown = ((GridImageAdapter) grid.getAdapter()).getData();
        File[] photos = {png(), png(), png()};
        pick(feedback, row(grid, 0), true, photos);
        await("three pictures uploaded", () -> shown.size() == 3);
        // the second picture's × takes it out again
        click(((ViewGroup) row(grid, 1)).getChildAt(1));
        assertEquals(2, shown.size());
        assertEquals(3, grid.getAdapter().getItemCount());

        click(feedback.findViewById(R.id.tv_commit));
        await("sent", feedback::isFinishing);
        assertEquals("提交成功", lastToast());
        List<Object> complaints = stored("complaints");
        assertEquals(1, complaints.size());
        assertEquals("配送太慢了", field(complaints.get(0), "complainContent"));
        String[] urls = ((String) field(complaints.get(0), "complainPicUrl")).split(";");
        assertEquals(2, urls.length);
        for (int i = 0; i < 2; i++) {
            assertArrayEquals(Files.readAllBytes(new File(shown.get(i).getPath()).toPath()), download(urls[i]));
        }
    }

    @Test
    public void aboutShowsTheVersionAndCustomerServiceTheServersNumber() {
        MainActivity main = mine();
        await("service number shown", () -> text(main, R.id.tv_service).equals("客服电话：400-800-1234"));
        click(main.findViewById(R.id.tv_service));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        click(main.findViewById(R.id.tv_setting));
        click(next(SettingActivity.class).findViewById(R.id.tv_about));
        AboutActivity about = next(AboutActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals("V1.0", text(about, R.id.tv_version));
    }
}
