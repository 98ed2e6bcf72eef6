/*
 * Drives the goods details screen with Robolectric and checks what it and the screens it opens
 * show. The screen is reached either from the home grid through openFromHome or built directly
 * from a medicineInfoId with open. The first test links two screens: favouriting on details must
 * leave one entry in the favourites list, reached through the bottom bar of the main activity that
 * openFromHome stored in main. The other tests cover a seller's evaluations and chat, goods that
 * cannot be shown or bought, and retrying a failed evaluations page.
 */
package com.ralsavik.pharmacy.ui.healthmall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.constants.Constants;
import com.ralsavik.pharmacy.im.ChatActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.EvaluateListActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.GoodsDetailsActivity;
import com.ralsavik.pharmacy.ui.healthmall.activity.ShopPersonalActivity;
import com.ralsavik.pharmacy.ui.mine.activity.CollectListActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/** Goods details, favouriting its seller, the favourites list, the seller's evaluations, chat. */
public class GoodsDetailsTest extends MallTestBase {

    @Test
    public void detailsShowTheGoodsAndFavouritingTheSellerFillsTheFavourites() {
        GoodsDetailsActivity details = openFromHome("13900000002", "头孢克肟分散片");
        View page = screen(details);
        assertEquals("26.00", text(page, R.id.tv_money_lsj));
        assertEquals("批准文号：国药准字H20030746", text(page, R.id.tv_pzwh));
        assertEquals("广州白云山制药总厂", text(page, R.id.tv_scqy));
        assertEquals("(1)", text(page, R.id.tv_commit_count));
        assertEquals("益丰大药房(天河店)", text(page, R.id.tv_name));
        assertEquals("4.8分", text(page, R.id.tv_score));

        // The favourite toggle starts unselected. Three taps turn it on, off and on again, so the
        // seller stays favourited for the list checked below.
        View coll = page.findViewById(R.id.tv_coll);
        assertFalse(coll.isSelected());
        click(coll);
        // Each wait checks the toast together with the selected state, so one check does not pass
        // on the other alone.
        await("favourited", () -> "收藏成功".equals(lastToast()) && coll.isSelected());
        click(coll);
        await("unfavourited", () -> "取消收藏成功".equals(lastToast()) && !coll.isSelected());
        click(coll);
        // This wait checks only the selected state, because its toast would read the same as the
        // first tap's.
        await("favourited again", () -> coll.isSelected());

        click(page.findViewById(R.id.tv_commit));
        // The app's pictures directory is where the count below expects two qualification images
        // once the 保存成功 toast appears.
        File pictures = details.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        await("qualification images saved", () -> "保存成功".equals(lastToast()));
        assertEquals(2, pictures.listFiles().length);

        // main is the activity that openFromHome built. Bottom-bar position 3 holds the tab with
        // the tv_collect entry.
        click(row(main.findViewById(R.id.rv_bottom), 3));
        click(main.findViewById(R.id.tv_collect));
        CollectListActivity favourites = next(CollectListActivity.class);
        RecyclerView rv = favourites.findViewById(R.id.rv);
        // There is one entry, the seller favourited above. Tapping it passes that seller's
        // companyId 10002 to its shop page.
        await("favourites listed", () -> data(rv).size() == 1);
        assertEquals("仁和药业批发部", text(row(rv, 0), R.id.tv_name));
        assertEquals("手机号: 13800000002", text(row(rv, 0), R.id.tv_phone));
        click(row(rv, 0));
        assertEquals("10002", next(ShopPersonalActivity.class).getIntent().getStringExtra("companyId"));

        // A long press asks for confirmation in an AlertDialog. Confirming must toast the removal
        // and leave the list empty.
        row(rv, 0).performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        await("removed", () -> "取消收藏成功".equals(lastToast()) && data(rv).isEmpty());
    }

    @Test
    public void allEvaluationsOfTheSellerAndChatWithIt() {
        GoodsDetailsActivity details = openFromHome("13900000001", "阿莫西林胶囊");
        // The (2) count on the details page matches the two rows of the full list, which has no
        // header rows, so column starts at 0.
        assertEquals("(2)", text(screen(details), R.id.tv_commit_count));
        click(details.findViewById(R.id.tv_all_pj));
        EvaluateListActivity evaluations = next(EvaluateListActivity.class);
        RecyclerView rv = evaluations.findViewById(R.id.rv);
        await("evaluations listed", () -> data(rv).size() == 2);
        assertEquals(Arrays.asList("百姓大药房(南山店)", "益丰大药房(天河店)"), column(rv, 0, R.id.tv_name));
        assertEquals(Arrays.asList("4.8分", "4.5分"), column(rv, 0, R.id.tv_score));
        assertEquals(Arrays.asList("送货很快，包装完好", "血压计测量准确，包装完好"), column(rv, 0, R.id.tv_content));

        // tv_ser opens chat with the seller. The chat is titled with the company name, and its
        // ChatInfo extra carries id 10001, the companyId the retry test below passes.
        click(details.findViewById(R.id.tv_ser));
        ChatActivity chat = next(ChatActivity.class);
        assertNotNull("titled with the seller", withText(screen(chat), "康宁医药有限公司"));
        assertEquals("10001", ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());
    }

    /**
     * Builds the details screen straight from a medicineInfoId extra, without the home grid.
     * Callers log in first.
     */
    private static GoodsDetailsActivity open(String medicineInfoId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("medicineInfoId", medicineInfoId);
        return Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void goodsThatCannotBeShownRefuseTheCartAndCompaniesGetNoBuyBar() {
        // Goods 20008 is refused with the 商品已下架 toast. The cart button on that screen then gives
        // the generic error toast instead of adding anything.
        loginAs("13900000001");
        GoodsDetailsActivity offShelf = open("20008");
        await("refused", () -> "商品已下架".equals(lastToast()));
        click(offShelf.findViewById(R.id.tv_add));
        assertEquals("数据有误，请稍后重试", lastToast());

        // 13800000002 is the phone listed for the seller 仁和药业批发部. Logged in with it, the details
        // screen hides its bottom buy bar, liner_bottom.
        loginAs("13800000002");
        GoodsDetailsActivity company = open("20001");
        await("shown", () -> text(screen(company), R.id.tv_goods_name).equals("阿莫西林胶囊"));
        assertEquals(View.GONE, company.findViewById(R.id.liner_bottom).getVisibility());
    }

    @Test
    public void aFailedEvaluationsPageIsAskedForAgainOnRetry() throws Exception {
        // The refusal is set before the screen is built. After the retry, the activity's page
        // field must read 2.
        refuseNextLaterPage(Constants.Url.COMMIT_LIST);
        loginAs("13900000001");
        EvaluateListActivity evaluations = Robolectric.buildActivity(EvaluateListActivity.class,
                new Intent(app(), EvaluateListActivity.class).putExtra("companyId", "10001")).setup().get();
        RecyclerView rv = evaluations.findViewById(R.id.rv);
        await("evaluations listed", () -> data(rv).size() == 2);
        retryLoadMore(rv);
        assertEquals(2, (int) field(evaluations, "page"));
    }
}
