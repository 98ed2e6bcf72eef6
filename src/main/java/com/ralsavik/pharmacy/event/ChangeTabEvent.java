/*
 * EventBus payload asking the home screen to switch its bottom navigation to the given tab index;
 * the value is not range-checked here.
 */
package com.ralsavik.pharmacy.event;

/**
 * 描述：切换首页底部导航到第 position 个
 */
public class ChangeTabEvent {

    private int position;

    public ChangeTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
