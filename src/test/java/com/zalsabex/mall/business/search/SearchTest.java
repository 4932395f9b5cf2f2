/*
 * Drives the search screens under Robolectric and checks what their goods grids show. Goods ids
 * are read from each SearchGoodsResultListAdapter, and the tests poll until the expected ids
 * appear, since loads are asynchronous. Keyword search goes from SearchActivity to the
 * SearchResultActivity it starts, while the sort test builds the result screen directly with a
 * category id. The category tests read AllGoodsCateActivity's pager adapter, find tab titles by
 * walking the indicator's views, and recreate the activity to check which page is shown
 * afterwards.
 */
package com.zalsabex.mall.business.search;

import static com.zalsabex.mall.business.search.HomeFeedTest.waitForGoods;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.adapter.ViewPagerFragmentAdapter;
import com.zalsabex.mall.business.search.adapter.SearchGoodsResultListAdapter;
import com.zalsabex.mall.business.search.ui.CateChildFragment;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Search by keyword (kept among the recent keywords), the sort tabs of the result list, and all
 * goods by category (one tab per top category, its page restored with the screen).
 */
public class SearchTest extends AppTest {

    private static SearchResultActivity results(String categoryId, String searchKey) {
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("categoryId", categoryId).putExtra("searchKey", searchKey);
        return Robolectric.buildActivity(SearchResultActivity.class, intent).setup().get();
    }

    private static List<String> ids(RecyclerView grid) {
        // Ids are kept in adapter order, so the comparisons below check sort order as well as
        // content.
        return ((SearchGoodsResultListAdapter) grid.getAdapter()).getData().stream().map(g -> g.goodsId).collect(Collectors.toList());
    }

    private static void waitForIds(RecyclerView grid, String... ids) {
        // Polls until the ids match exactly, order included; the same ids in another order keep it
        // waiting.
        waitFor(() -> ids(grid).equals(List.of(ids)));
    }

    /** The tab title with this text. */
    private static View tab(View root, String title) {
        // Searches depth-first, children in order, and returns the first TextView whose text
        // equals the title, or null when none matches; the caller clicks the result without
        // checking it.
        if (root instanceof TextView && title.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = tab(((ViewGroup) root).getChildAt(i), title);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void keywordListsMatchingGoodsAndIsKeptAsRecent() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search.binding.includeSearch.etSearch.setText("扳手");
        search.binding.tvSearch.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("扳手", next.getStringExtra("searchKey"));
        // The result screen is built from the intent the search screen started, so it gets that
        // intent's searchKey extra.
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        waitForIds(result.binding.listLayout.rvList, "1006", "1007");
        assertEquals("扳手", result.binding.includeSearch.etSearch.getText().toString());

        // A new SearchActivity still lists the keyword first in flHistory, so it is kept beyond
        // the screen that searched; tapping it starts that search again.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TextView recent = (TextView) again.binding.flHistory.getChildAt(0);
        assertEquals("扳手", recent.getText().toString());
        recent.performClick();
        assertEquals("扳手", shadowOf(again).getNextStartedActivity().getStringExtra("searchKey"));
    }

    @Test
    public void sortTabsToggleAndSyntheticRestoresDefault() {
        // Category 2 with an empty keyword gives five goods, in the default order 1006 to 1010.
        SearchResultActivity result = results("2", "");
        RecyclerView grid = result.binding.listLayout.rvList;
        waitForIds(grid, "1006", "1007", "1008", "1009", "1010");
        result.findViewById(R.id.rb_price).performClick();
        waitForIds(grid, "1009", "1010", "1007", "1006", "1008");
        // A second price click reverses the first: 1009, 1010, 1007, 1006, 1008 becomes 1006,
        // 1008, 1007, 1010, 1009.
        result.findViewById(R.id.rb_price).performClick();
        waitForIds(grid, "1006", "1008", "1007", "1010", "1009");
        result.findViewById(R.id.rb_sold_out).performClick();
        waitForIds(grid, "1008", "1006", "1007", "1010", "1009");
        // After sorting by sold count, the synthetic tab brings back the default order.
        result.findViewById(R.id.rb_bar_total).performClick();
        waitForIds(grid, "1006", "1007", "1008", "1009", "1010");
    }

    @Test
    public void allGoodsByCategoryHasOneTabPerTopCategory() {
        AllGoodsCateActivity all = Robolectric.buildActivity(AllGoodsCateActivity.class).setup().get();
        waitFor(() -> all.binding.viewPager.getAdapter() != null);
        ViewPagerFragmentAdapter pages = (ViewPagerFragmentAdapter) all.binding.viewPager.getAdapter();
        // There is one page per top category, three here; the first page's grid holds five goods,
        // including 1001 and 1005.
        assertEquals(3, pages.getCount());
        waitForGoods(((CateChildFragment) pages.getItem(0)).binding.rvList, 5);
        assertTrue(ids(((CateChildFragment) pages.getItem(0)).binding.rvList).containsAll(List.of("1001", "1005")));

        // Clicking the third title moves the pager to index 2, and that page then loads its own
        // five goods.
        tab(all.binding.magicIndicator, "劳保用品").performClick();
        idle();
        assertEquals(2, all.binding.viewPager.getCurrentItem());
        RecyclerView third = ((CateChildFragment) pages.getItem(2)).binding.rvList;
        waitForGoods(third, 5);
        assertTrue(ids(third).containsAll(List.of("1011", "1012", "1013", "1014", "1015")));
    }

    @Test
    public void categoryPageIsRestoredWithItsCategory() {
        ActivityController<AllGoodsCateActivity> all = Robolectric.buildActivity(AllGoodsCateActivity.class).setup();
        waitFor(() -> all.get().binding.viewPager.getAdapter() != null);
        // Idles so that the first page is in place before the activity is recreated.
        idle();
        // The system recreates the screen (a rotation, say) and puts back the page it held.
        all.recreate();
        waitFor(() -> all.get().binding.viewPager.getAdapter() != null);
        idle();
        // After recreation, the page shown is taken to be the CateChildFragment whose user-visible
        // hint is set, and get() throws if there is none. Its goods 1001 to 1005 are those of the
        // first category.
        CateChildFragment shown = (CateChildFragment) all.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CateChildFragment && f.getUserVisibleHint()).findFirst().get();
        waitForGoods(shown.binding.rvList, 5);
        assertTrue(ids(shown.binding.rvList).containsAll(List.of("1001", "1002", "1003", "1004", "1005")));
    }
}
