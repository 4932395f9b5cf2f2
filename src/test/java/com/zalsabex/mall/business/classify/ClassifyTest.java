/*
 * Drives the Classify tab of HomeActivity under Robolectric. After the classify bar button is
 * clicked, the left list of top categories and the right list of groups are read through their
 * adapters, and each row click is checked by the Intent it starts. assertOpensResultFor takes the
 * next started Intent from the activity's shadow, so each call must follow exactly one click that
 * started an activity. The second test swaps the "categories" array in the server's "cat" object
 * for an empty one and restores the old array in finally, so later tests see the full tree.
 */
package com.zalsabex.mall.business.classify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import org.robolectric.util.ReflectionHelpers;

/**
 * The Classify tab: the category tree from the server, the first top category selected, another
 * one's groups on a tap, and a group or a leaf opening the goods list of its category; with no
 * categories, two empty lists.
 */
public class ClassifyTest extends AppTest {

    /**
     * Checks the Intent started by the last row click: it must target SearchResultActivity, with
     * the category id in "categoryId" and an empty "searchKey".
     */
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
        // Three top categories are expected from the server, and the casts below rely on the
        // adapter types set on the two lists.
        waitFor(() -> left.getAdapter().getItemCount() == 3);
        OnlyTextListAdapter tops = (OnlyTextListAdapter) left.getAdapter();
        ClassifyRightTextListAdapter groups = (ClassifyRightTextListAdapter) right.getAdapter();
        assertEquals("办公用品", tops.getData().get(0).categoryName);
        // The first top category starts with its click flag set, and its groups already fill the
        // right list.
        assertTrue(tops.getData().get(0).click);
        assertEquals(List.of("纸张本册", "书写工具"), groups.getData().stream().map(g -> g.categoryName).collect(Collectors.toList()));

        // A click on the second top row moves the click flag to it, clears the flag on the first
        // row, and replaces the right list's data with that category's groups.
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(tops.getData().get(1).click);
        assertFalse(tops.getData().get(0).click);
        assertEquals(List.of("手动工具", "电动工具"), groups.getData().stream().map(g -> g.categoryName).collect(Collectors.toList()));

        RecyclerView.ViewHolder row = right.findViewHolderForAdapterPosition(0);
        // A click on a group's title opens the goods of the group itself, here id 21. The group's
        // leaves sit in a nested RecyclerView in the same row.
        row.itemView.findViewById(R.id.tv_title).performClick();
        assertOpensResultFor(home, "21");
        RecyclerView leaves = row.itemView.findViewById(R.id.rv_sub_classify);
        assertEquals(2, leaves.getAdapter().getItemCount());
        // The second leaf opens its own category, 212, not the category of its group.
        leaves.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertOpensResultFor(home, "212");
    }

    @Test
    public void noCategoriesLeaveBothListsEmpty() {
        // put returns the previous value, which is kept in tree so finally can put it back.
        JSONObject catalogue = ReflectionHelpers.getField(server, "cat");
        Object tree;
        // The swap and the restore both run under a lock on server, so code that also synchronizes
        // on it sees either the whole tree or the empty one.
        synchronized (server) {
            tree = catalogue.put("categories", new JSONArray());
        }
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            home.findViewById(R.id.rb_bar_classify).performClick();
            ClassifyFragment tab = (ClassifyFragment) home.getSupportFragmentManager().getFragments().stream()
                    .filter(ClassifyFragment.class::isInstance).findFirst().get();
            // With no categories there are no rows to wait for, so the test waits until the
            // fragment's rightSubList field is no longer null before checking both lists.
            waitFor(() -> ReflectionHelpers.getField(tab, "rightSubList") != null);
            RecyclerView left = home.findViewById(R.id.rv_left), right = home.findViewById(R.id.rv_right);
            assertTrue(((OnlyTextListAdapter) left.getAdapter()).getData().isEmpty());
            // The right list shows its adapter's empty view instead of rows.
            assertTrue(((ClassifyRightTextListAdapter) right.getAdapter()).hasEmptyView());
        } finally {
            synchronized (server) {
                catalogue.put("categories", tree);
            }
        }
    }
}
