package com.zalsabex.mall.business.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elnoro.baselib.common.utils.MMKVUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.adapter.ShopCartGoodsListAdapter;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.pay.ui.ConfirmOrderActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;


import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the cart and checkout tests (kept here, not in the shared AppTest): rows put in the
 * cart through the server's own endpoint, the cart tab opened in HomeActivity, rows and popups
 * found and tapped, and checkout from the cart to ConfirmOrderActivity. Home screens are
 * destroyed after each test, so no cart view model of an earlier test still hears EventBus.
 */
public abstract class CheckoutAppTest extends AppTest {
    private final List<ActivityController<HomeActivity>> homes = new ArrayList<>();

    @After
    public void destroyHomes() {
        // Paused, stopped and destroyed in order, so the screens' view models stop hearing
        // EventBus. This runs before AppTest's @After.
        for (ActivityController<HomeActivity> home : homes) home.pause().stop().destroy();
        idle();
    }

    protected static String token() {
        return MMKVUtils.getString("token");
    }

    protected static String enc(String s) {
        // Names and places go into query strings, so non-ASCII text must be encoded.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Adds count of a SKU to the logged-in member's cart, as goods detail does. */
    protected static void addToCart(String memberId, String sku, int count) {
        // The server answers code "0" on success.
        assertEquals("0", call("POST", "shm/shoppingCart/" + memberId + "?goodsId=" + sku + "&total=" + count, token()).getString("code"));
    }

    /** Saves an address (the member's default) on the server and returns its id. */
    protected static String addAddress(String memberId, String name) {
        return call("POST", "shm/member/" + memberId + "/address?receiveName=" + enc(name) + "&receivePhone=13912345678&province="
                + enc("上海市") + "&city=" + enc("上海市") + "&area=" + enc("浦东新区") + "&address=" + enc("世纪大道1号") + "&def=true",
                token()).getJSONObject("data").getString("addressId");
    }

    /** Starts the home screen and selects the cart tab, as a user would. */
    protected ShopCartFragment openCart() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        homes.add(home);
        home.get().findViewById(R.id.rb_bar_cart).performClick();
        // Idling commits the cart fragment before it is looked up.
        idle();
        return (ShopCartFragment) home.get().getSupportFragmentManager().getFragments().stream()
                .filter(ShopCartFragment.class::isInstance).findFirst().get();
    }

    protected static List<GoodsCartTypeBean> rows(ShopCartFragment cart) {
        RecyclerView.Adapter<?> adapter = cart.binding.rvCart.getAdapter();
        // The adapter is null until the first load, which counts as no rows.
        return adapter == null ? new ArrayList<>() : ((ShopCartGoodsListAdapter) adapter).getData();
    }

    /** Opens the cart and waits for its n rows. */
    protected ShopCartFragment openCart(int n) {
        ShopCartFragment cart = openCart();
        waitFor(() -> rows(cart).size() == n);
        return cart;
    }

    /** Taps the view with this id in the row at pos. */
    protected static void tapRow(RecyclerView rv, int pos, int id) {
        // Measured and laid out by hand, or no view holder exists for the position. The height of
        // 4000 lets every row lay out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        idle();
    }

    /** The showing XPopup of this type, or null. */
    protected static <T extends BasePopupView> T popup(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown-dialog list keeps dismissed dialogs, hence the isShowing check. The popup
            // is the first child of the content view.
            ViewGroup content = d.isShowing() ? d.findViewById(android.R.id.content) : null;
            if (content != null && content.getChildCount() > 0 && type.isInstance(content.getChildAt(0))) {
                return type.cast(content.getChildAt(0));
            }
        }
        return null;
    }

    /** Waits until no loading popup shows, that is until the screen's requests have answered. */
    protected static void waitLoaded() {
        // Returns at once if no loading popup is showing yet.
        waitFor(() -> popup(LoadingPopupView.class) == null);
    }

    /** Taps the view showing this text under root. */
    protected static boolean tapText(View root, String text) {
        View found = withText(root, text);
        return found != null && found.performClick();
    }

    /** Picks an entry of the showing bottom list. */
    protected static void choose(String text) {
        // With no bottom list showing, withText gets null and finds nothing, so this fails with
        // the text.
        if (!tapText(popup(com.lxj.xpopup.impl.BottomListPopupView.class), text)) throw new AssertionError(text);
        idle();
    }

    /** Puts SKUs (sku, count, sku, count...) in the cart, selects all rows there and taps 结算. */
    protected ConfirmOrderActivity checkout(String memberId, Object... skuCounts) {
        // Arguments come in sku, count pairs; an odd count runs past the end.
        for (int i = 0; i < skuCounts.length; i += 2) addToCart(memberId, (String) skuCounts[i], (Integer) skuCounts[i + 1]);
        // Waits for one row per SKU, so the SKUs must differ.
        ShopCartFragment cart = openCart(skuCounts.length / 2);
        cart.binding.tvSelectAll.performClick();
        cart.binding.tvShop.performClick();
        // getNextStartedActivity consumes the intent, so a later call will not see it again.
        Intent next = shadowOf(cart.getActivity()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so the screen gets the cart's extras.
        return Robolectric.buildActivity(ConfirmOrderActivity.class, next).setup().get();
    }
}
