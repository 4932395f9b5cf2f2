package com.zalsabex.mall.business.order;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.order.bean.ContractBean;
import com.zalsabex.mall.business.order.ui.ContractListActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Contract list (J13): tabs by status, the person/company switch reloading every tab, and a row
 * opening its signing page.
 */
public class ContractListTest extends OrderJobTest {

    @Test
    public void tabsFollowIdentitySwitchAndRowOpensSigningPage() {
        String member = loggedInMember();
        // Each seed makes a new order and a contract for it; the second contract is then moved to
        // completed.
        String signing = seed("contract", seed("order", "100101").getString("orderId")).getString("contractCode");
        String done = seed("contract", seed("order", "100101").getString("orderId")).getString("contractCode");
        server.sellerMove(done, "completed");

        ContractListActivity screen = fromMine(R.id.rl_contract, ContractListActivity.class);
        assertEquals(List.of("签署中", "签署完成", "已关闭"), shownTexts(screen.binding.magicIndicator));
        assertEquals("企业身份", screen.binding.include.normalRightText.getText().toString());
        RecyclerView list = page(screen.binding.viewPager, 0);
        // As a company the member holds no contracts, so tab 0 is empty.
        rows(list, 0);

        // The other two tabs are alive but were never shown: they switch too.
        screen.binding.include.normalRightText.performClick();
        // The identity switch asks for confirmation first.
        tapInDialog("确定");
        assertEquals("个人身份", screen.binding.include.normalRightText.getText().toString());
        // As a person, tab 0 holds only the contract still being signed; the completed one moves
        // to tab 1.
        assertEquals(signing, this.<ContractBean>rows(list, 1).get(0).contractCode);
        assertEquals("等待甲方签署", textInRow(list, 0, R.id.tv_status));
        inRow(list, 0, R.id.constraintLayout).performClick();
        JSONObject contract = server.contracts(member).getJSONObject(0);
        openedSigningPage(screen, contract.getString("partyaUrl"));

        RecyclerView completed = page(screen.binding.viewPager, 1);
        assertEquals(done, this.<ContractBean>rows(completed, 1).get(0).contractCode);
        assertEquals("签署完成", textInRow(completed, 0, R.id.tv_status));
    }

    @Test
    public void identitySwitchPagesOnAndTabsSurviveRecreation() {
        loggedInMember();
        // 13 contracts: the first page shows 12, and loading more adds the 13th.
        for (int i = 0; i < 13; i++) seed("contract", seed("order", "100101").getString("orderId"));
        // Counted before the screen is built, so the wait below needs an answer newer than this.
        long answered = answers();
        ActivityController<ContractListActivity> controller = Robolectric.buildActivity(ContractListActivity.class).setup();
        // As a company the member has none, an answer with no next page; as a person it pages on.
        RecyclerView list = asPerson(controller.get(), answered);
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        rows(list, 13);

        // Turned, or brought back after the system ended it: the restored tabs list as before.
        answered = answers();
        // Counted again before recreating, so the wait needs an answer from the new tabs.
        asPerson(controller.recreate().get(), answered);
    }

    /** The lists' answers so far (each logs the server's answer before acting on it). */
    private static long answers() {
        // Grows by one for each list answer, so waiting for a higher count waits for a fresh
        // answer.
        return ShadowLog.getLogsForTag("order").stream().filter(l -> l.msg.startsWith("search==contractList")).count();
    }

    /** Tab 0 once its first answer (as a company) is in, switched to the person identity: 12 rows. */
    private static RecyclerView asPerson(ContractListActivity screen, long answered) {
        RecyclerView list = page(screen.binding.viewPager, 0);
        // Frames keep running until the company answer is in, so the switch is not made before it.
        waitFor(() -> {
            frames();
            return answers() > answered;
        });
        screen.binding.include.normalRightText.performClick();
        tapInDialog("确定");
        // 12 rows is a full first page, so there is a next one.
        rows(list, 12);
        return list;
    }
}
