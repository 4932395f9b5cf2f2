/*
 * Opens the order detail from a tab of the order list reached through a Mine entry, and checks its
 * fields and actions against the test server. The shared detail helper also stores the list it
 * came from, so a test can check that list after acting on the detail. Each test first seeds an
 * order and, where needed, moves it on the seller side to the state its action needs. Checks then
 * cover the order's fields, "查看合同" opening the signing page, cancel then delete, confirm receipt
 * and offline pay with a voucher.
 */
package com.zalsabex.mall.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.order.ui.OrderDetailActivity;
import com.zalsabex.mall.business.order.ui.OrderListActivity;
import com.zalsabex.mall.databinding.ActivityOrderDetailBinding;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * Order detail (J8), opened from a row of the order list: the order's fields, and its actions
 * changing the order on the server, the screen and the list behind it: "查看合同" opening the
 * signing page, cancel then delete, confirm receipt, offline pay.
 */
public class OrderDetailTest extends OrderJobTest {

    /** The list the detail was opened from. */
    private RecyclerView list;

    /** Opens the order list from the Mine entry, then the detail of its first row. */
    private OrderDetailActivity detail(int entry, int tab) {
        // The entry decides which list screen opens, and the tab index must match the type that
        // entry starts (2 for wait to pay, 5 for wait to receive). The seeded order is then the
        // single row on that tab.
        OrderListActivity screen = fromMine(entry, OrderListActivity.class);
        list = page(screen.binding.viewPager, tab);
        rows(list, 1);
        inRow(list, 0, R.id.constraintLayout).performClick();
        OrderDetailActivity detail = start(screen, OrderDetailActivity.class);
        // The order code filling in shows that the detail has loaded from the server.
        waitFor(() -> binding(detail).tvCode.length() > 0);
        return detail;
    }

    private static ActivityOrderDetailBinding binding(OrderDetailActivity detail) {
        // The screen's binding is a field read by reflection, so each call returns the current
        // binding of that activity.
        return ReflectionHelpers.getField(detail, "binding");
    }

    private static String title(OrderDetailActivity detail) {
        return binding(detail).include.normalTitle.getText().toString();
    }

    @Test
    public void showsOrderAndOpensItsContract() {
        String member = loggedInMember();
        String id = seed("order", "100101").getString("orderId");
        String contract = seed("contract", id).getString("contractCode");
        // The contract is completed and the order paid on the seller side, which gives the
        // awaiting-delivery title checked below.
        server.sellerMove(contract, "completed");
        server.sellerMove(id, "payed");
        JSONObject order = server.orders(member).getJSONObject(0);

        OrderDetailActivity detail = detail(R.id.tv_all_order, 0);
        ActivityOrderDetailBinding b = binding(detail);
        assertEquals("待发货", title(detail));
        assertEquals(order.getString("orderCode"), b.tvCode.getText().toString());
        assertEquals("晨光办公旗舰店", b.tvShopName.getText().toString());
        assertEquals("线下支付", b.tvPayWay.getText().toString());
        assertEquals("商家配送", b.tvDeliveryWay.getText().toString());
        assertEquals("Li 13900000000\nSH1", b.tvGetAddress.getText().toString());
        assertEquals("¥" + order.getString("totalPrice"), b.tvRealPrice.getText().toString());
        assertEquals(1, b.rvGoods.getAdapter().getItemCount());

        b.tvCheckContract.performClick();
        // The contract page starts only after an asynchronous step, so the test waits for a
        // started intent before checking that it opens the contract's content.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        openedSigningPage(detail, server.contracts(member).getJSONObject(0).getString("contractContent"));
    }

    @Test
    public void cancelThenDeleteUpdatesServerScreenAndList() {
        String member = loggedInMember();
        seed("order", "100101");
        OrderDetailActivity detail = detail(R.id.tv_wait_pay, 2);
        binding(detail).tvCancelOrder.performClick();
        tapInDialog("确定");
        waitFor(() -> title(detail).equals("已取消"));
        // Cancelling marks the order canceled on the server, hides the pay button and removes the
        // order from the wait-to-pay tab behind the detail.
        assertEquals("canceled", server.orders(member).getJSONObject(0).getString("status"));
        assertEquals(View.GONE, binding(detail).tvGoPay.getVisibility());
        rows(list, 0);

        binding(detail).tvDeleteOrder.performClick();
        tapInDialog("确定");
        // Deleting finishes the detail and removes the order from the server.
        waitFor(detail::isFinishing);
        assertTrue(server.orders(member).isEmpty());
    }

    @Test
    public void confirmReceipt() {
        String member = loggedInMember();
        // Once moved to posted_out, the order is listed on the wait-to-receive tab, index 5.
        server.sellerMove(seed("order", "100101").getString("orderId"), "posted_out");
        OrderDetailActivity detail = detail(R.id.tv_wait_receive, 5);
        binding(detail).tvConfirmReceipt.performClick();
        waitFor(() -> title(detail).equals("已完成"));
        assertEquals("received", server.orders(member).getJSONObject(0).getString("status"));
        // After receipt the order is finished, and the delete button becomes visible.
        assertEquals(View.VISIBLE, binding(detail).tvDeleteOrder.getVisibility());
    }

    @Test
    public void payOfflineWithVoucher() {
        String member = loggedInMember();
        seed("order", "100101");
        OrderDetailActivity detail = detail(R.id.tv_wait_pay, 2);
        binding(detail).tvGoPay.performClick();
        // The pay tap's screen is given frames to render before payWithVoucher works through it.
        frames();
        payWithVoucher(detail);
        waitFor(() -> title(detail).equals("支付凭证已上传"));
        JSONObject order = server.orders(member).getJSONObject(0);
        assertEquals("paying", order.getString("status"));
        // The voucher file stored on the server for the order must be non-empty.
        assertTrue(server.file(order.getJSONObject("voucher").getString("paymentVoucher")).length > 0);
        assertEquals(View.GONE, binding(detail).tvGoPay.getVisibility());
    }
}
