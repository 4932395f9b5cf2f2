/*
 * Exercises the confirm-order screen end to end: a checkout from the cart or a quoted enquiry
 * opens it, the test waits for the address to load, then checks the shown goods, address and
 * totals, drives the delivery, invoice, contract and pay choices, and finally submits. Sub-screens
 * started for a result (invoice form, address list) are built from the recorded intent, and their
 * result is handed back with receiveResult, the way a user returning from them would. Each test
 * ends by reading the order the server stored, or by checking that none was stored when a check
 * stopped the submit.
 */
package com.zalsabex.mall.business.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.CheckoutAppTest;
import com.zalsabex.mall.business.cart.adapter.ShopCartGoodsListAdapter;
import com.zalsabex.mall.business.mine.ui.DeliveryAddressListActivity;
import com.zalsabex.mall.business.order.ui.ApplyInvoiceActivity;
import com.zalsabex.mall.business.order.ui.EnquiryDetailActivity;
import com.zalsabex.mall.business.pay.ui.ConfirmOrderActivity;
import com.zalsabex.mall.databinding.ActivityEnquiryDetailBinding;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * Confirm order (ConfirmOrderActivity, ConfirmOrderViewModel) reached from the cart or from an
 * enquiry, with the invoice form (ApplyInvoiceActivity), against the server stand-in. SKU 100201
 * costs 8.5 (7.52 without tax) with 6 postage; 100301 costs 19.9 (17.61 without tax).
 */
public class ConfirmOrderTest extends CheckoutAppTest {

    /**
     * Reads a TextView's text under root by id; used on the invoice form, whose views are not
     * bound.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void setText(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /**
     * Worked totals: untaxed 2 × 7.52 + 2 × 17.61 + 6 = 56.26; with tax 2 × 8.5 + 2 × 19.9 + 6 =
     * 62.80.
     */
    @Test
    public void showsGoodsAddressAndTotalsThenCreatesOrder() {
        String me = loggedInMember();
        addAddress(me, "李四");
        ConfirmOrderActivity confirm = checkout(me, "100201", 2, "100301", 2);
        // The address arrives asynchronously; until then the address rows and totals may not be
        // filled.
        waitFor(() -> confirm.addressBean != null);
        assertEquals("晨光办公旗舰店", confirm.binding.tvShopName.getText().toString());
        assertEquals("100201", ((ShopCartGoodsListAdapter) confirm.binding.rvGoods.getAdapter()).getData().get(0).goodsId);
        assertEquals("李四", confirm.binding.addressLayout.tvName.getText().toString());
        assertEquals("上海市上海市浦东新区", confirm.binding.addressLayout.tvAddress.getText().toString());
        assertEquals("运费：¥6.0", confirm.binding.tvFrightPrice.getText().toString());
        // Summed as floats the totals are 56.260002 and 62.8: shown with two decimals.
        assertEquals("¥56.26", confirm.binding.tvTotalPrice.getText().toString());
        confirm.binding.rbNeedInvoice.performClick();
        assertEquals("¥62.80(含税价)", confirm.binding.tvTotalPrice.getText().toString());
        confirm.binding.rbNoNeedInvoice.performClick();
        assertEquals("¥56.26", confirm.binding.tvTotalPrice.getText().toString());
        confirm.binding.tvDeliveryWay.performClick();
        // The self-pickup label is stored on the order as self_get.
        choose("自提");
        assertEquals("自提", confirm.binding.tvDeliveryWay.getText().toString());

        confirm.binding.rbAlipay.performClick();
        confirm.binding.tvPay.performClick();
        waitFor(() -> server.orders(me).size() == 1);
        JSONObject order = server.orders(me).getJSONObject(0);
        assertEquals("self_get", order.getString("deliveryMethod"));
        assertEquals("aliPay", order.getString("payMethod"));
        assertEquals("no", order.getString("invoiceNeed"));
        assertEquals("李四", order.getString("receiverName"));
        assertEquals(2, order.getJSONArray("goodsList").getJSONObject(0).getIntValue("count"));
        // The stored total is the untaxed one, compared within 1e-5 because it was summed as
        // floats.
        assertEquals(56.26, order.getDoubleValue("totalPrice"), 1e-5);
        // Creating the order empties the member's cart.
        assertTrue(server.cart(me).isEmpty());
    }

