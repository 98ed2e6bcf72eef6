/*
 * Shows the instant-messaging conversation list using the library's default style, with the
 * activity's own title in place of the library title bar. Tapping a conversation builds a ChatInfo
 * from it and opens ChatActivity. ChatActivity reads the ChatInfo back from the chatInfo extra.
 */
package com.ralsavik.pharmacy.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralsavik.pharmacy.R;
import com.ralsavik.pharmacy.base.BaseActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 描述：消息列表界面
 */
public class MsgListActivity extends BaseActivity {


    @Override
    public void processingLogic(Bundle savedInstanceState) {

        ConversationLayout conversationLayout = findViewById(R.id.conversation_layout);
        // The library title bar is hidden so only the activity title set below is shown.
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        setTitle("会话列表");
        //以默认样式初始化会话列表
        conversationLayout.initDefault();

        //设置点击会话事件
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                startChatActivity(conversationInfo);
            }
        });

    }
    /**
     * 启动聊天界面
     */
    private void startChatActivity(ConversationInfo conversationInfo) {
        //构造聊天信息，群聊为2，单聊为1
        ChatInfo chatInfo = new ChatInfo();
        // Group conversations get type 2 and carry their group type; single chats get type 1 and
        // an empty group type.
        chatInfo.setType(conversationInfo.isGroup() ? 2 : 1);
        chatInfo.setGroupType(conversationInfo.isGroup() ? conversationInfo.getGroupType():"");
        chatInfo.setId(conversationInfo.getId());
        chatInfo.setChatName(conversationInfo.getTitle());//会话标题
        //设置草稿
        chatInfo.setDraft(conversationInfo.getDraft());
        Intent intent = new Intent(this, ChatActivity.class);
        // The key must stay chatInfo, because ChatActivity reads the extra with
        // getSerializableExtra under that exact name.
        intent.putExtra("chatInfo", chatInfo);
        // Starts the chat screen with the new-task flag added to the intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public int layoutID() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void requestData() {

    }
}
