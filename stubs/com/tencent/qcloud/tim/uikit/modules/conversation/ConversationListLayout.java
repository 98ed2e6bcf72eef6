// Stand-in for Tencent TIM TUIKit (not served by any registry here): com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageStore;

import java.util.List;

/**
 * 会话列表：每个有消息的会话一行（标题 + 最后一条消息），点一行回调 OnItemClickListener。
 * 显示期间 MessageStore 有变化就重新加载。
 */
public class ConversationListLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private OnItemClickListener onItemClickListener;

    private final MessageStore.OnChangeListener storeListener = new MessageStore.OnChangeListener() {
        @Override
        public void onChanged() {
            post(new Runnable() {
                @Override
                public void run() {
                    loadConversation();
                }
            });
        }
    };

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Rows come only from the in-process MessageStore, so a peer appears here only after this
     * process has sent it a message; TUIKit's list comes from the IM service and also holds
     * received and group conversations.
     */
    void loadConversation() {
        removeAllViews();
        List<ConversationInfo> list = MessageStore.getInstance().getConversationList();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final ConversationInfo info = list.get(i);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setClickable(true);

            TextView tvTitle = new TextView(getContext());
            tvTitle.setText(info.getTitle());
            tvTitle.setTextSize(16);
            tvTitle.setTextColor(Color.BLACK);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            row.addView(tvTitle);

            List<MessageInfo> messages = MessageStore.getInstance().getMessages(info.getId());
            TextView tvLast = new TextView(getContext());
            tvLast.setText(messages.isEmpty() ? "" : messages.get(messages.size() - 1).getText());
            tvLast.setTextSize(14);
            tvLast.setTextColor(Color.GRAY);
            tvLast.setSingleLine(true);
            row.addView(tvLast);

            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, info);
                    }
                }
            });
            addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            View divider = new View(getContext());
            divider.setBackgroundColor(0xFFE5E5E5);
            addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MessageStore.getInstance().addListener(storeListener);
        loadConversation();
    }

    @Override
    protected void onDetachedFromWindow() {
        MessageStore.getInstance().removeListener(storeListener);
        super.onDetachedFromWindow();
    }
}
