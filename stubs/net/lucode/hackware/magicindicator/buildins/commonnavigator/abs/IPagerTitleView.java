/**
 * Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), which no
 * registry serves: a tab title that CommonNavigator tells when its page is selected, deselected,
 * or partly scrolled in/out.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** The page of this title became the current page. */
    void onSelected(int index, int totalCount);

    /** The page of this title stopped being the current page. */
    void onDeselected(int index, int totalCount);

    /** The page of this title is scrolling away; {@code leavePercent} goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The page of this title is scrolling in; {@code enterPercent} goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
