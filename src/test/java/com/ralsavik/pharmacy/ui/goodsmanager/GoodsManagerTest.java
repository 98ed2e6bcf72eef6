/*
 * Tests a company's goods management end to end under Robolectric: listing by category with price
 * sort and paging, and adding goods with images and files through a faked picker. It also covers
 * editing, shelving and deleting, stock updates, searching, and the postage description that
 * buyers see. Small helpers build the main screen, force RecyclerView rows to be laid out, and
 * switch between the company and a pharmacy login, since whether goods can be found is checked
 * from the pharmacy's search. Server state carries over between the steps of one test, so their
 * order matters; for example, the shelf is turned off, checked, and turned on again before
 * deletion.
 */
package com.ralsavik.pharmacy.ui.goodsmanager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.ralsavik.pharmacy.AppTestBase;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.bean.MedicaineBean;
import com.ralsavik.pharmacy.bean.RequestBodyD;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.http.HttpResponse;
import com.ralsavik.pharmacy.http.HttpUtil;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.AddGoodsActivity;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.GoodsManagerActivity;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.StockManagerActivity;
import com.ralsavik.pharmacy.ui.goodsmanager.activity.UpdateStockActivity;
import com.ralsavik.pharmacy.ui.goodsmanager.adapter.GoodsManagerAdapter;
import com.ralsavik.pharmacy.ui.goodsmanager.fragment.GoodsListFragment;
import com.ralsavik.pharmacy.ui.healthmall.activity.GoodsDetailsActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.SearchGoodsListActivity;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.ui.mine.activity.UpdateUserInfoActivity;
import com.ralsavik.pharmacy.ui.mine_company.activity.DrugSalesListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company's goods (tab, add, edit, shelf, delete, search), its stock and its postage description. */
public class GoodsManagerTest extends AppTestBase {

