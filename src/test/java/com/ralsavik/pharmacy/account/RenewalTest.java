/*
 * Drives a company's renewal of its expiring licence and medicine files with Robolectric. The main
 * screen shows two warning dialogs, and each dialog's confirm button opens a renewal screen. On
 * each screen the test picks dates, uploads PNG files to the test server and commits, then checks
 * the stored results on a fresh main screen. dialogSaying looks a warning up again by its text
 * among the dialogs Robolectric has recorded, so no dialog reference is held across steps. The
 * second test stops the server once both screens have their upload settings, to check that each
 * screen reports a failed upload.
 */
package com.ralsavik.pharmacy.account;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicineFileList;
import com.ralsavik.pharmacy.ui.main.ChangeAccessoryActivity;
import com.ralsavik.pharmacy.ui.main.ChangeCertificateActivity;
import com.ralsavik.pharmacy.ui.main.MedicineDateAdapter;
import com.ralsavik.pharmacy.utils.SP;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The expiring licence and medicine files of company02, renewed from the dialogs of the main screen. */
public class RenewalTest extends AccountTestBase {
    /**
     * Exact description texts of the two warnings, compared by dialogSaying with the text of
     * R.id.tv_des.
     */
    private static final String LICENCE = "您的证件即将到期或已到期，请及时修改";
    private static final String FILES = "您有药品资料即将到期或已到期，请及时修改";

