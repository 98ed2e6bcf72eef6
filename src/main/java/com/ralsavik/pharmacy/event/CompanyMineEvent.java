package com.ralsavik.pharmacy.event;

/**
 * 描述：医药公司订单页切换到第 position 个状态（0 全部 1 待发货 2 待收货 3 已完成 4 已关闭）
 */
public class CompanyMineEvent {

    private int position;

    public CompanyMineEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
