/*
 * Exercises a pharmacy's delivery addresses. The flow runs from the list opened on the Mine tab
 * through the add and edit form, with its validation order and region picker, to setting a default
 * and deleting with confirmation. listed turns the adapter data into one string, so each step
 * compares the whole list, in order, with a single expected value. save commits the form, waits
 * for it to finish, and then resumes the list by hand, which is when the list reloads.
 */
package com.ralsavik.pharmacy.ui.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.AddressListBean;
import com.ralsavik.pharmacy.ui.cart.CartScreens;
import com.ralsavik.pharmacy.ui.mine.activity.AddAddressActivity;
import com.ralsavik.pharmacy.ui.mine.activity.AddressListActivity;
import com.ralsavik.pharmacy.ui.mine.adapter.AddressListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses, from 我的 → 收货地址. */
public class AddressTest extends CartScreens {

    private static void type(AddAddressActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** The listed addresses as "name street". */
    private static String listed(AddressListActivity list) {
        // Each row is written as name, space, street, and List.toString wraps them as [a, b]; WANG
        // and LI are in this form.
        List<String> rows = new ArrayList<>();
        for (AddressListBean.UserReceiveAddressVoListBean a : ((AddressListAdapter) ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter()).getData()) {
            rows.add(a.getReceiverName() + " " + a.getReceiverAddress());
        }
        return rows.toString();
    }

    /** Saves the form; back on the list, Android resumes it. */
    private void save(AddAddressActivity form, String toast, AddressListActivity list, String listed) {
        click(form.findViewById(R.id.tv_commit));
        // Waiting for both the toast and the form finishing ensures the list is resumed only after
        // the save went through.
        await(toast, () -> toast.equals(lastToast()) && form.isFinishing());
        // Calls onResume on the list as Android would on returning to it, which is what makes the
        // list reload.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        await("list reloaded", () -> listed(list).equals(listed));
    }

    /**
     * The account's two seeded addresses in listed form; the first starts as the default.
     */
    private static final String WANG = "王店长 南海大道1001号百姓大药房", LI = "李店长 福华路66号仓库";

    @Test
    public void addWithEachFieldRequiredEditSetDefaultAndDelete() {
        loginAs("13900000001");
        click(openTab(3).findViewById(R.id.tv_address));
        AddressListActivity list = next(AddressListActivity.class);
        await("listed", () -> listed(list).equals("[" + WANG + ", " + LI + "]"));
        RecyclerView rv = list.findViewById(R.id.rv_address);
        assertTrue(row(rv, 0).findViewById(R.id.iv_choose).isSelected());

        click(list.findViewById(R.id.tv_add));
        AddAddressActivity form = next(AddAddressActivity.class);
        assertEquals("新建地址", text(form, R.id.tv_title));
        View save = form.findViewById(R.id.tv_commit);
        // Fields are checked in form order (name, phone, phone format, region, street), and
        // filling one reveals the next message.
        click(save);
        assertEquals("请输入姓名", lastToast());
        type(form, R.id.et_name, "赵主管");
        click(save);
        assertEquals("请输入手机号", lastToast());
        // A number starting with 2 passes the empty check but fails the format check.
        type(form, R.id.et_phone, "23900000021");
        click(save);
        assertEquals("请输入正确手机号", lastToast());
        type(form, R.id.et_phone, "13900000021");
        click(save);
        assertEquals("请选择地区", lastToast());
        click(form.findViewById(R.id.tv_select));
        await("region picker shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // In the region dialog, child 0 is the title bar and child 1 holds the wheels. Setting the
        // first two wheels to 1 and tapping the title bar's third child confirms the area shown
        // below.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) picker.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(1);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        click(((ViewGroup) picker.getChildAt(0)).getChildAt(2));
        assertEquals("广东省-深圳市-南山区", text(form, R.id.tv_select));
        click(save);
        assertEquals("请输入详细地址", lastToast());
        type(form, R.id.et_address, "科技园1号");
        // The new address is expected at position 1, between the two seeded ones.
        save(form, "添加成功", list, "[" + WANG + ", 赵主管 科技园1号, " + LI + "]");
        assertEquals("广东省深圳市南山区科技园1号", text(row(rv, 1), R.id.tv_address));

        click(row(rv, 1).findViewById(R.id.tv_edit));
        AddAddressActivity edit = next(AddAddressActivity.class);
        assertEquals("编辑地址", text(edit, R.id.tv_title));
        assertEquals("13900000021", text(edit, R.id.et_phone));
        type(edit, R.id.et_address, "科技园2号");
        save(edit, "修改成功", list, "[" + WANG + ", 赵主管 科技园2号, " + LI + "]");
        assertEquals("广东省深圳市南山区科技园2号", text(row(rv, 1), R.id.tv_address));

        // Tapping a row's choose icon makes it the default, and the reloaded list puts it first
        // with only that row selected.
        click(row(rv, 1).findViewById(R.id.iv_choose));
        await("default set", () -> "设置成功".equals(lastToast()) && listed(list).equals("[赵主管 科技园2号, " + WANG + ", " + LI + "]"));
        assertTrue(row(rv, 0).findViewById(R.id.iv_choose).isSelected());
        assertFalse(row(rv, 1).findViewById(R.id.iv_choose).isSelected());

        // Row 2 is now LI's address; deleting asks for confirmation first.
        click(row(rv, 2).findViewById(R.id.tv_delete));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除地址?", shadowOf(ask).getTitle().toString());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        await("deleted", () -> "删除成功".equals(lastToast()) && listed(list).equals("[赵主管 科技园2号, " + WANG + "]"));
    }
}
