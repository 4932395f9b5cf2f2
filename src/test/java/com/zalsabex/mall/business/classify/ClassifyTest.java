package com.zalsabex.mall.business.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.classify.adapter.ClassifyRightTextListAdapter;
import com.zalsabex.mall.business.classify.adapter.OnlyTextListAdapter;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.search.SearchResultActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The Classify tab: the category tree from the server, the first top category selected, another
 * one's groups on a tap, and a group or a leaf opening the goods list of its category.
 */
public class ClassifyTest extends AppTest {

    private static void assertOpensResultFor(HomeActivity home, String categoryId) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(categoryId, next.getStringExtra("categoryId"));
        assertEquals("", next.getStringExtra("searchKey"));
    }

    @Test
    public void treeFromServerAndTapsOpenCategoryGoods() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_bar_classify).performClick();
        idle();
        RecyclerView left = home.findViewById(R.id.rv_left), right = home.findViewById(R.id.rv_right);
        waitFor(() -> left.getAdapter().getItemCount() == 3);
        OnlyTextListAdapter tops = (OnlyTextListAdapter) left.getAdapter();
        ClassifyRightTextListAdapter groups = (ClassifyRightTextListAdapter) right.getAdapter();
        assertEquals("办公用品", tops.getData().get(0).categoryName);
        assertTrue(tops.getData().get(0).click);
        assertEquals(List.of("纸张本册", "书写工具"), groups.getData().stream().map(g -> g.categoryName).collect(Collectors.toList()));

        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(tops.getData().get(1).click);
        assertFalse(tops.getData().get(0).click);
        assertEquals(List.of("手动工具", "电动工具"), groups.getData().stream().map(g -> g.categoryName).collect(Collectors.toList()));

        RecyclerView.ViewHolder row = right.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.tv_title).performClick();
        assertOpensResultFor(home, "21");
        RecyclerView leaves = row.itemView.findViewById(R.id.rv_sub_classify);
        assertEquals(2, leaves.getAdapter().getItemCount());
        leaves.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpensResultFor(home, "212");
    }
}