    /**
     * Bytes written to every temporary image file, later compared with what each uploaded banner
     * URL serves back.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom bar fills in only after setup, so callers get a screen whose tabs can be
        // tapped.
        await("tabs built", () -> ((RecyclerView) main.findViewById(R.id.rv_bottom)).getAdapter().getItemCount() > 0);
        return main;
    }

    private MainActivity company() {
        loginAs("13800000001");
        return main();
    }

    private <T extends Activity> T fromMine(MainActivity main, int id, Class<T> screen) {
        // Bottom bar row 2 is the Mine tab. The entry with the given id opens the screen that next
        // returns.
        click(row(main.findViewById(R.id.rv_bottom), 2));
        click(main.findViewById(id));
        return next(screen);
    }

    private static View row(RecyclerView rv, int i) {
        // Pending main-looper work runs first so adapter updates have landed. The fixed 1080 by
        // 1920 measure and layout then create the holder for the scrolled position; without them
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        rv.scrollToPosition(i);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    @SuppressWarnings("unchecked")
    private static List<MedicaineBean> goods(RecyclerView rv) {
        // The adapter's own data list, read without waiting on row views.
        return ((BaseQuickAdapter<MedicaineBean, ?>) rv.getAdapter()).getData();
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (MedicaineBean bean : goods(rv)) {
            names.add(bean.getMedicineName());
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The goods list of one category page of the goods tab. */
    private RecyclerView goodsPage(ViewPager pager, int page) {
        GoodsListFragment fragment = (GoodsListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // The page fragment may not have its view yet, so this waits for it before reaching into
        // it.
        await("page " + page + " shown", () -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.rv_goods);
    }

    /** Logs in as pharmacy01 and searches goods through its search screens. */
    private RecyclerView pharmacySearch(String text) {
        loginAs("13900000001");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        type(search, R.id.edit_search, text);
        click(search.findViewById(R.id.tv_search));
        RecyclerView rv = next(SearchGoodsListActivity.class).findViewById(R.id.rv);
        // Waits until the search shows either its empty view or some goods, so a search with no
        // hits also returns.
        await("search answered", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getEmptyViewCount() > 0 || !goods(rv).isEmpty());
        return rv;
    }

    /** What a pharmacy finds; logs back in as company01 after. */
    private List<String> pharmacyFinds(String text) {
        // Names are read before switching back, so later steps act as the company again.
        List<String> found = names(pharmacySearch(text));
        loginAs("13800000001");
        return found;
    }

    /** Picks local images in PictureSelector: the tap opens the picker, whose result the activity receives. */
    private void pick(Activity activity, View view, File... files) throws Exception {
        // a user's taps lie further apart than the picker's 800 ms double-tap guard
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, hence the null target; zero places the last tap far in the past.
        last.setLong(null, 0);
        Field oss = activity.getClass().getDeclaredField("ossBucketInfo"); // a pick before the upload settings arrive is dropped
        oss.setAccessible(true);
        await("upload settings", () -> oss.get(activity) != null);
        click(view);
        // Takes the next entry off the application's started-activity queue, then answers the
        // request that the activity started for a result.
        shadowOf(app()).getNextStartedActivity();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        List<LocalMedia> media = new ArrayList<>();
        for (File file : files) {
            // Each file is given as both the path and the compressed path and is marked
            // compressed.
            LocalMedia m = new LocalMedia();
            m.setPath(file.getPath());
            m.setCompressed(true);
            m.setCompressPath(file.getPath());
            media.add(m);
        }
        // RESULT_OK and the media list packed by PictureSelector reach the activity as its result
        // for the picker request.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(media));
    }

    private void chooseFile(AddGoodsActivity add, int id) {
        click(add.findViewById(id));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The file dialog lists its choices in its own rv_img; choosing row 0 must close the
        // dialog.
        click(row(dialog.findViewById(R.id.rv_img), 0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void goodsTabListsByCategorySortsByPriceAndPages() {
        loginAs("13800000001");
        AtomicInteger added = new AtomicInteger();
        // Adds 14 goods to one category through the API and counts the answers. The company then
        // owns 8 seeded plus 14, or 22 goods, which is more than one page of 20.
        for (int i = 0; i < 14; i++) {
            RequestBodyD.AddGoodsBody body = new RequestBodyD.AddGoodsBody();
            body.setMedicineCategoryId("11003");
            body.setMedicineName("体温计" + i);
            body.setMedicineHeadUrl("seed/medicine-20006.png");
            body.setActPrice("10");
            body.setMarkPrice("12");
            body.setStockNum("5");
            HttpUtil.doPost(Constants.Url.ADD_GOODS, body, new HttpResponse(app()) {
                @Override
                public void onResult(Object data) {
                    added.incrementAndGet();
                }
            });
        }
        await("22 own goods", () -> added.get() == 14);
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.pager);
        await("category tabs", () -> pager.getAdapter() != null);
        // The goods tab is expected to have nine category pages.
        assertEquals(9, pager.getAdapter().getCount());

        RecyclerView all = goodsPage(pager, 0);
        // The first page holds 20 of the 22 goods.
        await("first page", () -> goods(all).size() == 20);
        assertTrue(names(all).contains("枸杞子")); // off the shelf, still the company's own
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_shelf).getVisibility()); // the tab has no shelf handling
        // Position 20 follows the 20 loaded goods. Laying it out reaches the end of the list, and
        // load-more appends the remaining 2.
        row(all, 20);
        await("next page appended", () -> goods(all).size() == 22);

        // Picking the 中西成药 tab selects page 1 of the pager.
        click(withText(main.findViewById(R.id.indicator), "中西成药"));
        assertEquals(1, pager.getCurrentItem());
        RecyclerView medicines = goodsPage(pager, 1);
        await("category listed", () -> names(medicines).equals(Arrays.asList("阿莫西林胶囊", "布洛芬缓释胶囊", "复方甘草片")));
        // The price sort button sits in the page layout two levels above the list.
        View page = (View) medicines.getParent().getParent();
        // The first tap sorts by price high to low and the second low to high; the cheapest of the
        // three costs 8.00.
        click(page.findViewById(R.id.tv_sort_price));
        await("price high to low", () -> names(medicines).equals(Arrays.asList("布洛芬缓释胶囊", "阿莫西林胶囊", "复方甘草片")));
        click(page.findViewById(R.id.tv_sort_price));
        await("price low to high", () -> names(medicines).equals(Arrays.asList("复方甘草片", "阿莫西林胶囊", "布洛芬缓释胶囊")));
        assertEquals("8.00", text(row(medicines, 0), R.id.tv_act_price));
    }

    @Test
    public void addGoodsWithTwoImagesAndFilesIsListedAndFoundByPharmacies() throws Exception {
        // Three image files are written to a temp directory: one head image and two banners.
        File dir = Files.createTempDirectory("goods").toFile();
        File[] images = {new File(dir, "head.png"), new File(dir, "a.png"), new File(dir, "b.png")};
        for (File image : images) {
            Files.write(image.toPath(), PNG);
        }
        MainActivity main = company();
        click(main.findViewById(R.id.tv_add));
        AddGoodsActivity add = next(AddGoodsActivity.class);
        settle();
        assertEquals("添加商品", text(add.getWindow().getDecorView(), R.id.tv_title));
        // Saving with nothing filled in is refused first for the missing category.
        click(add.findViewById(R.id.tv_save));
        assertEquals("请选择所属分类", lastToast());

        click(add.findViewById(R.id.et_medicineCategoryId));
        await("category picker", () -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "选择商品分类") != null);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Index 2 of the category picker is the 医疗器械 category.
        find(picker, NumberPicker.class, null).setValue(2);
        click(withText(picker, "确定"));
        assertEquals("医疗器械", text(add.getWindow().getDecorView(), R.id.et_medicineCategoryId));
        type(add, R.id.et_goods_name, "医用棉签");
        pick(add, add.findViewById(R.id.iv_medicineHeadUrl), images[0]);
        RecyclerView banners = add.findViewById(R.id.rv_img);
        // Tapping the first cell of the banner list picks two images. The list then holds the two
        // images and the add cell.
        pick(add, row(banners, 0), images[1], images[2]);
        await("banners uploaded", () -> banners.getAdapter().getItemCount() == 3);
        // Both file fields take the first choice of their dialog.
        chooseFile(add, R.id.iv_zjd);
        chooseFile(add, R.id.iv_pj);
        // the head image is uploaded once save asks for the price next
        String priceHint = ((EditText) add.findViewById(R.id.et_actPrice)).getHint().toString();
        // Each poll taps save again and compares the toast with the price field's hint.
        await("price asked for", () -> {
            click(add.findViewById(R.id.tv_save));
            return priceHint.equals(lastToast());
        });

        type(add, R.id.et_actPrice, "6.50");
        type(add, R.id.et_markPrice, "8.00");
        // The remaining fields all take 100 so nothing else blocks saving.
        int[] rest = {R.id.et_stock, R.id.et_functionIndications, R.id.et_usageDosage, R.id.et_component, R.id.et_specifications,
                R.id.et_guaranteePeriod, R.id.et_medicinePacking, R.id.et_manufacturer, R.id.et_approvalNumber};
        for (int id : rest) {
            type(add, id, "100");
        }
        click(add.findViewById(R.id.tv_save));
        await("saved and closed", add::isFinishing);

        RecyclerView all = goodsPage(main.findViewById(R.id.pager), 0);
        await("listed", () -> names(all).contains("医用棉签"));
        MedicaineBean bean = goods(all).get(names(all).indexOf("医用棉签"));
        assertEquals("6.50", bean.getActPrice());
        // Strips everything up to /oss/ and any query string, leaving the stored path of the
        // chosen quality-test file.
        assertEquals("seed/quality-test-10001-1.png", bean.getQualityTestUrl().replaceAll("^.*/oss/|\\?.*$", ""));
        String[] urls = bean.getBannerPicUrlList().split(";");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // Each banner URL is opened and must serve exactly the bytes written to the picked
            // files.
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(PNG, readAll(in));
            }
        }
        // A pharmacy's search finds the new goods by name, and nothing else.
        assertEquals(Arrays.asList("医用棉签"), pharmacyFinds("医用棉签"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies chunk by chunk until read reports the end.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void editPriceShelfOffAndOnAndDelete() {
        MainActivity main = company();
        GoodsManagerActivity manager = fromMine(main, R.id.tv_goods_manager, GoodsManagerActivity.class);
        RecyclerView rv = manager.findViewById(R.id.rv_goods);
        // The company owns 8 goods, the first being 阿莫西林胶囊 at 12.50.
        await("own goods listed", () -> goods(rv).size() == 8);
        assertEquals("阿莫西林胶囊", names(rv).get(0));

        click(row(rv, 0));
        AddGoodsActivity edit = next(AddGoodsActivity.class);
        assertEquals("修改商品", text(edit.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("12.50", text(edit.getWindow().getDecorView(), R.id.et_actPrice));
        RecyclerView images = edit.findViewById(R.id.rv_img);
        assertEquals(3, images.getAdapter().getItemCount()); // two banner images and the add cell
        // The second banner URL is kept. Tapping the TextView in the first image cell removes the
        // first image, leaving one image and the add cell.
        String kept = goods(rv).get(0).getBannerPicUrlList().split(";")[1];
        click(find(row(images, 0), TextView.class, null));
        assertEquals(2, images.getAdapter().getItemCount());
        type(edit, R.id.et_actPrice, "13.80");
        click(edit.findViewById(R.id.tv_save));
        await("saved and closed", edit::isFinishing);
        await("new price shown", () -> "13.80".equals(text(row(rv, 0), R.id.tv_act_price)));
        // After saving, the banner list holds only the kept URL.
        assertEquals(kept, goods(rv).get(0).getBannerPicUrlList());

        // The shelf button toggles. Off the shelf, the goods read 已下架 and pharmacies no longer
        // find them; back on the shelf, they are found again.
        click(row(rv, 0).findViewById(R.id.tv_shelf));
        await("taken off the shelf", () -> "已下架".equals(text(row(rv, 0), R.id.tv_status)));
        assertEquals("上架", text(row(rv, 0), R.id.tv_shelf));
        assertEquals(new ArrayList<String>(), pharmacyFinds("阿莫西林"));
        click(row(rv, 0).findViewById(R.id.tv_shelf));
        await("back on the shelf", () -> "已上架".equals(text(row(rv, 0), R.id.tv_status)));
        assertEquals(Arrays.asList("阿莫西林胶囊"), pharmacyFinds("阿莫西林"));

        // Delete asks for confirmation first. Only the dialog's sure button removes the row, after
        // which pharmacies no longer find the goods.
        click(row(rv, 0).findViewById(R.id.tv_delete));
        assertEquals("已上架", text(row(rv, 0), R.id.tv_status)); // delete does not toggle the shelf
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        await("row removed", () -> !names(rv).contains("阿莫西林胶囊"));
        assertEquals(new ArrayList<String>(), pharmacyFinds("阿莫西林"));
    }

    @Test
    public void stockListUpdateAndEmptyRefused() {
        MainActivity main = company();
        StockManagerActivity stock = fromMine(main, R.id.tv_stock, StockManagerActivity.class);
        RecyclerView rv = stock.findViewById(R.id.rv);
        await("stock listed", () -> goods(rv).size() == 8);
        // The stock row shows the count prefixed with 库存：.
        String was = goods(rv).get(0).getStockNum();
        assertEquals("库存：" + was, text(row(rv, 0), R.id.tv_stock));

        click(row(rv, 0));
        UpdateStockActivity update = next(UpdateStockActivity.class);
        assertEquals("阿莫西林胶囊", text(update.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(was, text(update.getWindow().getDecorView(), R.id.et_stock));
        // A blank count is refused with a toast, and the screen stays open.
        type(update, R.id.et_stock, " ");
        click(update.findViewById(R.id.tv_commit));
        assertEquals("请输入库存", lastToast());
        assertFalse(update.isFinishing());

        type(update, R.id.et_stock, "480");
        click(update.findViewById(R.id.tv_commit));
        await("saved and closed", update::isFinishing);
        assertEquals("修改成功", lastToast());
        // The list screen is paused and resumed so it reloads and shows 480.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(stock);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(stock);
        await("new stock shown", () -> "库存：480".equals(text(row(rv, 0), R.id.tv_stock)));
    }

    @Test
    public void searchOwnGoodsAndViewOneAsBuyersSeeIt() {
        MainActivity main = company();
        click(main.findViewById(R.id.re_search));
        SearchActivity search = next(SearchActivity.class);
        type(search, R.id.edit_search, "白云山");
        click(search.findViewById(R.id.tv_search));
        RecyclerView rv = next(SearchGoodsListActivity.class).findViewById(R.id.rv);
        // For a company, the search results use the manager adapter.
        assertTrue(rv.getAdapter() instanceof GoodsManagerAdapter);
        // company02's 头孢克肟分散片 is made by 白云山 too, but only the company's own goods are listed
        await("own goods found", () -> names(rv).equals(Arrays.asList("阿莫西林胶囊", "板蓝根颗粒")));

        // From the sales ranking, goods details open without the buy bar, and the commit button
        // reads 下载资质.
        DrugSalesListActivity sales = fromMine(main, R.id.tv_sales, DrugSalesListActivity.class);
        RecyclerView ranked = sales.findViewById(R.id.rv);
        await("sales ranked", () -> ranked.getAdapter().getItemCount() > 1);
        click(row(ranked, 0));
        GoodsDetailsActivity details = next(GoodsDetailsActivity.class);
        View page = details.getWindow().getDecorView();
        await("details shown", () -> !text(page, R.id.tv_goods_name).isEmpty());
        assertEquals(View.GONE, details.findViewById(R.id.liner_bottom).getVisibility());
        assertEquals("下载资质", text(page, R.id.tv_commit));
    }

    @Test
    public void postageDescriptionShowsOnGoodsDetails() {
        MainActivity main = company();
        UpdateUserInfoActivity info = fromMine(main, R.id.ll_user, UpdateUserInfoActivity.class);
        TextView postman = info.findViewById(R.id.tv_postman);
        // The company's current postage description is shown with the 快递说明： prefix.
        await("current description", () -> postman.getText().toString().equals("快递说明：满500元包邮，不满500元收取运费15元"));
        click(postman);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's text field takes the new description, and the positive button saves it.
        find(shadowOf(dialog).getView(), EditText.class, null).setText("满100元包邮");
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        await("saved", () -> "设置成功".equals(lastToast()));
        assertEquals("快递说明：满100元包邮", postman.getText().toString());

        // A pharmacy that finds the goods sees the new description and the buy bar on the details
        // page.
        RecyclerView rv = pharmacySearch("阿莫西林");
        assertEquals(1, goods(rv).size());
        click(row(rv, 0));
        GoodsDetailsActivity details = next(GoodsDetailsActivity.class);
        TextView shown = details.findViewById(R.id.tv_postman);
        await("postage shown", () -> shown.getText().toString().equals("快递说明：满100元包邮"));
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.liner_bottom).getVisibility());
    }

    /** The manager's own goods list, opened once company01 is logged in. */
    private GoodsManagerActivity manager() {
        loginAs("13800000001");
        GoodsManagerActivity manager = Robolectric.buildActivity(GoodsManagerActivity.class).setup().get();
        // Waits for the 8 own goods so callers can edit row 0.
        await("own goods listed", () -> goods(manager.findViewById(R.id.rv_goods)).size() == 8);
        return manager;
    }

    /** Opens the edit screen of the first goods after the change makes its image URLs as given. */
    private AddGoodsActivity edit(GoodsManagerActivity manager, String head, String banners) {
        RecyclerView rv = manager.findViewById(R.id.rv_goods);
        // The first row's bean is changed in place before the tap, so the edit screen opens with
        // these URLs without any change on the server.
        goods(rv).get(0).setMedicineHeadUrl(head);
        goods(rv).get(0).setBannerPicUrlList(banners);
        click(row(rv, 0));
        return next(AddGoodsActivity.class);
    }

    @Test
    public void aHeadImageUrlWithoutQueryOpensForEditing() throws Exception {
        GoodsManagerActivity manager = manager();
        MedicaineBean bean = goods(manager.findViewById(R.id.rv_goods)).get(0);
        // Drops the query string from the head URL; the edit screen must keep the bare URL
        // unchanged.
        String head = bean.getMedicineHeadUrl().replaceAll("\\?.*$", "");
        AddGoodsActivity edit = edit(manager, head, bean.getBannerPicUrlList());
        assertEquals("修改商品", text(edit.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(head, field(edit, "medicineHeadUrl"));
    }

    @Test
    public void goodsWithoutBannersOrWithBareBannerUrlsOpenForEditing() throws Exception {
        GoodsManagerActivity manager = manager();
        String head = goods(manager.findViewById(R.id.rv_goods)).get(0).getMedicineHeadUrl();
        // With no banners the image list holds only the add cell. Bare banner URLs, split on the
        // semicolon, are kept as they are.
        AddGoodsActivity none = edit(manager, head, "");
        assertEquals(1, ((RecyclerView) none.findViewById(R.id.rv_img)).getAdapter().getItemCount()); // the add cell only
        AddGoodsActivity bare = edit(manager, head, "http://127.0.0.1/oss/a.png;http://127.0.0.1/oss/b.png");
        assertEquals(Arrays.asList("http://127.0.0.1/oss/a.png", "http://127.0.0.1/oss/b.png"), field(bare, "banners"));
    }

    @Test
    public void managerAsksForAFailedPageAgainOnRetry() throws Exception {
        // The next later-page request is refused before the screen opens. After the retry the page
        // counter is 2, so the page that was refused was asked for again.
        refuseNextLaterPage(Constants.Url.MEDICINE_LIST);
        GoodsManagerActivity manager = manager();
        retryLoadMore(manager.findViewById(R.id.rv_goods));
        assertEquals(2, (int) field(manager, "page"));
    }

    @Test
    public void goodsTabAsksForAFailedPageAgainOnRetry() throws Exception {
        refuseNextLaterPage(Constants.Url.MEDICINE_LIST);
        ViewPager pager = company().findViewById(R.id.pager);
        await("category tabs", () -> pager.getAdapter() != null);
        RecyclerView all = goodsPage(pager, 0);
        // The tab's all page holds the 8 own goods before load-more.
        await("first page", () -> goods(all).size() == 8);
        retryLoadMore(all);
        // The page counter belongs to the fragment at page 0 of the pager.
        assertEquals(2, (int) field(((FragmentPagerAdapter) pager.getAdapter()).getItem(0), "page"));
    }

    @Test
    public void stockListAsksForAFailedPageAgainOnRetry() throws Exception {
        // The stock list pages through the same goods endpoint, so refusing one of its later pages
        // tests its retry.
        refuseNextLaterPage(Constants.Url.MEDICINE_LIST);
        loginAs("13800000001");
        StockManagerActivity stock = Robolectric.buildActivity(StockManagerActivity.class).setup().get();
        RecyclerView rv = stock.findViewById(R.id.rv);
        await("stock listed", () -> goods(rv).size() == 8);
        retryLoadMore(rv);
        assertEquals(2, (int) field(stock, "page"));
    }
}
