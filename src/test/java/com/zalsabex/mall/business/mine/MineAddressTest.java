/*
 * Tests the delivery address screens against the test backend, with a logged-in member whose
 * addresses `saved` seeds straight through the API. The list loads from the server a page at a
 * time, and both its add button and a row's edit icon open `AddDeliveryAddressActivity`. Either
 * screen returns result code 102 with the address as an extra. Reloading after a change is
 * triggered by pausing and resuming the list's controller. `row` measures and lays out the
 * `RecyclerView` first so that a view holder exists for the requested position.
 */
package com.zalsabex.mall.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.mine.bean.AddressBean;
import com.zalsabex.mall.business.mine.ui.AddDeliveryAddressActivity;
import com.zalsabex.mall.business.mine.ui.DeliveryAddressListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Delivery addresses: the list from the server page by page, adding with the province picker,
 * editing, the default, the choice.
 */
public class MineAddressTest extends MineAppTest {

    /** Picks the province, city and area at these places in the picker dialog the app shows, then "确定". */
    private static void pick(int... at) {
        // The picker is found as a `LinearLayout` in a shown dialog whose first child is a
        // `NumberPicker`; its first three children are taken as province, city and area.
        LinearLayout columns = (LinearLayout) inDialogs(v -> v instanceof LinearLayout && ((LinearLayout) v).getChildAt(0) instanceof NumberPicker);
        for (int c = 0; c < 3; c++) {
            NumberPicker picker = (NumberPicker) columns.getChildAt(c);
            // `NumberPicker.setValue` does not notify listeners, so the listener is called by hand
            // with the old and new values; any refill of the next column then runs before that
            // column is set.
            int old = picker.getValue();
            picker.setValue(at[c]);
            NumberPicker.OnValueChangeListener scrolled = shadowOf(picker).getOnValueChangeListener();
            if (scrolled != null) scrolled.onValueChange(picker, old, at[c]);
        }
        tapInDialog("确定");
    }

    /** The list's row at position, laid out as on screen. */
    private static View row(DeliveryAddressListActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // An exact 1080 by 1920 measure and layout create the view holders for the visible rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows(DeliveryAddressListActivity list) {
        // Counts the loaded addresses from the adapter's data, not from the views.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter()).getData().size();
    }

    /** An address the member saved earlier (straight to the server). */
    private static void saved(String id, String name) {
        // Every seeded address has the same phone and uses P, C and A as province, city and area;
        // the edit screen shows these as PCA.
        call("POST", "shm/member/" + id + "/address?receiveName=" + name + "&receivePhone=13900001111&province=P&city=C&area=A&address=No.1",
                MMKVUtils.getString("token"));
    }

