package com.zalsabex.mall.business.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.mine.ui.MineFragment;
import com.zalsabex.mall.webview.WebviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;


import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Helpers of the order, enquiry and contract job tests: the logged-in member's orders, enquiries
 * and contracts made through the server's endpoints as a client would, a screen opened from the
 * Mine tab, and the taps a user makes on lists, rows and popups; a test fails if the app would have
 * crashed.
 */
abstract class OrderJobTest extends AppTest {

    /**
     * For the logged-in member, as a client of the server: "order SKU" places an offline-pay order
     * (pending) and returns it; "enquiry SKU" asks a price (the server quotes it: offer) and
     * returns {enquiryCode}; "deal ENQUIRY_CODE" orders a quoted enquiry (ordered) and returns the
     * order; "contract ORDER_ID" gives that order a person contract up to party A's signing page
     * (partyA_to_be_signed, the order signing) and returns {contractCode}.
     */
    static JSONObject seed(String what, String id) {
        // The member id and token are read from MMKV, so a member must be logged in before
        // seeding; every call below is made as that member.
        String member = MMKVUtils.getString("useId"), token = MMKVUtils.getString("token");
        switch (what) {
            case "order":
                // goodsList is a JSON array, URL-encoded into the query: one line of the given SKU
                // with count 1.
                return call("POST", "shm/order?payMethod=offlinePay&receiverName=Li&receiverPhone=13900000000&province=SH&houseNumber=1"
                        + "&goodsList=" + URLEncoder.encode("[{\"goodId\":\"" + id + "\",\"count\":1}]", StandardCharsets.UTF_8), token).getJSONObject("data");
            case "enquiry":
                // An enquiry needs an address id, so each seeded enquiry first adds a new address;
                // seeding three enquiries leaves three addresses.
                String address = call("POST", "shm/member/" + member + "/address?receiveName=Li&receivePhone=13900000000&province=SH&city=SH&address=1",
                        token).getJSONObject("data").getString("addressId");
                // Three days from today keeps the latest delivery date in the future on whatever
                // day the test runs.
                return call("POST", "shm/enquiry?amount=2&goodsId=" + id + "&addressId=" + address + "&latestDeliveryDate="
                        + LocalDate.now().plusDays(3), token).getJSONObject("data");
            case "deal":
                return call("POST", "shm/enquiry/order?payMethod=offlinePay&enquiryCode=" + id, token).getJSONObject("data");
            default:
                // Three calls in this order: the file record, then the contract from its
                // bestsignContractId, then the member's signature on the code the second call
                // returns.
                JSONObject file = call("POST", "shm/contract/file?contractType=PERSON_TYPE&filePath=" + server.baseUrl() + "contract.pdf&orderId=" + id,
                        token).getJSONObject("data");
                // Here "data" is the contract code as a plain string, not an object.
                String code = call("POST", "shm/contract/" + file.getString("bestsignContractId"), token).getString("data");
                call("POST", "shm/contract/" + member + "/sign?contractCode=" + code, token);
                // Wrapped in an object so every case returns a JSONObject.
                return new JSONObject().fluentPut("contractCode", code);
        }
    }

