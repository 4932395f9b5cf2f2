/**
 * Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), which no
 * registry serves: the mark CommonNavigator draws behind its titles. CommonNavigator hosts it as a
 * view (an implementation must be a View), tells it where the titles are after each layout, and
 * forwards the pager's scroll and selection to it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The library passes PositionData via onPositionDataProvide instead.
 */
public interface IPagerIndicator {

    /** The title views, in page order, laid out in the coordinates of this indicator. */
    void onTitlesLaidOut(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
