/*
 * Checks chatting with the seller of a goods. From the goods details a ChatActivity opens
 * addressed to the seller's user, a sent message appears in the chat, and it appears as the newest
 * conversation in the message list, whose row reopens the same chat. texts flattens a view tree
 * into its TextView strings and is how both tests read what the chat and the list show. The second
 * test builds a group ChatInfo by hand and checks that its type reaches the chat layout.
 */
package com.ralsavik.pharmacy.im;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsavik.pharmacy.AppTestBase;
import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.ui.healthmall.activity.GoodsDetailsActivity;
import com.ralsavik.pharmacy.ui.main.MainActivity;
import com.ralsavik.pharmacy.utils.IntentManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Chatting with the seller of a goods and finding the conversation in 消息. */
public class MessagesTest extends AppTestBase {

    /** The texts of the TextViews under a view, in order. */
    private static List<String> texts(View view) {
        // Walks the tree depth first, so texts come out in child order. EditTexts count as
        // TextViews, so typed input is included, and views that are neither add nothing.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void messageSentToTheSellerIsListedAndReopensTheChat() {
        loginAs("13900000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntentManager.goGoodsDetails(main, "20009"); // as the goods lists open it
        GoodsDetailsActivity goods = next(GoodsDetailsActivity.class);
        await("goods shown", () -> "头孢克肟分散片".equals(((TextView) goods.findViewById(R.id.tv_goods_name)).getText().toString()));
        click(goods.findViewById(R.id.tv_ser));

        ChatActivity chatActivity = next(ChatActivity.class);
        // the chat goes to the seller's user (company02)
        assertEquals("10002", ((ChatInfo) chatActivity.getIntent().getSerializableExtra("chatInfo")).getId());
        View chat = chatActivity.findViewById(R.id.chat_layout);
        assertTrue(texts(chat).contains("仁和药业批发部"));
        // nanoTime makes the message unique, so finding it in the chat or the list cannot match a
        // message left by an earlier run.
        String text = "头孢还有货吗 " + System.nanoTime();
        find(chat, EditText.class, null).setText(text);
        click(find(chat, TextView.class, "发送"));
        assertTrue(texts(chat).contains(text));
        // Sending must also clear the input box.
        assertEquals("", find(chat, EditText.class, null).getText().toString());

        IntentManager.goMsg(main); // as 我的 → 消息 does (MainScreenTest)
        ConversationListLayout list = find(next(MsgListActivity.class).findViewById(R.id.conversation_layout), ConversationListLayout.class, null);
        // The newest conversation is the list's first child; its texts must be exactly the
        // seller's name followed by the last message.
        View newest = list.getChildAt(0);
        assertEquals(Arrays.asList("仁和药业批发部", text), texts(newest));
        click(newest);
        View reopened = next(ChatActivity.class).findViewById(R.id.chat_layout);
        assertTrue(texts(reopened).contains("仁和药业批发部"));
        assertTrue(texts(reopened).contains(text));
    }

    @Test
    public void aGroupChatOpensAsAGroup() throws Exception {
        ChatInfo group = new ChatInfo(); // as the message list builds it for a group conversation
        // The test expects this type value to reach the chat layout unchanged.
        group.setType(2);
        group.setId("group01");
        group.setChatName("采购群");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(app(), ChatActivity.class).putExtra("chatInfo", group)).setup().get();
        // Reads the chatInfo the chat layout holds through the inherited reflection helper.
        ChatInfo shown = field(chat.findViewById(R.id.chat_layout), "chatInfo");
        assertEquals(2, (int) field(shown, "type"));
    }
}
