/*
 * Tests log in a fresh member, or none, put rows in the cart through the server, open the cart tab
 * and act on its views. They then check the screen and, through server.cart, the server's own
 * record. Most waits poll both, so a step passes only once a change is on the server and in the
 * rows. The last two tests build the fragment or the adapter by hand, to check a page marked
 * visible before its view exists and rows with no pictures.
 */
package com.zalsabex.mall.business.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.adapter.ShopCartGoodsListAdapter;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.widget.dialog.CustomFullScreenPopup;
import com.lxj.xpopup.impl.InputConfirmPopupView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart tab (ShopCartFragment, ShopCartViewModel, ShopCartGoodsListAdapter) against the server
 * stand-in: its jobs, then the rules of selection, counts, totals and rows. Catalogue SKUs used: 100301
 * (19.9, shop 501), 100101 (25.9, shop 501), 101201 (9.9, shop 503), 101503 (138, 12 in stock).
 */
public class ShopCartTest extends CheckoutAppTest {

    /**
     * Reads the server's count of a SKU in this member's cart, or -1 when there is no such row, so
     * waits stay false until the row exists with that count.
     */
    private static int count(String memberId, String sku) {
        JSONArray cart = server.cart(memberId);
        for (int i = 0; i < cart.size(); i++) {
            if (cart.getJSONObject(i).getString("goodsId").equals(sku)) return cart.getJSONObject(i).getIntValue("count");
        }
        return -1;
    }

    @Test
    public void loggedOutCartAsksToLogIn() {
        // No member is logged in, so the login panel shows, and its button opens the full-screen
        // popup.
        ShopCartFragment cart = openCart();
        assertEquals(View.VISIBLE, cart.binding.rlLoginState.getVisibility());
        cart.binding.tvLogin.performClick();
        idle();
        assertNotNull(popup(CustomFullScreenPopup.class));
    }

    @Test
    public void listsMembersRowsGroupedByShop() {
        String me = loggedInMember();
        addToCart(me, "101201", 2);
        addToCart(me, "100301", 3);
        addToCart(me, "100101", 1);
        ShopCartFragment cart = openCart(3);
        List<GoodsCartTypeBean> rows = rows(cart);
        // Although added in another order, the two shop-501 rows come first together and the
        // shop-503 row follows; is_fist is true only on each shop group's first row.
        assertEquals(List.of("100301", "100101", "101201"), rows.stream().map(r -> r.goodsId).collect(Collectors.toList()));
        assertEquals(List.of(true, false, true), rows.stream().map(r -> r.is_fist).collect(Collectors.toList()));
        assertEquals("安护劳保用品店", rows.get(2).shopName);
        assertEquals(View.GONE, cart.binding.rlLoginState.getVisibility());
        assertEquals("结算(0)", cart.binding.tvShop.getText().toString());
    }

    @Test
    public void stepperAndCountPopupChangeCountOnServer() {
        String me = loggedInMember();
        addToCart(me, "100301", 1);
        ShopCartFragment cart = openCart(1);
        // The row is checked first so that it counts toward the total: after the + tap, 2 × 19.9
        // shows as ¥39.80.
        tapRow(cart.binding.rvCart, 0, R.id.iv_check);
        tapRow(cart.binding.rvCart, 0, R.id.bt_add_num);
        waitFor(() -> count(me, "100301") == 2 && rows(cart).get(0).count == 2);
        assertEquals("¥39.80", cart.binding.tvTotalPrice.getText().toString());

        // Tapping the count opens an input popup filled with the current count; entering 5 gives 5
        // × 19.9, shown as ¥99.50.
        tapRow(cart.binding.rvCart, 0, R.id.tv_sel_num);
        InputConfirmPopupView input = popup(InputConfirmPopupView.class);
        EditText field = input.findViewById(R.id.et_input);
        assertEquals("2", field.getText().toString());
        field.setText("5");
        input.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> count(me, "100301") == 5 && rows(cart).get(0).count == 5);
        assertEquals("¥99.50", cart.binding.tvTotalPrice.getText().toString());

