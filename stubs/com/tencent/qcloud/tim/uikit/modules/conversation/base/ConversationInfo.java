// Stand-in for Tencent TIM TUIKit (not served by any registry here): com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.qcloud.tim.uikit.modules.chat.base.DraftInfo;

/**
 * 会话列表里的一项：对方 id 与标题。这里只有单聊，没有草稿。
 */
public class ConversationInfo {

    private final String id;
    private final String title;

    public ConversationInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public boolean isGroup() {
        return false;
    }

    public String getGroupType() {
        return "";
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public DraftInfo getDraft() {
        return null;
    }
}
