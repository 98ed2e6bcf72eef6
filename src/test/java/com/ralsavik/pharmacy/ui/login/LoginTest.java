/*
 * Drives the login screen under Robolectric against a test server. It covers the first-run privacy
 * dialog, account login with a password and an image code, phone login with an SMS code, the
 * layout of both modes, and the toast shown when the server is down. Every test builds
 * LoginActivity through open, which stores the first-run flag first, so the dialog appears only
 * when agreed is false. After a successful login the tests tell the user type apart by the bottom
 * bar of the next MainActivity: four tabs for the pharmacy account and three for the company
 * account.
 */
package com.ralsavik.pharmacy.ui.login;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsavik.pharmacy.AppTestBase;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.BottomBarBean;
import com.ralsavik.pharmacy.ui.main.BottomBarAdapter;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.utils.PreferencesUtils;
import com.ralsavik.pharmacy.utils.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** First run, and both ways of logging in. */
public class LoginTest extends AppTestBase {

    private LoginActivity open(boolean agreed) {
        // The flag means "still first run", so agreed=true stores false and no dialog shows; it is
        // stored before the activity is built, and the dialog test depends on that order.
        PreferencesUtils.putFirstPrivate(!agreed);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The image code the login screen shows, as a user reads it. */
    private String imageCode(LoginActivity login) throws Exception {
        // The private id of the fetched image code is read by reflection, because the test server
        // keys its image codes by that id.
        Field id = LoginActivity.class.getDeclaredField("verificationCodeId");
        id.setAccessible(true);
        // The id is filled in only after the fetch returns, so this waits for it.
        await("image code fetched", () -> id.get(login) != null);
        // Looks up the code the server made for that id, giving the same text a user would read
        // off the image.
        return server.imageCode((String) id.get(login));
    }

    private static void type(LoginActivity login, int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private List<String> tabs(MainActivity main) {
        RecyclerView bar = main.findViewById(R.id.rv_bottom);
        // The bar's items arrive after the activity is created, so the count is awaited before the
        // data is read.
        await("tabs built", () -> bar.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (BottomBarBean item : ((BottomBarAdapter) bar.getAdapter()).getData()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void firstRunDialogAgreeFetchesImageCodeAndDeclineCloses() {
        LoginActivity login = open(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Before agreeing, the server has handed out no image code.
        assertNull(server.imageCode());
        click(dialog.findViewById(R.id.tv_sure));
        // Agreeing clears the first-run flag and starts the image code fetch awaited next.
        assertFalse(PreferencesUtils.isFirstPrivate());
        await("image code fetched", () -> server.imageCode() != null);

        // A second activity is opened to test declining; the first one staying open shows that
        // declining finishes only its own screen.
        LoginActivity declined = open(false);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(declined.isFinishing());
        assertFalse(login.isFinishing());
    }

    @Test
    public void accountPasswordAndImageCodeOpenTheTabsOfTheUserType() throws Exception {
        LoginActivity login = open(true);
        // Only waits for the first code; the form is still empty here.
        imageCode(login);
        click(login.findViewById(R.id.tv_login_pass));
        // On an empty form the toast equals the phone field's hint, so the check follows the hint
        // text rather than a fixed string.
        assertEquals(((EditText) login.findViewById(R.id.edit_phone)).getHint().toString(), lastToast());

        type(login, R.id.edit_phone, "pharmacy01");
        type(login, R.id.edit_pass, "wrong");
        type(login, R.id.edit_img, imageCode(login));
        click(login.findViewById(R.id.tv_login_pass));
        // Only the word "密码" is matched in the refusal toast, and the screen must stay open.
        await("wrong password refused", () -> lastToast() != null && lastToast().contains("密码"));
        assertFalse(login.isFinishing());

        // Phone and image code are kept from the refused try; only the password changes.
        type(login, R.id.edit_pass, "123456");
        click(login.findViewById(R.id.tv_login_pass));
        MainActivity main = next(MainActivity.class);
        // pharmacy01 is not stored as a company user, which matches the four-tab bar.
        assertFalse(SP.isCompany());
        assertEquals(Arrays.asList("首页", "分类", "购物车", "我的"), tabs(main));

        LoginActivity company = open(true);
        type(company, R.id.edit_phone, "company01");
        type(company, R.id.edit_pass, "123456");
        type(company, R.id.edit_img, imageCode(company));
        click(company.findViewById(R.id.tv_login_pass));
        assertEquals(Arrays.asList("商品管理", "订单", "我的"), tabs(next(MainActivity.class)));
    }

    @Test
    public void phoneAndSmsCodeLogIn() {
        LoginActivity login = open(true);
        click(login.findViewById(R.id.tv_switch_pass));
        // Ten digits are rejected with a toast before any code is sent; the eleven-digit number
        // below is accepted.
        type(login, R.id.edit_phone, "1390000000");
        click(login.findViewById(R.id.tv_ver));
        assertEquals("请输入正确的手机号码", lastToast());

        type(login, R.id.edit_phone, "13900000001");
        click(login.findViewById(R.id.tv_ver));
        TextView ver = login.findViewById(R.id.tv_ver);
        // The send button's text ends in "s" and it is disabled while the countdown runs.
        await("countdown runs", () -> ver.getText().toString().endsWith("s") && !ver.isEnabled());
        // The server must have recorded a code for this phone, and that code is what gets typed.
        assertNotNull(server.smsCode("13900000001"));
        type(login, R.id.edit_ver, server.smsCode("13900000001"));
        click(login.findViewById(R.id.tv_login_phone));
        next(MainActivity.class);
        assertEquals("13900000001", SP.getUserInfo().getPhone());
    }

    /** At the default 320×470 dp screen, every shown view of either mode lies on the screen and over no other. */
    @Test
    public void bothLoginModesFitTheScreenWithoutOverlap() {
        LoginActivity login = open(true);
        // The layout's own root view, taken as the first child of the content frame.
        ViewGroup root = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        // Two passes, one per login mode: the click at the end of each pass switches mode, so pass
        // 0 checks the opening mode and pass 1 the other one.
        for (int mode = 0; mode < 2; mode++) {
            // Lets the mode switch finish and the layout update before the bounds are read.
            settle();
            List<Rect> shown = new ArrayList<>();
            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                // Hidden views take no space, and ConstraintHelper bounds may cover the views they
                // arrange, so both kinds are left out.
                if (child.getVisibility() != View.VISIBLE || child instanceof ConstraintHelper) continue;
                Rect rect = new Rect();
                child.getHitRect(rect);
                // Only the bottom edge is checked against the root's height.
                assertTrue(child + " on screen", rect.bottom <= root.getHeight());
                // Each view is compared with every view kept before it, so each pair is checked
                // once.
                for (Rect other : shown) {
                    assertFalse(child + " overlaps", Rect.intersects(rect, other));
                }
                shown.add(rect);
            }
            click(login.findViewById(R.id.tv_switch_pass));
        }
    }

    @Test
    public void unreachableServerShowsTheNetworkError() throws Exception {
        LoginActivity login = open(true);
        // The image code is fetched while the server is still up; the stop comes after it.
        imageCode(login);
        server.stop();
        type(login, R.id.edit_phone, "pharmacy01");
        type(login, R.id.edit_pass, "123456");
        // Any code will do here, because the login request never reaches a server.
        type(login, R.id.edit_img, "1234");
        click(login.findViewById(R.id.tv_login_pass));
        // The expected toast comes from the new_work_error string resource, so it follows any
        // change to that text.
        String error = login.getString(R.string.new_work_error);
        await("network error shown", () -> error.equals(lastToast()));
        assertFalse(login.isFinishing());
    }
}
