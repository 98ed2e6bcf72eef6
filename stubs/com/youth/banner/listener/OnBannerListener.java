// Stand-in for the youth Banner 1.x library (not served by any registry here): com.youth.banner.listener.OnBannerListener.
package com.youth.banner.listener;

public interface OnBannerListener {
    /**
     * position 是被点击的页在 setImages 列表里的下标（从 0 开始）。
     */
    void OnBannerClick(int position);
}
