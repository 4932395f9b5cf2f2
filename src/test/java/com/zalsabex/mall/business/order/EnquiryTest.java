/*
 * Exercises the enquiry list and detail screens against the test server, with enquiries seeded for
 * the logged-in member. The tests check the status tabs and search, and "去成交" on a quoted row
 * starting confirm order with the enquiry's goods. They also cover closing and deleting, from a
 * row and from the detail. After each action, the server's record, the screen showing it and, for
 * the detail, the list behind it are all checked. The last test covers paging: a search with one
 * result, a cleared search paging on, and recreation restoring the first page.
 */
package com.zalsabex.mall.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.order.bean.EnquiryOrderListBean;
import com.zalsabex.mall.business.order.ui.EnquiryDetailActivity;
import com.zalsabex.mall.business.order.ui.EnquiryListActivity;
import com.zalsabex.mall.business.pay.ui.ConfirmOrderActivity;
import com.zalsabex.mall.databinding.ActivityEnquiryDetailBinding;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Enquiry list and detail (J10-J12): tabs by status and search, "去成交" on a quoted enquiry
 * opening confirm order for it, close and delete from a row and from the detail, changing the
 * enquiry on the server and the screens.
 */
public class EnquiryTest extends OrderJobTest {

    @Test
    public void tabsSearchThenGoToDealOnQuotedEnquiry() {
        String member = loggedInMember();
        // Three enquiries are seeded: the one kept by its code, one of the other seed kind, and a
        // third that the seller moves to wait_offer. Tab 0 lists all three.
        String code = seed("enquiry", "100101").getString("enquiryCode");
        seed("enquiry", "100201");
        server.sellerMove(seed("enquiry", "100201").getString("enquiryCode"), "wait_offer");
        EnquiryListActivity screen = fromMine(R.id.rl_enquiry, EnquiryListActivity.class);
        RecyclerView list = page(screen.binding.viewPager, 0);
        rows(list, 3);

        // The other four tabs are alive but were never shown: they search too (已报价 holds two).
        screen.binding.includeSearch.etSearch.setText(code);
        // Tab 0 narrows to the single enquiry whose code was searched.
        assertEquals(code, this.<EnquiryOrderListBean>rows(list, 1).get(0).enquiryCode);
        list = page(screen.binding.viewPager, 2);
        // Tab 2 (已报价) also applied the search, and its single hit is the same enquiry, shown with
        // its state and its price.
        EnquiryOrderListBean row = this.<EnquiryOrderListBean>rows(list, 1).get(0);
        assertEquals(code, row.enquiryCode);
        assertEquals("已报价", textInRow(list, 0, R.id.tv_state));
        assertEquals("¥" + row.price, textInRow(list, 0, R.id.tv_money));

        // The tap starts confirm order without waiting on the server, so the next started intent
        // is read at once.
        inRow(list, 0, R.id.tv_go_pay).performClick();
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        GoodsCartTypeBean goods = ((List<GoodsCartTypeBean>) confirm.getSerializableExtra("bean")).get(0);
        assertEquals(code, goods.enquiryCode);
        assertTrue(goods.isEnquiry);
        // The enquiry is passed on as a count of 2 with a unit price of half the row's price,
        // while the total is carried unchanged. For example, a row showing ¥100 gives price 50 and
        // count 2.
        assertEquals(2, goods.count);
        assertEquals(row.price / 2, goods.price, 0.001);
        assertEquals(row.totalPrice, goods.totalPrice, 0.001);
        // Opening confirm order leaves the member's first enquiry on the server in the offer
        // status.
        assertEquals("offer", server.enquiries(member).getJSONObject(0).getString("enquiryStatus"));
    }

