// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator),
// not served by any registry here: written from the app's callers, only the members they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * CommonNavigator 里画在标题上的指示物（须是 View，与标题行同一坐标系）。
 */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** 各标题在标题行里的位置，布局后提供 */
    void onPositionDataProvide(List<Rect> titleBounds);
}
