/*
 * Opens GoodsDetailActivity with a goodsId extra, checks what it shows from the server's goods
 * data, then drives its buy buttons. open, skuDialog, find and tap are package-private helpers
 * that AskPriceTest uses too. open waits for the description text, skuDialog clicks a button and
 * returns the last shown GeneralDialog, and find walks the view tree depth first for an exact
 * text. Tests that need a member call loggedInMember first. The logged-out test skips it, and the
 * not-loaded test clicks straight after setup.
 */
package com.zalsabex.mall.business.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.elnoro.baselib.common.widget.dialog.GeneralDialog;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.pay.ui.ConfirmOrderActivity;
import com.zalsabex.mall.widget.dialog.CustomFullScreenPopup;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods detail: the page, the picture viewer, no stock, and the three ways out of the spec dialog
 * (add to cart, the login popup when logged out, buy now), which opens only once the goods have
 * loaded, and the go-to-cart button.
 */
public class GoodsDetailTest extends AppTest {

    static GoodsDetailActivity open(String goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", goodsId);
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The description text signals that the goods reply has been applied, and later assertions
        // read fields filled from the same reply.
        waitFor(() -> a.binding.tvGoodsDesc.getText().length() > 0);
        return a;
    }

    /** Taps a buy button; returns the spec dialog it opens. */
    static Dialog skuDialog(GoodsDetailActivity a, int button) {
        a.findViewById(button).performClick();
        idle();
        // reduce keeps the last match, so when several GeneralDialogs have been shown the latest
        // one is returned. get fails the test if none was shown.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GeneralDialog).reduce((x, y) -> y).get();
    }

    /** The view showing exactly this text under root (a chip, a button, a row). */
    static TextView find(View root, String text) {
        // The search is depth first with children in order, and the first view whose whole text
        // equals text wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        // null when nothing matches, in which case tap fails with a NullPointerException.
        return null;
    }

    static void tap(View root, String text) {
        find(root, text).performClick();
        idle();
    }