    /** Opens the Mine tab of the home screen, taps the entry and starts the screen it opens. */
    static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        home.findViewById(R.id.rb_bar_mine).performClick();
        idle();
        // Only a MineFragment gets the tap; if none is attached, nothing starts and start fails on
        // a null intent.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) f.getView().findViewById(entry).performClick();
        }
        return start(home, screen);
    }

    /** Starts the screen the activity has just opened, checking it is the expected one. */
    static <T extends Activity> T start(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the queue, so a second call sees the
        // following one.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Built from the captured intent so the extras the caller put in reach the screen.
        T started = Robolectric.buildActivity(screen, next).setup().get();
        frames();
        return started;
    }

    /** Runs the main looper 300 ms on: animations, layout passes and delayed posts. */
    static void frames() {
        // Advancing the paused looper's clock also runs callbacks posted with a delay of up to 300
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * The list of a pager's page (its fragment's layout_normal_list), showing the page first; the
     * fragment is the one the screen holds, which after a recreation is the one the system restored.
     */
    static RecyclerView page(ViewPager pager, int index) {
        // The page's fragment exists only once the pager has made it, so the page is shown and a
        // frame run before the lookup.
        pager.setCurrentItem(index);
        frames();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>";
        // finding the fragment by this tag also finds the restored fragment after a recreation.
        return ((FragmentActivity) pager.getContext()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + index).getView().findViewById(R.id.rv_list);
    }

    /** The rows a list's adapter holds, once the server's answer has come in. */
    static <T> List<T> rows(RecyclerView list, int count) {
        // Waits for exactly count rows, not at least count, so a list holding too many rows keeps
        // the test waiting.
        waitFor(() -> {
            frames();
            return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count;
        });
        // One more frame so that rows bound from the new data are laid out.
        frames();
        @SuppressWarnings("unchecked")
        List<T> data = (List<T>) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        return data;
    }

    /** A view of the row at a position, scrolled to. */
    static <V extends View> V inRow(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row not laid out, hence the scroll
        // and a frame first.
        list.scrollToPosition(position);
        frames();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The content of the dialog shown last that is still up, or null. */
    static View topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Newest first; dismissed dialogs stay in the shown list, so each is checked with
        // isShowing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i).getWindow().getDecorView();
        }
        return null;
    }

    /** The text of a TextView of the row at a position. */
    static String textInRow(RecyclerView list, int position, int id) {
        return ((TextView) inRow(list, position, id)).getText().toString();
    }

    /** Taps the view reading text in the top dialog (a popup's row or button). */
    static void tapInDialog(String text) {
        withText(topDialog(), text).performClick();
        frames();
    }


    /** The texts of the TextViews under a view that are shown, in layout order. */
    static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so GONE and INVISIBLE views add no texts, and
        // neither do their children.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * Pays offline in the sheet PayOfflineUtils opened: picks "线下支付", then in the bank account
     * dialog a voucher image from the gallery (the picker's answer given to screen), and submits.
     */
    static void payWithVoucher(Activity screen) {
        tapInDialog("线下支付");
        // The bank account dialog replaces the sheet once its data has come in; its submit button
        // is the sign that it is up.
        waitFor(() -> withText(topDialog(), "提交") != null);
        // The dialog names the order's shop.
        assertTrue(shownTexts(topDialog()).contains("店铺：晨光办公旗舰店"));
        topDialog().findViewById(R.id.iv_pz).performClick();
        clearPickerGuard();
        tapInDialog("从相册选择");
        LocalMedia picked = new LocalMedia();
        try {
            // A real 8x8 PNG is written so the uploaded voucher has bytes; the order list test
            // checks that the stored file is not empty.
            File image = File.createTempFile("voucher", ".png");
            try (FileOutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.setPath(image.getPath());
            // Both the path and the compress path point to the one file.
            picked.setCompressPath(image.getPath());
        } catch (IOException e) {
            // Turned into an assertion so the helper needs no throws clause and a failure ends the
            // test.
            throw new AssertionError(e);
        }
        // The gallery was opened for a result from screen; that same request is answered with
        // RESULT_OK and the picked image, as the picker would answer it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(picked))));
        // The dialog changes once the image is in, so it is waited for again before submit is
        // tapped.
        waitFor(() -> withText(topDialog(), "提交") != null);
        tapInDialog("提交");
    }

    /** Checks that the activity has opened the signing page on url. */
    static void openedSigningPage(Activity from, String url) {
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        // The url is compared exactly, so any change the screen makes to the contract URL fails
        // the test.
        assertEquals(url, web.getStringExtra("url"));
        assertEquals("签署详情", web.getStringExtra("title"));
    }
}
