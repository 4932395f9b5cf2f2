/*
 * Drives the order list screen against the server's real order state: orders are seeded for the
 * logged-in member through OrderJobTest.seed, moved on by the seller where a test needs a later
 * status, and then the screen is opened either from a Mine tab entry or straight from an intent.
 * Each test picks a tab page, waits for its rows to load, taps a row action and any confirming
 * popup, and then checks both the row's state text and the order the server holds. The tab indexes
 * used (0, 2, 4, 5) come from the Mine entries and "type" extras chosen.
 */
package com.zalsabex.mall.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.order.bean.OrderListBean;
import com.zalsabex.mall.business.order.ui.OrderListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Order list (J7): a tab per status with paging and search, and the row actions changing the
 * order on the server and the row: cancel, delete, confirm receipt, offline pay with a voucher,
 * and "查看合同" opening the signing page.
 */
public class OrderListTest extends OrderJobTest {

    @Test
    public void waitPayTabPagesAndSearchesFromAnyTab() {
        // Seeds fourteen orders: one moved to posted_out so that it must stay out of the wait-pay
        // tab, then thirteen that stay pending, which is one more than the twelve a first page
        // shows.
        loggedInMember();
        String shipped = seed("order", "100301").getString("orderId");
        server.sellerMove(shipped, "posted_out");
        String first = seed("order", "100301").getString("orderCode");
        for (int i = 0; i < 12; i++) seed("order", "100301");

        OrderListActivity screen = fromMine(R.id.tv_wait_pay, OrderListActivity.class);
        // The wait-pay entry opens the screen on tab 2 by itself; the test does not choose the
        // tab.
        assertEquals(2, screen.binding.viewPager.getCurrentItem());
        RecyclerView list = page(screen.binding.viewPager, 2);
        assertEquals(12, rows(list, 12).size());
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        // Loading more adds the one order that did not fit, so 13 rows, and the shipped order is
        // not among them.
        List<OrderListBean> all = rows(list, 13);
        assertTrue(all.stream().allMatch(o -> o.status.equals("pending")));
        assertEquals(first, all.get(12).orderCode);

        // The neighbouring tabs (待签署, 待确认) are alive but were never shown: they search too.
        screen.binding.includeSearch.etSearch.setText(first);
        // Searching by the full order code leaves one row, here the searched order.
        assertEquals(first, this.<OrderListBean>rows(list, 1).get(0).orderCode);
        assertEquals("待支付", textInRow(list, 0, R.id.tv_state));

        // The search cleared, the list pages again although its last answer had no next page.
        screen.binding.includeSearch.etSearch.setText("");
        rows(list, 12);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        rows(list, 13);
    }

    @Test
    public void recreatedScreenKeepsEachTabsStatus() {
        loggedInMember();
        seed("order", "100101");
        server.sellerMove(seed("order", "100101").getString("orderId"), "posted_out");
        // The "type" extra picks the starting tab; 2 is the same wait-pay tab the Mine entry
        // opens.
        Intent intent = new Intent().putExtra("type", 2).setClassName("com.zalsabex.mall", OrderListActivity.class.getName());
        // Turned, or brought back after the system ended it: the tabs are restored, not built anew.
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class, intent).setup().recreate().get();
        RecyclerView list = page(screen.binding.viewPager, 2);
        // The restored page 2 still filters by pending: of one pending and one posted_out order it
        // shows only the pending one.
        assertEquals("pending", this.<OrderListBean>rows(list, 1).get(0).status);
    }

    @Test
    public void cancelThenDeleteFromRow() {
        String member = loggedInMember();
        seed("order", "100101");
        Intent intent = new Intent().putExtra("type", 0).setClassName("com.zalsabex.mall", OrderListActivity.class.getName());
        // Type 0 opens the first tab, which holds the order whatever its status.
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        RecyclerView list = page(screen.binding.viewPager, 0);
        rows(list, 1);

        inRow(list, 0, R.id.tv_cancel_order).performClick();
        tapInDialog("确定");
        // Cancelling updates the row's state in place, so the test waits on the state text and
        // does not expect a reload.
        waitFor(() -> textInRow(list, 0, R.id.tv_state).equals("已取消"));
        assertEquals("canceled", server.orders(member).getJSONObject(0).getString("status"));
        assertEquals(View.GONE, inRow(list, 0, R.id.tv_cancel_order).getVisibility());

        inRow(list, 0, R.id.tv_delete_order).performClick();
        tapInDialog("确定");
        // Deleting removes the row; the list empties and the server holds no order.
        rows(list, 0);
        assertTrue(server.orders(member).isEmpty());
    }

    @Test
    public void confirmReceiptOnShippedRow() {
        String member = loggedInMember();
        String id = seed("order", "100101").getString("orderId");
        server.sellerMove(id, "posted_out");
        // The wait-receive entry is checked on tab 5, where the posted_out order is the only row.
        OrderListActivity screen = fromMine(R.id.tv_wait_receive, OrderListActivity.class);
        RecyclerView list = page(screen.binding.viewPager, 5);
        rows(list, 1);

        inRow(list, 0, R.id.tv_confirm_receipt).performClick();
        // Confirming receipt needs no popup; the row turns completed and now offers delete.
        waitFor(() -> textInRow(list, 0, R.id.tv_state).equals("已完成"));
        assertEquals("received", server.orders(member).getJSONObject(0).getString("status"));
        assertEquals(View.VISIBLE, inRow(list, 0, R.id.tv_delete_order).getVisibility());
    }

    @Test
    public void payOfflineWithVoucherFromRow() {
        String member = loggedInMember();
        seed("order", "100101");
        OrderListActivity screen = fromMine(R.id.tv_wait_pay, OrderListActivity.class);
        RecyclerView list = page(screen.binding.viewPager, 2);
        rows(list, 1);

        inRow(list, 0, R.id.tv_go_pay).performClick();
        // The order stays on the wait-pay tab after paying, now shown as voucher-uploaded; the
        // server moves it to paying and stores a non-empty image file.
        payWithVoucher(screen);
        waitFor(() -> textInRow(list, 0, R.id.tv_state).equals("支付凭证已上传"));
        JSONObject order = server.orders(member).getJSONObject(0);
        assertEquals("paying", order.getString("status"));
        assertTrue(server.file(order.getJSONObject("voucher").getString("paymentVoucher")).length > 0);
        assertEquals(View.GONE, inRow(list, 0, R.id.tv_go_pay).getVisibility());
    }

    @Test
    public void viewContractOpensSigningPage() {
        String member = loggedInMember();
        String id = seed("order", "100101").getString("orderId");
        String contract = seed("contract", id).getString("contractCode");
        // The contract and the order are both moved on, so the payed order lands on the wait-send
        // tab (index 4) and offers its contract.
        server.sellerMove(contract, "completed");
        server.sellerMove(id, "payed");
        OrderListActivity screen = fromMine(R.id.tv_wait_send, OrderListActivity.class);
        RecyclerView list = page(screen.binding.viewPager, 4);
        rows(list, 1);

        inRow(list, 0, R.id.tv_check_contract).performClick();
        // The signing page is opened only after a server answer, so the test waits for a started
        // activity before checking its url against the contract's content.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        openedSigningPage(screen, server.contracts(member).getJSONObject(0).getString("contractContent"));
    }
}