    @Test
    public void invoiceFormChecksCompanyAndIsKept() {
        String me = loggedInMember();
        addAddress(me, "王五");
        ConfirmOrderActivity confirm = checkout(me, "100301", 1);
        waitFor(() -> confirm.addressBean != null);
        confirm.binding.rbNeedInvoice.performClick();
        confirm.binding.tvInvoice.performClick();
        IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
        ApplyInvoiceActivity form = Robolectric.buildActivity(ApplyInvoiceActivity.class, request.intent).setup().get();
        View root = form.getWindow().getDecorView();
        // Choosing enterprise makes the tax number required, which the first submit then fails
        // for.
        root.findViewById(R.id.rb_enterprise).performClick();
        root.findViewById(R.id.et_type).performClick();
        choose("增值税专用电子发票");
        setText(root, R.id.et_invoice_title, "上海晨星贸易有限公司");
        root.findViewById(R.id.et_invoice_content).performClick();
        choose("商品类别");
        setText(root, R.id.et_invoice_phone, "13912345678");
        root.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入税号", ShadowToast.getTextOfLatestToast());
        setText(root, R.id.et_invoice_tax_num, "91310000MA1FL00000");
        root.findViewById(R.id.bt_submit).performClick();
        // The form finishes with result code 108, and the same code is passed back to the confirm
        // screen, which then shows the title type "企业".
        assertEquals(108, shadowOf(form).getResultCode());
        shadowOf(confirm).receiveResult(request.intent, 108, shadowOf(form).getResultIntent());
        assertEquals("企业", confirm.binding.tvInvoice.getText().toString());

        // Kept under INVOICE: the form opens filled in next time.
        View again = Robolectric.buildActivity(ApplyInvoiceActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("上海晨星贸易有限公司", text(again, R.id.et_invoice_title));
        assertEquals("增值税专用电子发票", text(again, R.id.et_type));
        // The tax number field is shown again because the kept title type is enterprise.
        assertEquals(View.VISIBLE, again.findViewById(R.id.et_invoice_tax_num).getVisibility());

        confirm.binding.tvPay.performClick();
        waitFor(() -> server.orders(me).size() == 1);
        JSONObject invoice = server.orders(me).getJSONObject(0).getJSONObject("invoice");
        // The form's labels are stored as codes: company, vat_special, category.
        assertEquals("company", invoice.getString("invoiceTitleType"));
        assertEquals("vat_special", invoice.getString("invoiceType"));
        assertEquals("category", invoice.getString("invoiceContent"));
        assertEquals("91310000MA1FL00000", invoice.getString("invoiceTaxNo"));
    }

    /**
     * The submit checks run in a fixed order (address, then invoice, then contract), and each
     * failing check only shows a toast and sends nothing.
     */
    @Test
    public void submitChecksAddressThenInvoiceThenContract() {
        String me = loggedInMember();
        ConfirmOrderActivity confirm = checkout(me, "100301", 1);
        // No address was added, so after loading addressBean stays null, and the first submit
        // stops at the address check.
        waitLoaded();
        assertNull(confirm.addressBean);
        confirm.binding.rbNeedInvoice.performClick();
        confirm.binding.rbNeedContract.performClick();
        confirm.binding.tvPay.performClick();
        assertEquals("请添加收货地址~", ShadowToast.getTextOfLatestToast());

        // An address added meanwhile is chosen from the address list.
        addAddress(me, "赵六");
        confirm.binding.addressLayout.addressLayout.performClick();
        IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
        DeliveryAddressListActivity list = Robolectric.buildActivity(DeliveryAddressListActivity.class, request.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // Tapping the only row picks that address; the list's result is passed back as it stands.
        tapRow(rows, 0, 0);
        shadowOf(confirm).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("赵六", confirm.binding.addressLayout.tvName.getText().toString());

        confirm.binding.tvPay.performClick();
        // Invoice was asked for but never filled in; turning it off moves the failure on to the
        // missing contract file.
        assertEquals("请输入发票信息", ShadowToast.getTextOfLatestToast());
        confirm.binding.rbNoNeedInvoice.performClick();
        confirm.binding.tvPay.performClick();
        assertEquals("请先上传合同文件~", ShadowToast.getTextOfLatestToast());
        // Runs any posted work so that a request sent late would show up before the server is
        // checked for orders.
        idle();
        assertTrue(server.orders(me).isEmpty());
    }

    @Test
    public void quotedEnquiryBecomesItsOrder() {
        String me = loggedInMember();
        String addressId = addAddress(me, "钱七");
        // The enquiry is made directly through the endpoint for 3 units without an invoice, and
        // the server quotes it.
        String code = call("POST", "shm/enquiry?goodsId=100301&amount=3&invoiceNeed=no&addressId=" + addressId
                + "&latestDeliveryDate=" + LocalDate.now().plusDays(7), token()).getJSONObject("data").getString("enquiryCode");
        EnquiryDetailActivity detail = Robolectric.buildActivity(EnquiryDetailActivity.class,
                new Intent().putExtra("enquiryCode", code)).setup().get();
        // The binding is got from the content view's first child through DataBindingUtil, not by a
        // field.
        View page = ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        View goPay = DataBindingUtil.<ActivityEnquiryDetailBinding>getBinding(page).tvGoPay;
        // The go-to-order button appears only once the quote has loaded.
        waitFor(() -> goPay.getVisibility() == View.VISIBLE);
        goPay.performClick();
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        waitFor(() -> confirm.addressBean != null);
        // 52.83 is 3 × 17.61, the untaxed unit price, with no postage added.
        assertEquals("¥52.83", confirm.binding.tvTotalPrice.getText().toString());
        // An enquiry's order keeps the enquiry's address: the address row is disabled and the
        // invoice choice is hidden.
        assertFalse(confirm.binding.addressLayout.addressLayout.isEnabled());
        assertEquals(View.GONE, confirm.binding.rbNeedInvoice.getVisibility());

        confirm.binding.rbAlipay.performClick();
        confirm.binding.tvPay.performClick();
        waitFor(() -> server.orders(me).size() == 1);
        assertEquals(code, server.orders(me).getJSONObject(0).getString("enquiryCode"));
        // Ordering links the order to the enquiry code and moves the enquiry to ordered.
        assertEquals("ordered", server.enquiries(me).getJSONObject(0).getString("enquiryStatus"));
    }
}
