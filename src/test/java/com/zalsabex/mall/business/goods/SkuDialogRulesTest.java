/*
 * Tests ChooseGoodsSkuDialogView on its own, inside a bare Activity. It is fed a GoodsDetailBean
 * parsed from inline JSON, with colours that each test chooses, sizes L and XL, and three SKUs: 藏蓝
 * L at 68 with stock 100, 藏蓝 XL at 72 with stock 80, and 灰色 L at 66 with stock 50. Every
 * setOnEditClick callback is recorded in events as position:content, plus the SKU id when a map is
 * passed. Each test then checks both the texts on screen and what the dialog reported, in order.
 */
package com.zalsabex.mall.business.goods;

import static com.zalsabex.mall.business.goods.GoodsDetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.bean.GoodsDetailBean;
import com.zalsabex.mall.business.goods.view.ChooseGoodsSkuDialogView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The spec dialog's rules: a SKU matches only a full choice (a single-value spec counts as chosen),
 * a choice with no SKU leaves none to confirm, and the count stays within 1 and the stock.
 */
public class SkuDialogRulesTest extends AppTest {

    /**
     * One entry per callback, in call order. JUnit builds a new instance for each test, so the
     * lists never mix.
     */
    private final List<String> events = new ArrayList<>();
    private ChooseGoodsSkuDialogView view;

    /** The dialog's view on a screen of its own, filled with a suit in colours and sizes, no picture. */
    private void show(String colours, int inventory) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        view = new ChooseGoodsSkuDialogView(host, null);
        host.setContentView(view);
        // map is null for callbacks that carry no SKU. Otherwise its "sunGoodsList" entry is the
        // matched SKU.
        view.setOnEditClick((v, position, content, map) -> events.add(position + ":" + content
                + (map == null ? "" : ":" + ((GoodsDetailBean.SunGoodsList) map.get("sunGoodsList")).sunGoodsId)));
        // inventory is the goods-level stock the dialog shows when no SKU matches. thumb is empty,
        // so no picture is loaded.
        view.setData(JSON.parseObject("{name:'工作服',price:68,postFee:5,inventory:" + inventory + ",thumb:[]"
                + ",specList:[{'颜色':" + colours + "},{'尺码':['L','XL']}],sunGoodsList:["
                + "{sunGoodsId:'1',spec:{'颜色':'藏蓝','尺码':'L'},marketPrice:68,inventoryAmount:100},"
                + "{sunGoodsId:'2',spec:{'颜色':'藏蓝','尺码':'XL'},marketPrice:72,inventoryAmount:80},"
                + "{sunGoodsId:'3',spec:{'颜色':'灰色','尺码':'L'},marketPrice:66,inventoryAmount:50}]}", GoodsDetailBean.class));
        idle();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void singleValueSpecCountsTowardTheMatch() {
        show("['藏蓝']", 230);
        // Before any tap the price shown is 68, the goods price.
        assertEquals("¥68.0", text(R.id.tv_current_price));
        // Tapping XL completes 藏蓝 XL, so SKU 2 matches: price 72, stock 80, and a callback at
        // position 101 naming 尺码:XL.
        tap(view, "XL");
        assertEquals("¥72.0", text(R.id.tv_current_price));
        assertEquals("库存80", text(R.id.tv_sku));
        assertTrue(events.get(0).startsWith("101:") && events.get(0).contains("尺码:XL"));
        view.findViewById(R.id.bt_sure).performClick();
        // Confirming reports position 102 with SKU id 2.
        assertTrue(events.get(1).startsWith("102:") && events.get(1).endsWith(":2"));
    }

    @Test
    public void choiceWithoutSkuLeavesNoneToConfirm() {
        show("['藏蓝','灰色']", 230);
        tap(view, "藏蓝");
        tap(view, "XL");
        assertEquals("¥72.0", text(R.id.tv_current_price));
        // Switching to 灰色 leaves 灰色 XL, which no SKU has, so the texts fall back to the goods
        // price 68 and stock 230.
        tap(view, "灰色");
        assertEquals("¥68.0", text(R.id.tv_current_price));
        assertEquals("库存230", text(R.id.tv_sku));
        view.findViewById(R.id.bt_sure).performClick();
        assertEquals("请选择相关类型", ShadowToast.getTextOfLatestToast());
        // So far there are three callbacks, one for each tap, and the refused confirm added none.
        assertEquals(3, events.size());
        tap(view, "L");
        view.findViewById(R.id.bt_sure).performClick();
        // 灰色 L matches SKU 3. Its confirm is index 4 because the L tap took index 3.
        assertTrue(events.get(4).startsWith("102:") && events.get(4).endsWith(":3"));
    }

    @Test
    public void countStaysBetweenOneAndStock() {
        show("['藏蓝']", 2);
        // At count 1, reduce only shows a toast. Stock 2 allows one increase and refuses the
        // second, so the single callback is 2:value.
        view.findViewById(R.id.bt_reduce_num).performClick();
        assertEquals("商品不能再减少了哦", ShadowToast.getTextOfLatestToast());
        view.findViewById(R.id.bt_add_num).performClick();
        view.findViewById(R.id.bt_add_num).performClick();
        assertEquals("商品不能再增加了哦", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("2:value"), events);
        assertEquals("2", text(R.id.tv_sel_num));
    }
}
