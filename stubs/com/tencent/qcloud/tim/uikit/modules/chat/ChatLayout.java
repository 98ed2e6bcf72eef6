// Stand-in for Tencent TIM TUIKit (not served by any registry here): com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageStore;

import java.util.List;

/**
 * 聊天界面：标题栏、ChatInfo 指定的会话的消息列表、输入框和“发送”按钮。
 * 发送的消息存进本进程的 MessageStore 并立即显示。
 */
public class ChatLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private ScrollView scrollView;
    private LinearLayout messageList;
    private EditText inputView;
    private ChatInfo chatInfo;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    /**
     * 建出默认的消息列表和输入栏。
     */
    public void initDefault() {
        if (messageList != null) return;
        Context context = getContext();
        int pad = dp(8);

        scrollView = new ScrollView(context);
        scrollView.setBackgroundColor(0xFFF2F2F2);
        messageList = new LinearLayout(context);
        messageList.setOrientation(VERTICAL);
        messageList.setPadding(pad, pad, pad, pad);
        scrollView.addView(messageList, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(pad, pad, pad, pad);
        inputView = new EditText(context);
        inputBar.addView(inputView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView sendButton = new TextView(context);
        sendButton.setText("发送");
        sendButton.setTextSize(16);
        sendButton.setPadding(pad * 2, pad, pad * 2, pad);
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });
        inputBar.addView(sendButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        refresh();
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setTitle(chatInfo.getChatName());
        refresh();
    }

    private void sendMessage() {
        if (chatInfo == null) return;
        String text = inputView.getText().toString().trim();
        // 空消息不发
        if (text.length() == 0) return;
        MessageStore.getInstance().sendMessage(chatInfo.getId(), chatInfo.getChatName(), text);
        inputView.setText("");
        refresh();
    }

    /**
     * Only initDefault, setChatInfo and a send from this view call this, and no MessageStore
     * listener is registered, so messages stored from elsewhere show up only at the next of these
     * calls; TUIKit's ChatLayout shows incoming messages as they arrive.
     */
    private void refresh() {
        if (messageList == null) return;
        messageList.removeAllViews();
        if (chatInfo == null) return;
        List<MessageInfo> messages = MessageStore.getInstance().getMessages(chatInfo.getId());
        int pad = dp(8);
        // Each message is drawn alike, right-aligned on one background, because MessageInfo here
        // holds only text; TUIKit puts received messages on the opposite side.
        for (MessageInfo message : messages) {
            TextView tv = new TextView(getContext());
            tv.setText(message.getText());
            tv.setTextSize(15);
            tv.setTextColor(Color.BLACK);
            tv.setBackgroundColor(0xFFA0E75A);
            tv.setPadding(pad, pad, pad, pad);
            // 本机发出的消息靠右
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.END;
            lp.topMargin = pad;
            messageList.addView(tv, lp);
        }
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