    @Test
    public void addAddressWithProvincePicker() {
        String id = loggedInMember();
        ActivityController<DeliveryAddressListActivity> controller = Robolectric.buildActivity(DeliveryAddressListActivity.class).setup();
        DeliveryAddressListActivity list = controller.get();
        list.findViewById(R.id.bt_sure).performClick();
        // The add button opens the edit screen titled 添加地址.
        AddDeliveryAddressActivity add = opened(list, AddDeliveryAddressActivity.class);
        assertEquals("添加地址", text(add, R.id.normal_title));

        type(add, R.id.et_name, "王五");
        type(add, R.id.et_phone, "13912345678");
        add.findViewById(R.id.tv_location).performClick();
        idle();
        // Picker places 2, 1 and 2 give 广东省 深圳市 南山区, shown joined with spaces.
        pick(2, 1, 2);
        assertEquals("广东省 深圳市 南山区", text(add, R.id.tv_location));
        type(add, R.id.et_location_detail, "科技园1号");
        add.findViewById(R.id.bt_save).performClick();
        waitFor(add::isFinishing);
        assertEquals("添加成功", toast());
        // Saving finishes the screen with result 102 and the new address as a `Serializable`
        // extra.
        assertEquals(102, shadowOf(add).getResultCode());
        assertEquals("王五", ((AddressBean) shadowOf(add).getResultIntent().getSerializableExtra("address")).receiveName);

        JSONObject saved = server.addresses(id).getJSONObject(0);
        assertEquals("王五|13912345678|广东省|深圳市|南山区|科技园1号", String.join("|", saved.getString("receiveName"),
                saved.getString("receivePhone"), saved.getString("province"), saved.getString("city"), saved.getString("area"),
                saved.getString("address")));
        // Pausing and resuming the list makes it fetch again, and it now shows the new row.
        controller.pause().resume();
        waitFor(() -> rows(list) == 1);
        assertEquals("广东省 深圳市 南山区", ((TextView) row(list, 0).findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void saveChecksFieldsInOrder() {
        String id = loggedInMember();
        AddDeliveryAddressActivity add = Robolectric.buildActivity(AddDeliveryAddressActivity.class,
                new Intent().putExtra("title", "添加地址")).setup().get();
        // Each toast names the first empty field, so filling one more field per round moves the
        // message along in this order; nothing is saved.
        String[] toasts = {"请输入收货人", "请输入联系人电话", "请选择省市区", "请输入详细地址"};
        for (int step = 0; step < toasts.length; step++) {
            if (step == 1) type(add, R.id.et_name, "王五");
            if (step == 2) type(add, R.id.et_phone, "13912345678");
            if (step == 3) {
                add.findViewById(R.id.tv_location).performClick();
                idle();
                // Places 0, 0 and 0 still count as a chosen province, city and area.
                pick(0, 0, 0);
            }
            add.findViewById(R.id.bt_save).performClick();
            idle();
            assertEquals(toasts[step], toast());
        }
        assertFalse(add.isFinishing());
        assertTrue(server.addresses(id).isEmpty());
    }

    @Test
    public void editMakesAnotherAddressTheDefault() {
        String id = loggedInMember();
        saved(id, "First");
        saved(id, "Second");
        ActivityController<DeliveryAddressListActivity> controller = Robolectric.buildActivity(DeliveryAddressListActivity.class).setup();
        DeliveryAddressListActivity list = controller.get();
        waitFor(() -> rows(list) == 2);
        // The first address saved is the default, listed first with its default tag.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_default).getVisibility());
        row(list, 1).findViewById(R.id.iv_edit).performClick();
        AddDeliveryAddressActivity edit = opened(list, AddDeliveryAddressActivity.class);
        assertEquals("修改地址", text(edit, R.id.normal_title));
        assertEquals("Second", text(edit, R.id.et_name));
        assertEquals("PCA", text(edit, R.id.tv_location));

        // Ticking default on Second and saving moves the flag on the server, so First loses it.
        edit.findViewById(R.id.iv_default).performClick();
        edit.findViewById(R.id.bt_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        JSONArray addresses = server.addresses(id);
        assertEquals("First:false Second:true", addresses.getJSONObject(0).getString("receiveName") + ":" + addresses.getJSONObject(0).getBoolean("def")
                + " " + addresses.getJSONObject(1).getString("receiveName") + ":" + addresses.getJSONObject(1).getBoolean("def"));
        controller.pause().resume();
        // After the reload the new default is listed first, and the other row shows no tag.
        waitFor(() -> "Second".equals(((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString()));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_default).getVisibility());
    }

    @Test
    public void loadMoreAfterAFailedOneReachesTheNextPage() {
        String id = loggedInMember();
        // Thirteen addresses fill a first page of 12 and leave one for the second page.
        for (int i = 1; i <= 13; i++) saved(id, "R" + i);
        DeliveryAddressListActivity list = Robolectric.buildActivity(DeliveryAddressListActivity.class).setup().get();
        waitFor(() -> rows(list) == 12);
        // The wait ends only when the 13th row arrives, so a failed load more must not move past
        // the second page.
        loadMoreThroughOutage(list.findViewById(R.id.smartLayout), () -> rows(list) == 13);
    }

    @Test
    public void rowReturnsAddressToCaller() {
        String id = loggedInMember();
        saved(id, "Only");
        DeliveryAddressListActivity list = Robolectric.buildActivity(DeliveryAddressListActivity.class).setup().get();
        waitFor(() -> rows(list) == 1);
        // Tapping a row, rather than its edit icon, chooses it: the list finishes with 102, the
        // address, and the address's server id under "id".
        row(list, 0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(102, shadowOf(list).getResultCode());
        AddressBean chosen = (AddressBean) shadowOf(list).getResultIntent().getSerializableExtra("address");
        assertEquals("Only", chosen.receiveName);
        assertEquals(server.addresses(id).getJSONObject(0).getString("addressId"), shadowOf(list).getResultIntent().getStringExtra("id"));
    }
}