    @Test
    public void detailShowsGoodsAndPictureOpensViewer() {
        GoodsDetailActivity a = open("1011");
        assertEquals("商详", a.binding.include.normalTitle.getText().toString());
        assertEquals("涤棉工作服 套装", a.binding.tvGoodsDesc.getText().toString());
        assertEquals("68.0", a.binding.tvGoodsPrice.getText().toString());
        assertEquals("库存：230", a.binding.tvGoodsStock.getText().toString());
        assertEquals("安护劳保用品店", a.binding.goodsDetailContent.tvBusiness.getText().toString());
        // The page counter starts on the first of the two banner pictures.
        assertEquals("1/2", a.binding.curPage.getText().toString());
        // The scroll needs main-looper time, so each waitFor check idles the looper for 100 ms
        // before it reads the counter.
        a.binding.goodsBanner.setCurrentItem(2, true);
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return a.binding.curPage.getText().toString().equals("2/2");
        });
        // Goods in stock show the add-to-cart button and hide btWholeShop, which the no-stock test
        // expects to show 暂时缺货.
        assertEquals(View.VISIBLE, a.binding.tvCart.getVisibility());
        assertEquals(View.GONE, a.binding.btWholeShop.getVisibility());
        RecyclerView pictures = a.binding.rvGoodsDetail;
        assertEquals(2, pictures.getAdapter().getItemCount());

        // A click on the second detail picture opens the image viewer popup, found as the first
        // child of the latest dialog's content view.
        pictures.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(viewer.findViewById(android.R.id.content) != null
                && ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageViewerPopupView);
    }

    @Test
    public void noStockHidesBuyButtons() {
        GoodsDetailActivity a = open("1009");
        assertEquals("库存：0", a.binding.tvGoodsStock.getText().toString());
        // With stock 0 all three buy buttons are gone and only btWholeShop remains.
        for (View v : new View[]{a.binding.btAskPrice, a.binding.btShop, a.binding.tvCart}) {
            assertEquals(View.GONE, v.getVisibility());
        }
        assertEquals(View.VISIBLE, a.binding.btWholeShop.getVisibility());
        assertEquals("暂时缺货", a.binding.btWholeShop.getText().toString());
    }

    @Test
    public void addToCartPutsChosenSkuAndCountInCart() {
        String member = loggedInMember();
        GoodsDetailActivity a = open("1011");
        Dialog d = skuDialog(a, R.id.tv_cart);
        tap(d.getWindow().getDecorView(), "灰色");
        tap(d.getWindow().getDecorView(), "L");
        // Once both specs are chosen, the dialog shows that SKU's price and stock, and the detail
        // page repeats the choice in tvSpec.
        assertEquals("¥68.0", ((TextView) d.findViewById(R.id.tv_current_price)).getText().toString());
        assertEquals("库存50", ((TextView) d.findViewById(R.id.tv_sku)).getText().toString());
        assertTrue(a.binding.goodsDetailContent.tvSpec.getText().toString().startsWith("已选："));
        // Two clicks from the starting count of 1 give 3, the count expected in the cart row.
        d.findViewById(R.id.bt_add_num).performClick();
        d.findViewById(R.id.bt_add_num).performClick();
        d.findViewById(R.id.bt_sure).performClick();
        waitFor(() -> server.cart(member).size() == 1);
        JSONObject row = server.cart(member).getJSONObject(0);
        // The cart row holds the SKU id for 灰色 L, not the goods id 1011.
        assertEquals("101103", row.getString("goodsId"));
        assertEquals(3, row.getIntValue("count"));
        waitFor(() -> "添加成功，在购物车等您哦~".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog closes once the item has been added.
        assertTrue(!d.isShowing());
    }

    @Test
    public void confirmWhenLoggedOutShowsLoginPopup() {
        GoodsDetailActivity a = open("1003");
        Dialog d = skuDialog(a, R.id.tv_cart);
        // With no member logged in, confirm shows the login popup on top of the spec dialog, and
        // both stay showing.
        d.findViewById(R.id.bt_sure).performClick();
        idle();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0) instanceof CustomFullScreenPopup);
        assertTrue(login.isShowing() && d.isShowing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void buyNowOpensConfirmOrderWithSkuAndPostage() {
        loggedInMember();
        GoodsDetailActivity a = open("1006");
        Dialog d = skuDialog(a, R.id.bt_shop);
        // Choosing 10寸 selects SKU 100602 of goods 1006, and the count is left at 1.
        tap(d.getWindow().getDecorView(), "10寸");
        d.findViewById(R.id.bt_sure).performClick();
        idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // The confirm screen receives the chosen item in a serialized List of GoodsCartTypeBean
        // under "bean". It carries the SKU id, the main goods id, unit price 46 and postage 8.
        GoodsCartTypeBean item = ((List<GoodsCartTypeBean>) next.getSerializableExtra("bean")).get(0);
        assertEquals("100602", item.goodsId);
        assertEquals("1006", item.mainGoodsId);
        assertEquals(46f, item.price, 0);
        assertEquals(8f, item.postFee, 0);
        assertEquals(1, item.count);
    }

    @Test
    public void goToCartBringsHomeToCartTab() {
        // The home activity is built first so that the Intent from the floating cart button can be
        // delivered to it through newIntent.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        GoodsDetailActivity a = open("1001");
        a.binding.floatCart.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        home.newIntent(next);
        idle();
        // Page 2 of the view pager is the cart tab, the third in the bar.
        assertEquals(2, home.get().binding.viewPager.getCurrentItem());
    }

    @Test
    public void buyButtonBeforeGoodsLoadOpensNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("goodsId", "9999");
        GoodsDetailActivity a = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        // The click comes straight after setup, before any waitFor, so the goods have not loaded
        // and no GeneralDialog may appear.
        a.findViewById(R.id.tv_cart).performClick();
        idle();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof GeneralDialog));
    }
}