    /**
     * Returns the first recorded dialog that is still showing and whose tv_des text equals text,
     * or null. Dialogs without tv_des are skipped by the null check, and dismissed ones by
     * isShowing, so a warning closed earlier no longer counts.
     */
    private static Dialog dialogSaying(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView des = dialog.findViewById(R.id.tv_des);
            if (dialog.isShowing() && des != null && text.equals(des.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void renewTheLicenceAndAMedicineFileAndTheWarningsAreGoneOnTheNextStart() throws Exception {
        loginAs("13800000002");
        main();
        await("both warnings shown", () -> dialogSaying(LICENCE) != null && dialogSaying(FILES) != null);
        // confirmPicker(1) is expected to move a date one year ahead, so renewed dates must start
        // with this prefix; it is built from the current clock so the test does not age.
        String nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) + "-";

        click(dialogSaying(LICENCE).findViewById(R.id.tv_sure));
        ChangeCertificateActivity cert = next(ChangeCertificateActivity.class);
        // Committing before any date is chosen must be refused with the toast asking for the
        // licence expiry date.
        click(cert.findViewById(R.id.tv_commit));
        assertEquals("请选择药品经营许可证到期时间", lastToast());
        click(cert.findViewById(R.id.tv_drugLicense_date));
        confirmPicker(1);
        click(cert.findViewById(R.id.tv_drugQualityCert_date));
        confirmPicker(1);
        assertTrue(text(cert, R.id.tv_drugLicense_date).startsWith(nextYear));
        // The bytes of this picture are compared at the end with the licence downloaded from the
        // stored user info.
        File licence = png();
        ImageView licenceView = cert.findViewById(R.id.iv_drugLicense);
        pick(cert, licenceView, true, licence);
        // The upload is asynchronous, so the test waits until the view shows the picked file
        // before committing.
        await("licence uploaded", () -> shows(licenceView).contains(licence.getPath()));
        click(cert.findViewById(R.id.tv_commit));
        await("licence renewed", () -> "提交成功".equals(lastToast()));

        click(dialogSaying(FILES).findViewById(R.id.tv_sure));
        ChangeAccessoryActivity files = next(ChangeAccessoryActivity.class);
        RecyclerView list = files.findViewById(R.id.rv_medicine);
        List<MedicineFileList.MedicineFileVoListBean> rows = ((MedicineDateAdapter) list.getAdapter()).getData();
        // The account has two expiring files; rows.get(0) is compared later with the one row that
        // remains.
        assertEquals(2, rows.size());
        click(files.findViewById(R.id.tv_commit));
        // Committing with no row changed is refused.
        assertEquals("请先修改", lastToast());
        // one file at a time: the second row's date, then, in the reloaded list, the other one's date and scan
        click(row(list, 1).findViewById(R.id.tv_date));
        confirmPicker(1);
        assertTrue(((TextView) row(list, 1).findViewById(R.id.tv_date)).getText().toString().startsWith("有效期至：" + nextYear));
        click(files.findViewById(R.id.tv_commit));
        // After the commit the list reloads without the renewed row, leaving exactly one.
        await("the renewed file leaves the list", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("提交成功", lastToast());
        MedicineFileList.MedicineFileVoListBean other = ((MedicineDateAdapter) list.getAdapter()).getData().get(0);
        assertEquals(rows.get(0).getMedicineFileId(), other.getMedicineFileId());
        click(row(list, 0).findViewById(R.id.tv_date));
        confirmPicker(0); // the picker keeps the year last chosen
        File scan = png();
        pick(files, row(list, 0).findViewById(R.id.iv_license), true, scan);
        // The upload is done once the row's file url contains the upload path the test server
        // uses; the url is kept for the download and storage checks below.
        await("file uploaded", () -> other.getFileUrl().contains("/oss/sysUser/"));
        String scanUrl = other.getFileUrl();
        click(files.findViewById(R.id.tv_commit));
        await("list reloaded empty", () -> list.getAdapter().getItemCount() == 0);
        // The scan sent through the app must come back from the server byte for byte.
        assertArrayEquals(Files.readAllBytes(scan.toPath()), download(scanUrl));
        // For the remaining row's record in the server's stored medicine files, the saved fileUrl
        // must be the tail of the url the app received.
        for (Object file : this.<List<Object>>stored("medicineFiles")) {
            if (other.getMedicineFileId().equals(field(file, "medicineFileId"))) {
                assertTrue(scanUrl.endsWith(field(file, "fileUrl")));
            }
        }

        // A fresh main screen repeats the expiry check; settle lets its requests finish, so the
        // missing dialogs mean no warning was raised.
        main();
        settle();
        assertNull(dialogSaying(LICENCE));
        assertNull(dialogSaying(FILES));
        // The user info saved locally must carry next year's licence date and a licence url whose
        // download equals the uploaded picture.
        assertTrue(SP.getUserInfo().getDrugLicenseDate().startsWith(nextYear));
        assertArrayEquals(Files.readAllBytes(licence.toPath()), download(SP.getUserInfo().getDrugLicense()));
    }

    @Test
    public void aFailedUploadIsReportedOnBothRenewalScreens() throws Exception {
        loginAs("13800000002");
        main();
        await("both warnings shown", () -> dialogSaying(LICENCE) != null && dialogSaying(FILES) != null);
        // Both renewal screens are opened from the same main screen before anything fails.
        click(dialogSaying(LICENCE).findViewById(R.id.tv_sure));
        ChangeCertificateActivity cert = next(ChangeCertificateActivity.class);
        click(dialogSaying(FILES).findViewById(R.id.tv_sure));
        ChangeAccessoryActivity files = next(ChangeAccessoryActivity.class);
        // Waits until both screens hold their upload settings, so the failure below comes from the
        // picture upload and not from the settings request.
        await("upload settings", () -> field(cert, "ossBucketInfo") != null && field(files, "ossBucketInfo") != null);
        server.stop(); // the network is lost before the pictures are sent
        pick(cert, cert.findViewById(R.id.iv_drugLicense), true, png());
        await("licence upload failed", () -> "上传失败".equals(lastToast()));
        // Clears the first failure toast, so the next await can only pass on a new one from the
        // files screen.
        ShadowToast.reset();
        pick(files, row(files.findViewById(R.id.rv_medicine), 0).findViewById(R.id.iv_license), true, png());
        await("file upload failed", () -> "上传失败".equals(lastToast()));
    }
}
