// Stand-in for Tencent TIM TUIKit (not served by any registry here): com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * 一个聊天：对方 id 与标题。要放进 Intent 传给聊天界面，所以可序列化。
 */
public class ChatInfo implements Serializable {

    private String chatName;
    private String id;
    // 1 单聊，2 群聊
    private int type;
    private String groupType;
    private DraftInfo draft;

    public ChatInfo() {
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setDraft(DraftInfo draft) {
        this.draft = draft;
    }
}