        // An empty entry changes nothing.
        tapRow(cart.binding.rvCart, 0, R.id.tv_sel_num);
        input = popup(InputConfirmPopupView.class);
        ((EditText) input.findViewById(R.id.et_input)).setText("");
        input.findViewById(R.id.tv_confirm).performClick();
        // Only idle, not waitFor, because nothing should be sent; both the server and the row must
        // still say 5.
        idle();
        assertEquals(5, count(me, "100301"));
        assertEquals(5, rows(cart).get(0).count);
    }

    @Test
    public void editModeDeletesChosenRowsOnServer() {
        String me = loggedInMember();
        addToCart(me, "100301", 1);
        addToCart(me, "101201", 1);
        ShopCartFragment cart = openCart(2);
        // Edit mode relabels the button 完成 and shows the delete action.
        cart.binding.tvEdit.performClick();
        assertEquals("完成", cart.binding.tvEdit.getText().toString());
        assertEquals(View.VISIBLE, cart.binding.tvDeleteGoods.getVisibility());
        // Row 1 is the shop-503 row (101201), because shop 501 comes first, so deleting leaves
        // only 100301.
        tapRow(cart.binding.rvCart, 1, R.id.iv_check);
        cart.binding.tvDeleteGoods.performClick();
        waitFor(() -> server.cart(me).size() == 1 && rows(cart).size() == 1);
        assertEquals("100301", rows(cart).get(0).goodsId);
    }

    @Test
    public void checkoutOpensConfirmOrderWithChosenRows() {
        String me = loggedInMember();
        addToCart(me, "100301", 2);
        addToCart(me, "100101", 1);
        ShopCartFragment cart = openCart(2);
        // Row 1 is 100101, and only it is checked, so the "bean" extra carries that one row with
        // its shop id 501.
        tapRow(cart.binding.rvCart, 1, R.id.iv_check);
        cart.binding.tvShop.performClick();
        Intent next = shadowOf(cart.getActivity()).getNextStartedActivity();
        List<GoodsCartTypeBean> chosen = (List<GoodsCartTypeBean>) next.getSerializableExtra("bean");
        assertEquals(1, chosen.size());
        assertEquals("100101", chosen.get(0).goodsId);
        assertEquals("501", chosen.get(0).tenantId);
    }

    @Test
    public void rowShopHeaderAndSelectAllDriveCountAndTotal() {
        String me = loggedInMember();
        addToCart(me, "100301", 3);
        addToCart(me, "100101", 1);
        addToCart(me, "101201", 2);
        ShopCartFragment cart = openCart(3);
        tapRow(cart.binding.rvCart, 0, R.id.iv_check);
        // 3 × 19.9 adds up in float to 59.699997; the total shows two decimals as the rows do.
        assertEquals("结算(1)", cart.binding.tvShop.getText().toString());
        assertEquals("¥59.70", cart.binding.tvTotalPrice.getText().toString());
        // The shop header's all-checked flag sits on the shop's first row and stays false while
        // only one of its two rows is checked.
        assertFalse(rows(cart).get(0).is_item_all_check);

        tapRow(cart.binding.rvCart, 1, R.id.iv_check);
        assertTrue(rows(cart).get(0).is_item_all_check);
        // Tapping row 0's shop area unchecks both shop-501 rows, leaving nothing chosen: the total
        // shows ¥0 and checkout is disabled.
        tapRow(cart.binding.rvCart, 0, R.id.tv_goods_area);
        assertEquals("结算(0)", cart.binding.tvShop.getText().toString());
        assertEquals("¥0", cart.binding.tvTotalPrice.getText().toString());
        assertFalse(cart.binding.tvShop.isEnabled());
        // Row 2's shop area checks the only shop-503 row: 2 × 9.9 shows as ¥19.80.
        tapRow(cart.binding.rvCart, 2, R.id.tv_goods_area);
        assertEquals("¥19.80", cart.binding.tvTotalPrice.getText().toString());
        assertFalse(cart.binding.tvSelectAll.isSelected());

        cart.binding.tvSelectAll.performClick();
        assertEquals("结算(3)", cart.binding.tvShop.getText().toString());
        // Select all checks the three rows: 59.70 + 25.90 + 19.80 = ¥105.40.
        assertEquals("¥105.40", cart.binding.tvTotalPrice.getText().toString());
        assertTrue(rows(cart).stream().allMatch(r -> r.is_cart_item_check));
        // Rows from two shops are refused with a toast, and no screen starts.
        cart.binding.tvShop.performClick();
        assertEquals("不能选多个店铺的商品哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart.getActivity()).getNextStartedActivity());
    }

    @Test
    public void selectAllTurnsOffWithAnInvalidRow() {
        // Another buyer orders the whole stock of 101503, so this member's row of it is sold out;
        // the order is cancelled at the end, which gives the stock back.
        String other = registerMember();
        // The other buyer's token comes from the login reply's jwt access_token and is used only
        // for that buyer's order and its cancel.
        String otherToken = call("POST", "shm/sys/longin?type=member&username=" + other + "&password=123456", null)
                .getJSONObject("data").getJSONObject("jwt").getString("access_token");
        String me = loggedInMember();
        addToCart(me, "100301", 1);
        addToCart(me, "101503", 1);
        // Twelve units are ordered, the stock the class comment gives for 101503.
        String orderId = call("POST", "shm/order?payMethod=offlinePay&receiverName=x&receiverPhone=13912345678&province=x"
                + "&houseNumber=x&goodsList=" + enc("[{\"goodId\":\"101503\",\"count\":12}]"), otherToken)
                .getJSONObject("data").getString("orderId");
        // The cancel sits in finally, so the stock returns even when an assertion fails.
        try {
            ShopCartFragment cart = openCart(2);
            // The sold-out row arrives with goodsStatus 2.
            assertEquals(2, rows(cart).get(1).goodsStatus);
            // Select all checks only the valid row, so it counts 1; a second tap clears every row,
            // not just that one.
            cart.binding.tvSelectAll.performClick();
            assertTrue(cart.binding.tvSelectAll.isSelected());
            assertEquals("结算(1)", cart.binding.tvShop.getText().toString());
            cart.binding.tvSelectAll.performClick();
            assertFalse(cart.binding.tvSelectAll.isSelected());
            assertEquals("结算(0)", cart.binding.tvShop.getText().toString());
            assertTrue(rows(cart).stream().noneMatch(r -> r.is_cart_item_check));
        } finally {
            call("POST", "shm/order/" + orderId + "/cancel", otherToken);
        }
    }

    @Test
    public void reloadClearsStaleSelection() {
        String me = loggedInMember();
        addToCart(me, "100301", 1);
        addToCart(me, "100101", 1);
        ShopCartFragment cart = openCart(2);
        cart.binding.tvSelectAll.performClick();
        assertEquals("结算(2)", cart.binding.tvShop.getText().toString());
        GoodsCartTypeBean before = rows(cart).get(0);
        // Leaving the tab and coming back reloads the rows.
        cart.getActivity().findViewById(R.id.rb_bar_home).performClick();
        cart.getActivity().findViewById(R.id.rb_bar_cart).performClick();
        // The check is by reference: the wait ends once the reload has replaced the first row's
        // object.
        waitFor(() -> rows(cart).get(0) != before);
        // The reloaded rows come back unchecked, so the count, the total, checkout and select all
        // are all reset.
        assertEquals("结算(0)", cart.binding.tvShop.getText().toString());
        assertEquals("¥0", cart.binding.tvTotalPrice.getText().toString());
        assertFalse(cart.binding.tvShop.isEnabled());
        assertFalse(cart.binding.tvSelectAll.isSelected());
    }

    @Test
    public void tabMarkedVisibleBeforeItsViewLoadsWithIt() {
        String me = loggedInMember();
        addToCart(me, "100301", 1);
        // A pager may mark its page visible before it has created the page's view.
        ShopCartFragment cart = new ShopCartFragment();
        // The visible mark comes before the fragment is added, so the load must wait until its
        // view is created.
        cart.setUserVisibleHint(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, cart).commitNow();
        // The rows arriving and the login panel being hidden show that the early mark still led to
        // a load.
        waitFor(() -> rows(cart).size() == 1);
        assertEquals(View.GONE, cart.binding.rlLoginState.getVisibility());
    }

    @Test
    public void rowWithoutPicturesIsShown() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The adapter is built directly, with no fragment or view model, so only its row binding
        // is under test.
        ShopCartGoodsListAdapter adapter = new ShopCartGoodsListAdapter(R.layout.item_fragment_cart_goods_list, 1);
        list.setAdapter(adapter);
        host.setContentView(list);
        // Row A has an empty picture list and row B has none at all; both are bound.
        adapter.setList(JSON.parseArray("[{goodsName:'A',goodsPic:'[]',count:1},{goodsName:'B',count:1}]", GoodsCartTypeBean.class));
        // An exact measure and layout make the RecyclerView create the view holders that
        // findViewHolderForAdapterPosition returns.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // Reaching row B's title shows that binding row A and row B did not stop the list.
        assertEquals("B", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_goods_title)).getText().toString());
    }
}
