// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView),
// not served by any registry here: written from the app's callers, only the members they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * CommonNavigator 里的一个页签标题（须是 View）。
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
