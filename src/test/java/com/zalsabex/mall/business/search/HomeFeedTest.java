package com.zalsabex.mall.business.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.GoodsDetailActivity;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.search.adapter.SearchGoodsResultListAdapter;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Home tab: location, the goods grid 12 at a time with load-more up to "no more data", pull to
 * refresh back to page 1, load more again after one that failed, a cell opening goods detail, the
 * search box and "more" opening theirs.
 */
public class HomeFeedTest extends AppTest {

    /** Lets the refresh layout's animations run, then waits for the grid to hold count goods. */
    static void waitForGoods(RecyclerView grid, int count) {
        // Each poll first runs 300 ms of main-looper time so the refresh layout's animations
        // finish.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            // An exact count: a page too many fails as surely as one too few.
            return ((SearchGoodsResultListAdapter) grid.getAdapter()).getData().size() == count;
        });
    }

    private static String nextStarted(HomeActivity home) {
        // Takes the next started intent off the queue; throws if the tap started nothing.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void feedPagesRefreshesAndOpensScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.rv_goods);
        SmartRefreshLayout refresh = home.findViewById(R.id.smartLayout);
        waitForGoods(grid, 12);
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_name)).getText().length() > 0);
        assertEquals("上海市浦东新区", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        // A private field of SmartRefreshLayout, read by reflection.
        assertFalse(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));

        refresh.autoLoadMore();
        // Page 2 brings 3 goods, 15 in all, and the footer then shows no more data.
        waitForGoods(grid, 15);
        assertTrue(ReflectionHelpers.<Boolean>getField(refresh, "mFooterNoMoreData"));

        refresh.autoRefresh();
        // Refresh drops page 2 and shows the first 12 again.
        waitForGoods(grid, 12);
        // A failed load more leaves the grid as it was and lets the next one take page 2.
        loadMoreThroughOutage(refresh, () -> ((SearchGoodsResultListAdapter) grid.getAdapter()).getData().size() == 15);

        // Position 0 must be laid out, or findViewHolderForAdapterPosition gives null.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.constraintLayout).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Detail is told the goodsId of the tapped cell.
        assertEquals(((SearchGoodsResultListAdapter) grid.getAdapter()).getData().get(0).goodsId, detail.getStringExtra("goodsId"));
        home.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted(home));
        home.findViewById(R.id.tv_goods_more).performClick();
        assertEquals(AllGoodsCateActivity.class.getName(), nextStarted(home));
    }
}
