package com.ralsavik.pharmacy.event;

/**
 * 描述：刷新商品列表
 */
public class RefreshGoodsListEvent {
}
