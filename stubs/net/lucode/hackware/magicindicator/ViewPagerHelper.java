// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.ViewPagerHelper),
// not served by any registry here: written from the app's callers, only the members they use.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * 把 ViewPager 的翻页事件接到 MagicIndicator 上，使页签随页面切换。
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // 与 ViewPager 当前页对齐
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
