// Stand-in for Tencent TIM TUIKit (not served by any registry here): com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;

/**
 * 会话列表界面：标题栏 + 可滚动的 ConversationListLayout。
 */
public class ConversationLayout extends LinearLayout {

    private final TitleBarLayout titleBar;
    private final ConversationListLayout conversationList;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The rows sit in a LinearLayout inside a ScrollView, so every row is built up front;
        // TUIKit's ConversationListLayout is a RecyclerView.
        ScrollView scrollView = new ScrollView(context);
        conversationList = new ConversationListLayout(context);
        scrollView.addView(conversationList, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    /**
     * 加载本进程 MessageStore 里的会话。
     */
    public void initDefault() {
        conversationList.loadConversation();
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }
}
