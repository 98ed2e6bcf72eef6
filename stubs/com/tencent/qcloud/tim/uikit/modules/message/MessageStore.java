// Stand-in for Tencent TIM TUIKit (not served by any registry here): the in-process message store that replaces
// the Tencent IM service (com.tencent.qcloud.tim.uikit.modules.message.MessageStore).
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本进程内的消息仓库（单例）：按对方 id 分会话保存消息，进程结束即丢失。
 * 会话按最近一条消息的先后排列，最新的在前。
 */
public class MessageStore {

    /**
     * 仓库内容变化时回调（在发消息的线程上）。
     */
    public interface OnChangeListener {
        void onChanged();
    }

    private static final MessageStore INSTANCE = new MessageStore();

    // 对方 id -> 会话；插入顺序即最近发消息的顺序（旧的在前）
    private final LinkedHashMap<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<OnChangeListener> listeners = new ArrayList<>();

    private MessageStore() {
    }

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    public void sendMessage(String peerId, String chatName, String text) {
        synchronized (this) {
            Conversation conversation = conversations.remove(peerId);
            if (conversation == null) {
                conversation = new Conversation();
            }
            if (chatName != null && chatName.length() > 0) {
                conversation.title = chatName;
            } else if (conversation.title == null) {
                conversation.title = peerId;
            }
            conversation.messages.add(new MessageInfo(text));
            conversations.put(peerId, conversation);
        }
        List<OnChangeListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (OnChangeListener listener : copy) {
            listener.onChanged();
        }
    }

    public synchronized List<MessageInfo> getMessages(String peerId) {
        Conversation conversation = conversations.get(peerId);
        return conversation == null ? new ArrayList<MessageInfo>() : new ArrayList<>(conversation.messages);
    }

    /**
     * 有消息的会话，最新的在前。
     */
    public synchronized List<ConversationInfo> getConversationList() {
        List<ConversationInfo> list = new ArrayList<>();
        for (Map.Entry<String, Conversation> entry : conversations.entrySet()) {
            list.add(0, new ConversationInfo(entry.getKey(), entry.getValue().title));
        }
        return list;
    }

    public synchronized void addListener(OnChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(OnChangeListener listener) {
        listeners.remove(listener);
    }

    private static class Conversation {
        String title;
        final List<MessageInfo> messages = new ArrayList<>();
    }
}
