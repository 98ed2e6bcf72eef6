/*
 * EventBus payload carrying the text for a product search inside a shop; the string is passed
 * through as given, so it may be empty or null.
 */
package com.ralsavik.pharmacy.event;

/**
 * 描述：店铺内搜索商品，content 为搜索内容
 */
public class ShopPeasonalEvent {

    private String content;

    public ShopPeasonalEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
