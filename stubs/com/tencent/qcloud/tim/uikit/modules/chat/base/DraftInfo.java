// Stand-in for Tencent TIM TUIKit (not served by any registry here): com.tencent.qcloud.tim.uikit.modules.chat.base.DraftInfo.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * 会话草稿。这里的消息只存在本进程内，不保存草稿，ConversationInfo.getDraft() 总是 null。
 */
public class DraftInfo implements Serializable {
}
