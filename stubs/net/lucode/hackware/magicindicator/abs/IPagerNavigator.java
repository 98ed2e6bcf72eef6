// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs.IPagerNavigator),
// not served by any registry here: written from the app's callers, only the members they use.
package net.lucode.hackware.magicindicator.abs;

/**
 * MagicIndicator 里显示的导航条；MagicIndicator 把 ViewPager 的翻页事件转给它。
 */
public interface IPagerNavigator {

    /** 被放进 MagicIndicator 时调用，在这里按 adapter 建出标题和指示线 */
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
