/*
 * Checks the Mine tab of the home screen against the test server. It covers the phone and
 * certification labels before and after a login, and the screen each entry starts together with
 * the list tab it asks for. It also covers the feedback screen's empty-text check and its
 * submission. Results are read both from the views and from the server's records for the logged-in
 * member.
 */
package com.zalsabex.mall.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.TagEvent;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.mine.ui.AccountSettingActivity;
import com.zalsabex.mall.business.mine.ui.DeliveryAddressListActivity;
import com.zalsabex.mall.business.mine.ui.EnterpriseCertActivity;
import com.zalsabex.mall.business.mine.ui.FeedBackActivity;
import com.zalsabex.mall.business.mine.ui.MineFragment;
import com.zalsabex.mall.business.order.ui.ContractListActivity;
import com.zalsabex.mall.business.order.ui.EnquiryListActivity;
import com.zalsabex.mall.business.order.ui.OrderListActivity;
import com.zalsabex.mall.widget.dialog.CustomFullScreenPopup;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The Mine tab (phone, certification state, entries) and the feedback screen. */
public class MineTabTest extends MineAppTest {

    @Test
    public void loginShowsPhoneAndCertificationFromServer() {
        MineFragment mine = mine(homeOnMine());
        // Before any login the phone label invites a login and the certification label reads not
        // certified. Tapping the phone label must put the full-screen login popup among the
        // dialogs showing.
        assertEquals("去登录", mine.binding.tvPersonPhone.getText().toString());
        assertEquals("未认证", mine.binding.tvCertState.getText().toString());
        mine.binding.tvPersonPhone.performClick();
        idle();
        assertNotNull(inDialogs(v -> v instanceof CustomFullScreenPopup));

        // The member logs in (the popup stores the login and posts 100801); the server already
        // holds the member's certification.
        String id = loggedInMember();
        // Creates the member's certification directly on the server, authorised by the token the
        // login stored, so the refresh triggered below has a certified record to show.
        call("POST", "shm/enterprise/" + id + "?companyName=Acme&companyAddress=Pudong&unifiedSocialCreditCode=91310000MA1FL8XQ3K"
                + "&legalName=Li&legalIdNo=110101199001011234&legalMobile=13912345678&businessLicensePhoto=x", MMKVUtils.getString("token"));
        EventBus.getDefault().post(new TagEvent(100801));
        // The fragment reloads asynchronously on the event, so the label is awaited. After that,
        // the phone label must show the phone the server holds for the member.
        waitFor(() -> "企业已认证".equals(mine.binding.tvCertState.getText().toString()));
        assertEquals(server.member(id).getString("phone"), mine.binding.tvPersonPhone.getText().toString());
    }

    @Test
    public void eachEntryOpensItsScreen() {
        loggedInMember();
        HomeActivity home = homeOnMine();
        MineFragment mine = mine(home);
        // Each row is {view tapped, screen expected, "type" extra}. A value of -1 means no extra
        // is expected, because getIntExtra returns its default of -1 when the extra is absent. For
        // example, the wait-to-pay entry must start the order list with type 2.
        Object[][] entries = {
                {mine.binding.tvAllOrder, OrderListActivity.class, 0}, {mine.binding.tvWaitSign, OrderListActivity.class, 1},
                {mine.binding.tvWaitPay, OrderListActivity.class, 2}, {mine.binding.tvWaitSend, OrderListActivity.class, 4},
                {mine.binding.tvWaitReceive, OrderListActivity.class, 5}, {mine.binding.rlEnquiry, EnquiryListActivity.class, -1},
                {mine.binding.rlContract, ContractListActivity.class, -1}, {mine.binding.rlAddress, DeliveryAddressListActivity.class, -1},
                {mine.binding.rlEnterpriseCert, EnterpriseCertActivity.class, -1}, {mine.binding.ivSetting, AccountSettingActivity.class, -1},
                {mine.binding.rlFeedBack, FeedBackActivity.class, -1}};
        for (Object[] entry : entries) {
            // Clearing earlier starts makes getNextStartedActivity return only the intent from
            // this row's tap.
            forgetStarted(home);
            ((View) entry[0]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            assertEquals(entry[2], started.getIntExtra("type", -1));
        }
    }

    @Test
    public void feedbackNeedsTextThenCloses() {
        String id = loggedInMember();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // With the content empty, the screen only shows a toast and stays open.
        feedback.findViewById(R.id.bt_sure).performClick();
        assertEquals("请输入反馈内容", toast());
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.et_content, "发票抬头能否多存几个");
        feedback.findViewById(R.id.bt_sure).performClick();
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功~", toast());
        // The last feedback the server received must be this one, carrying the typed text and the
        // logged-in member's id.
        JSONObject sent = server.feedback().getJSONObject(server.feedback().size() - 1);
        assertEquals("发票抬头能否多存几个", sent.getString("content"));
        assertEquals(id, sent.getString("memberId"));
    }
}