    @Test
    public void closeThenDeleteFromRow() {
        String member = loggedInMember();
        seed("enquiry", "100101");
        EnquiryListActivity screen = Robolectric.buildActivity(EnquiryListActivity.class).setup().get();
        RecyclerView list = page(screen.binding.viewPager, 0);
        rows(list, 1);

        // Closing asks for confirmation. Once the server answers, the row's state reads closed and
        // its close button is hidden.
        inRow(list, 0, R.id.tv_close).performClick();
        tapInDialog("确定");
        waitFor(() -> textInRow(list, 0, R.id.tv_state).equals("已关闭"));
        assertEquals("offer_close", server.enquiries(member).getJSONObject(0).getString("enquiryStatus"));
        assertEquals(View.GONE, inRow(list, 0, R.id.tv_close).getVisibility());

        inRow(list, 0, R.id.tv_delete_order).performClick();
        tapInDialog("确定");
        // Deleting empties tab 0 on screen and removes the enquiry from the server.
        rows(list, 0);
        assertTrue(server.enquiries(member).isEmpty());
    }

    @Test
    public void detailShowsEnquiryClosesThenDeletes() {
        String member = loggedInMember();
        String code = seed("enquiry", "100101").getString("enquiryCode");
        JSONObject enquiry = server.enquiries(member).getJSONObject(0);
        EnquiryListActivity screen = fromMine(R.id.rl_enquiry, EnquiryListActivity.class);
        RecyclerView list = page(screen.binding.viewPager, 0);
        rows(list, 1);
        inRow(list, 0, R.id.constraintLayout).performClick();
        // Tapping the row body opens the detail. Its binding is read by reflection, and the code
        // field filling in shows that the detail has loaded.
        EnquiryDetailActivity detail = start(screen, EnquiryDetailActivity.class);
        ActivityEnquiryDetailBinding b = ReflectionHelpers.getField(detail, "binding");
        waitFor(() -> b.tvCode.length() > 0);
        assertEquals("已报价", b.include.normalTitle.getText().toString());
        assertEquals(code, b.tvCode.getText().toString());
        assertEquals(enquiry.getString("goodsName"), b.constraintLayout.tvGoodsTitle.getText().toString());
        assertEquals("2", b.tvCount.getText().toString());
        assertEquals("¥" + enquiry.getFloat("totalPrice"), b.tvMoney.getText().toString());
        assertEquals(View.VISIBLE, b.tvGoPay.getVisibility());

        b.tvClose.performClick();
        tapInDialog("确定");
        waitFor(() -> b.include.normalTitle.getText().toString().equals("已关闭"));
        assertEquals("offer_close", server.enquiries(member).getJSONObject(0).getString("enquiryStatus"));
        assertEquals(View.GONE, b.tvClose.getVisibility());
        // The list behind the detail also picks up the closed status without being reopened.
        waitFor(() -> this.<EnquiryOrderListBean>rows(list, 1).get(0).enquiryStatus.equals("offer_close"));

        b.tvDeleteOrder.performClick();
        tapInDialog("确定");
        // Deleting from the detail closes it, empties the server and empties the list behind it.
        waitFor(detail::isFinishing);
        assertTrue(server.enquiries(member).isEmpty());
        rows(list, 0);
    }

    @Test
    public void clearedSearchPagesOnAndTabsSurviveRecreation() {
        loggedInMember();
        String code = seed("enquiry", "100101").getString("enquiryCode");
        // Thirteen enquiries in all, one more than the first page of 12 shows, so load-more has
        // exactly one row left to add.
        for (int i = 0; i < 12; i++) seed("enquiry", "100101");
        ActivityController<EnquiryListActivity> controller = Robolectric.buildActivity(EnquiryListActivity.class).setup();
        EnquiryListActivity screen = controller.get();
        RecyclerView list = page(screen.binding.viewPager, 0);
        rows(list, 12);
        // A search with one answer has no next page; cleared, the list pages on.
        screen.binding.includeSearch.etSearch.setText(code);
        rows(list, 1);
        // Clearing the search restores the full first page of 12, and loading more then brings the
        // thirteenth.
        screen.binding.includeSearch.etSearch.setText("");
        rows(list, 12);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        rows(list, 13);

        // Turned, or brought back after the system ended it: the restored tabs list as before.
        rows(page(controller.recreate().get().binding.viewPager, 0), 12);
    }
}
