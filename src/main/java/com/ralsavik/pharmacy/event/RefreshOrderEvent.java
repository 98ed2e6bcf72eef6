package com.ralsavik.pharmacy.event;

/**
 * 描述：刷新订单列表
 */
public class RefreshOrderEvent {
}
