package com.zalsabex.mall.business.order;

import static org.junit.Assert.assertEquals;


import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.order.bean.ContractBean;
import com.zalsabex.mall.business.order.ui.ContractListActivity;

import java.util.List;

import org.junit.Test;

/**
 * Contract list (J13): tabs by status, the person/company switch reloading every tab, and a row
 * opening its signing page.
 */
public class ContractListTest extends OrderJobTest {

    @Test
    public void tabsFollowIdentitySwitchAndRowOpensSigningPage() {
        String member = loggedInMember();
        String signing = seed("contract", seed("order", "100101").getString("orderId")).getString("contractCode");
        String done = seed("contract", seed("order", "100101").getString("orderId")).getString("contractCode");
        server.sellerMove(done, "completed");

        ContractListActivity screen = fromMine(R.id.rl_contract, ContractListActivity.class);
        assertEquals(List.of("签署中", "签署完成", "已关闭"), shownTexts(screen.binding.magicIndicator));
        assertEquals("企业身份", screen.binding.include.normalRightText.getText().toString());
        RecyclerView list = page(screen.binding.viewPager, 0);
        rows(list, 0);

        // The other two tabs are alive but were never shown: they switch too.
        screen.binding.include.normalRightText.performClick();
        tapInDialog("确定");
        assertEquals("个人身份", screen.binding.include.normalRightText.getText().toString());
        assertEquals(signing, this.<ContractBean>rows(list, 1).get(0).contractCode);
        assertEquals("等待甲方签署", textInRow(list, 0, R.id.tv_status));
        inRow(list, 0, R.id.constraintLayout).performClick();
        JSONObject contract = server.contracts(member).getJSONObject(0);
        openedSigningPage(screen, contract.getString("partyaUrl"));

        RecyclerView completed = page(screen.binding.viewPager, 1);
        assertEquals(done, this.<ContractBean>rows(completed, 1).get(0).contractCode);
        assertEquals("签署完成", textInRow(completed, 0, R.id.tv_status));
    }
}
