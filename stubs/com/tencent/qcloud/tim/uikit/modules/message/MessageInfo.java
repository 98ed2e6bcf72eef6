// Stand-in for Tencent TIM TUIKit (not served by any registry here): com.tencent.qcloud.tim.uikit.modules.message.MessageInfo.
package com.tencent.qcloud.tim.uikit.modules.message;

/**
 * 一条文字消息（本机发出）。
 */
public class MessageInfo {

    private final String text;

    public MessageInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
