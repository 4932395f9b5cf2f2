/*
 * Exercises the enquiry form AskPriceActivity. openForm reaches it from the spec dialog of
 * GoodsDetailActivity, using skuDialog and tap from GoodsDetailTest, then builds the form from the
 * Intent the detail screen started. Addresses are created through the call helper before the form
 * loads, so the form can preselect one. The first test sets each picker and checks the enquiry
 * found in server.enquiries. The second checks the submit validations in the order the form
 * applies them, and the round trip through the address list screen with receiveResult.
 */
package com.zalsabex.mall.business.goods;

import static com.zalsabex.mall.business.goods.GoodsDetailTest.skuDialog;
import static com.zalsabex.mall.business.goods.GoodsDetailTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.zalsabex.mall.AppTest;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.ui.AskPriceActivity;
import com.zalsabex.mall.business.mine.ui.DeliveryAddressListActivity;
import com.zalsabex.mall.business.order.ui.EnquiryListActivity;
import com.zalsabex.mall.databinding.NormalEnquiryLayoutBinding;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Ask for a price: from the spec dialog of goods detail to the enquiry form, its pickers, its
 * checks, and the enquiry created on the server.
 */
public class AskPriceTest extends AppTest {

    /** Saves an address for the logged-in member, as the address screen would. */
    private static void addAddress(String member, String area) {
        // Builds the query for the address request. Every text value is URL-encoded as UTF-8, and
        // the phone number goes in as plain digits.
        String q = "receiveName=" + enc("张三") + "&receivePhone=13900001111&province=" + enc("上海市") + "&city=" + enc("上海市")
                + "&area=" + enc(area) + "&address=" + enc("世纪大道1号");
        // The request uses the token stored in MMKV under "token", so both tests call
        // loggedInMember before this.
        call("POST", "shm/member/" + member + "/address?" + q, MMKVUtils.getString("token"));
    }

    private static String enc(String s) {
        // The Charset overload of URLEncoder.encode throws no checked exception, so no try block
        // is needed.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Goods detail → 询价 → 灰色, L, count 2 → 确定 → the enquiry form. */
    private static AskPriceActivity openForm() {
        GoodsDetailActivity detail = GoodsDetailTest.open("1011");
        Dialog d = skuDialog(detail, R.id.bt_ask_price);
        tap(d.getWindow().getDecorView(), "灰色");
        tap(d.getWindow().getDecorView(), "L");
        // One click raises the count from 1 to 2, the value the form later shows in etCount.
        d.findViewById(R.id.bt_add_num).performClick();
        d.findViewById(R.id.bt_sure).performClick();
        idle();
        // The recorded Intent becomes the form activity, so the form receives the extras the
        // detail screen put in.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AskPriceActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AskPriceActivity.class, next).setup().get();
    }

    private static void confirmLatestPicker() {
        // Accepts the preselected value of the most recent AlertDialog by pressing its positive
        // button. idle lets the choice reach the form.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void formSubmitsEnquiryWithPickedValuesAndRemark() {
        String member = loggedInMember();
        addAddress(member, "浦东新区");
        AskPriceActivity ask = openForm();
        NormalEnquiryLayoutBinding f = ask.binding.includeEnquiryLayout;
        // The address appears only after the form has loaded the member's addresses. The expected
        // text joins province, city and area with no separator.
        waitFor(() -> f.tvAddress.getText().length() > 0);
        assertEquals("上海市上海市浦东新区", f.tvAddress.getText().toString());
        assertEquals("涤棉工作服 套装", f.etGoodsName.getText().toString());
        assertEquals("工作服", f.etGoodsCate.getText().toString());
        // The spec text may list the two chosen values in either order, so both orders pass.
        assertTrue(f.etGoodsSpec.getText().toString().matches("灰色 L|L 灰色"));
        assertEquals("2", f.etCount.getText().toString());
        assertEquals("套", f.tvUnit.getText().toString());
        assertEquals("安护劳保用品店", f.etShopName.getText().toString());

        // The date picker is confirmed with its default, so the submitted latestDeliveryDate is
        // compared with whatever the field then shows rather than with a fixed date.
        f.tvDate.performClick();
        idle();
        confirmLatestPicker();
        // The invoice picker's default is 需要, which the server receives as "yes".
        f.tvInvoiceLeft.performClick();
        idle();
        confirmLatestPicker();
        assertEquals("需要", f.tvInvoice.getText().toString());
        f.tvDeliveryWay.performClick();
        idle();
        // The delivery choice is a plain dialog whose row is tapped by its text. 自提 is sent as
        // "self_get".
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "自提");
        assertEquals("自提", f.tvDeliveryWay.getText().toString());
        f.etRemark.setText("请开专票");
        ask.binding.btSubmit.performClick();

        waitFor(() -> server.enquiries(member).size() == 1);
        JSONObject e = server.enquiries(member).getJSONObject(0);
        // The enquiry carries the SKU id 101103 picked by 灰色 and L, not the goods id 1011 that was
        // opened.
        assertEquals("101103", e.getString("goodsId"));
        assertEquals(2, e.getIntValue("amount"));
        assertEquals(f.tvDate.getText().toString(), e.getString("latestDeliveryDate"));
        assertEquals("yes", e.getString("invoiceNeed"));
        assertEquals("self_get", e.getString("deliveryMethod"));
        assertEquals("请开专票", e.getString("remark"));
        waitFor(() -> "提交成功~".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the form opens EnquiryListActivity and finishes itself.
        assertEquals(EnquiryListActivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ask.isFinishing());
    }

    @Test
    public void checksRunInOrderAndAddressPickerFillsAddress() {
        String member = loggedInMember();
        // Any error RxJava cannot deliver while the form loads for a member with no address is
        // collected here. The handler is reset to null once loading ends, so it does not affect
        // later tests.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        AskPriceActivity ask = openForm();
        NormalEnquiryLayoutBinding f = ask.binding.includeEnquiryLayout;
        // At this point the latest dialog is the form's loading dialog, and its hiding marks the
        // end of loading.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        RxJavaPlugins.setErrorHandler(null);
        assertEquals(List.of(), crashes);
        assertEquals("", f.tvAddress.getText().toString());
        // Each submit meets the next check in order: an empty count, then a missing address, then
        // a missing date. No enquiry is created along the way.
        f.etCount.setText("");
        ask.binding.btSubmit.performClick();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        f.etCount.setText("3");
        ask.binding.btSubmit.performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        addAddress(member, "徐汇区");
        f.tvAddress.performClick();
        Intent pick = shadowOf(ask).getNextStartedActivity();
        assertEquals(DeliveryAddressListActivity.class.getName(), pick.getComponent().getClassName());
        DeliveryAddressListActivity list = Robolectric.buildActivity(DeliveryAddressListActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The picked row's result code and Intent are handed back to the form by hand.
        shadowOf(ask).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("上海市上海市徐汇区", f.tvAddress.getText().toString());
        // addressId must hold the id of the address the server stored.
        assertEquals(server.addresses(member).getJSONObject(0).getString("addressId"), ask.addressId);

        ask.binding.btSubmit.performClick();
        assertEquals("请选择最晚交期", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.enquiries(member).size());
    }
}
