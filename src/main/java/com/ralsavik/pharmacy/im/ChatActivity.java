package com.ralsavik.pharmacy.im;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.ralsavik.pharmacy.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        //从上一个页面传的Intent中获取ChatInfo
        ChatInfo chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
        // The caller must supply the "chatInfo" extra; MsgListActivity puts it under this key.
        LogUtils.e("对方ID"+ chatInfo.getId());
        //标题设置为会话名称
        setTitle(chatInfo.getChatName());
        // The caller's type is kept: MsgListActivity passes 2 for a group chat and 1 for a single
        // chat, and a ChatInfo built without a type is a single chat.
        chatInfo.setId(chatInfo.getId());
        chatInfo.setChatName(chatInfo.getChatName());

        ChatLayout chatLayout = findViewById(R.id.chat_layout);
        chatLayout.getTitleBar().getRightIcon().setVisibility(View.GONE);
        //初始化聊天页面
        chatLayout.initDefault();
        //传入ChatInfo类型参数
        chatLayout.setChatInfo(chatInfo);
    }
}
