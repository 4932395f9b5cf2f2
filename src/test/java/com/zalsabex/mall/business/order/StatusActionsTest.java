/*
 * Fixes the action buttons each order and enquiry status shows, one table per job, and checks them
 * twice: on the row of the first list tab and on the detail screen built for that row's id. One
 * record per status is seeded and moved to that status, the list is loaded to hold all of them,
 * and each row is compared against the table entry for its own status, so the rows may come in any
 * order.
 */
package com.zalsabex.mall.business.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.order.bean.EnquiryOrderListBean;
import com.zalsabex.mall.business.order.bean.OrderListBean;
import com.zalsabex.mall.business.order.ui.EnquiryDetailActivity;
import com.zalsabex.mall.business.order.ui.EnquiryListActivity;
import com.zalsabex.mall.business.order.ui.OrderDetailActivity;
import com.zalsabex.mall.business.order.ui.OrderListActivity;
import com.zalsabex.mall.databinding.ActivityEnquiryDetailBinding;
import com.zalsabex.mall.databinding.ActivityOrderDetailBinding;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The rules the order and enquiry jobs rest on: which actions each status offers, on a list row
 * and on the detail screen alike.
 */
public class StatusActionsTest extends OrderJobTest {

    /**
     * Expected button labels per order status; "paying" shows none, and a status with no entry
     * here would give null and fail.
     */
    private static final Map<String, Set<String>> ORDER_ACTIONS = Map.of(
            "signing", Set.of("取消订单"),
            "pending", Set.of("取消订单", "去支付"),
            "paying", Set.of(),
            "payed", Set.of("查看合同"),
            "posted_out", Set.of("查看合同", "确认收货"),
            "received", Set.of("查看合同", "删除订单"),
            "closed", Set.of("查看合同", "删除订单"),
            "canceled", Set.of("删除订单"));

    /**
     * Expected button labels per enquiry status, as the list row shows them; the detail screen
     * shows the same set without "查看订单".
     */
    private static final Map<String, Set<String>> ENQUIRY_ACTIONS = Map.of(
            "wait_offer", Set.of("关闭询价"),
            "offer", Set.of("关闭询价", "去下单"),
            "offer_close", Set.of("删除询价单"),
            "ordered", Set.of("查看订单"));

    /**
     * Collects the text of every shown TextView in the bar as a set, so order and duplicates do
     * not count and a hidden button is left out.
     */
    private static Set<String> actions(View bar) {
        return new HashSet<>(shownTexts(bar));
    }

    @Test
    public void eachOrderStatusOffersItsActions() {
        loggedInMember();
        // Map.of iteration order is unspecified, which does not matter here because each row is
        // matched by its own status.
        for (String status : ORDER_ACTIONS.keySet()) server.sellerMove(seed("order", "100301").getString("orderId"), status);
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView list = page(screen.binding.viewPager, 0);
        // The first tab lists every status, so the row count equals the number of statuses, 8.
        List<OrderListBean> orders = rows(list, ORDER_ACTIONS.size());
        for (int i = 0; i < orders.size(); i++) {
            OrderListBean order = orders.get(i);
            // The status is the assertion message, so a failure names the status whose buttons
            // differ.
            assertEquals(order.status, ORDER_ACTIONS.get(order.status), actions(inRow(list, i, R.id.rl_bottom)));

            Intent intent = new Intent(screen, OrderDetailActivity.class).putExtra("orderId", order.orderId);
            // The binding is read through reflection because the test reaches the detail's views
            // through it and not by id.
            ActivityOrderDetailBinding detail = ReflectionHelpers.getField(
                    Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get(), "binding");
            // The detail code is filled in only once the server's answer is shown; the bar is
            // compared after that.
            waitFor(() -> detail.tvCode.length() > 0);
            assertEquals(order.status, ORDER_ACTIONS.get(order.status), actions(detail.rlBottom));
        }
    }

    @Test
    public void eachEnquiryStatusOffersItsActions() {
        loggedInMember();
        // The first enquiry is moved back to wait_offer; the second stays as seed leaves it,
        // quoted (offer); the third is closed; the fourth is ordered through deal, giving four
        // records, one per status.
        server.sellerMove(seed("enquiry", "100101").getString("enquiryCode"), "wait_offer");
        seed("enquiry", "100101");
        server.sellerMove(seed("enquiry", "100101").getString("enquiryCode"), "offer_close");
        // The order id kept here is the one that "查看订单" must open at the end.
        String orderId = seed("deal", seed("enquiry", "100101").getString("enquiryCode")).getString("orderId");
        EnquiryListActivity screen = Robolectric.buildActivity(EnquiryListActivity.class).setup().get();
        RecyclerView list = page(screen.binding.viewPager, 0);
        List<EnquiryOrderListBean> enquiries = rows(list, ENQUIRY_ACTIONS.size());
        for (int i = 0; i < enquiries.size(); i++) {
            EnquiryOrderListBean enquiry = enquiries.get(i);
            String status = enquiry.enquiryStatus;
            assertEquals(status, ENQUIRY_ACTIONS.get(status), actions(inRow(list, i, R.id.rl_bottom)));

            Intent intent = new Intent(screen, EnquiryDetailActivity.class).putExtra("enquiryCode", enquiry.enquiryCode);
            ActivityEnquiryDetailBinding detail = ReflectionHelpers.getField(
                    Robolectric.buildActivity(EnquiryDetailActivity.class, intent).setup().get(), "binding");
            waitFor(() -> detail.tvCode.length() > 0);
            // The detail's bar has no "查看订单"; a quote not given yet hides the money rows.
            Set<String> offered = new HashSet<>(ENQUIRY_ACTIONS.get(status));
            offered.remove("查看订单");
            assertEquals(status, offered, actions(detail.rlBottom));
            // Money rows are hidden only while no quote exists, so only wait_offer expects GONE.
            assertEquals(status, status.equals("wait_offer") ? View.GONE : View.VISIBLE, detail.tvMoney.getVisibility());
        }

        // An ordered enquiry's "查看订单" opens the order it became.
        inRow(list, 0, R.id.tv_check_order).performClick();
        // Row 0 is taken to be the ordered enquiry, the last seeded, so this relies on the list
        // showing the newest first.
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(orderId, order.getStringExtra("orderId"));
    }
}
