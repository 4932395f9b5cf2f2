/*
 * Drives ConfirmOrderActivity, starting from a checkout that CheckoutAppTest sets up, through each
 * way of paying, then checks what the test server recorded. confirmOrder adds an address, checks
 * out and waits until the screen has loaded that address; each test then clicks the screen's
 * payment options and its pay button. Picker replies go back through Robolectric's receiveResult,
 * using files that cacheFile writes, and each upload is compared byte for byte with server.file.
 * webPage takes started intents off the shadow's queue until an explicit one appears, and checks
 * that it opens WebviewActivity.
 */
package com.zalsabex.mall.business.pay;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elnoro.baselib.common.widget.dialogfragment.CommonDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.CheckoutAppTest;
import com.zalsabex.mall.business.pay.ui.ConfirmOrderActivity;
import com.zalsabex.mall.webview.WebviewActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying the order just confirmed: offline with a voucher (PayOfflineUtils, ChooseImgDialog,
 * UploadFileUtils), online through the bank page, and signing when a contract was asked for. The
 * pickers' results come back through the screen's own onActivityResult, with files written to the
 * app's cache directory.
 */
public class PayTest extends CheckoutAppTest {

    /**
     * Uses SKU 100301 at a count of 2 for the tests that need no particular total.
     */
    private ConfirmOrderActivity confirmOrder(String memberId) {
        return confirmOrder(memberId, "100301", 2);
    }

    /**
     * Adds an address for the member and then checks out. The wait holds until the screen's
     * addressBean is set, so no test clicks pay while the address is still loading.
     */
    private ConfirmOrderActivity confirmOrder(String memberId, String sku, int count) {
        addAddress(memberId, "孙八");
        ConfirmOrderActivity confirm = checkout(memberId, sku, count);
        waitFor(() -> confirm.addressBean != null);
        return confirm;
    }

    /** Waits for the web page the screen starts, past any picker it started before. */
    private static Intent webPage(ConfirmOrderActivity confirm) {
        // A one-element array lets the lambda store the intent, since it cannot assign a local.
        // Each poll removes one started intent from the shadow's queue. Intents with no component
        // are dropped, and the first explicit one is kept.
        Intent[] web = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(confirm).getNextStartedActivity();
            if (next != null && next.getComponent() != null) web[0] = next;
            return web[0] != null;
        });
        // Fails when the first explicit intent opens any screen other than WebviewActivity.
        assertEquals(WebviewActivity.class.getName(), web[0].getComponent().getClassName());
        return web[0];
    }

    /**
     * Files.write creates or truncates the file, so reusing a name replaces its content. The UTF-8
     * bytes written here are what the tests compare against the server's copy.
     */
    private static File cacheFile(Activity activity, String name, String content) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    @Test
    public void payOfflineSendsVoucherForReview() throws Exception {
        String me = loggedInMember();
        ConfirmOrderActivity confirm = confirmOrder(me);
        // No payment option is clicked first, and pay leads to the offline dialog. The wait holds
        // until payOfflineUtils and its iv_pz view both exist.
        confirm.binding.tvPay.performClick();
        waitFor(() -> confirm.payOfflineUtils != null && confirm.payOfflineUtils.iv_pz != null);
        // Takes the first CommonDialog among the screen's fragments; get() throws if none is
        // attached.
        View account = confirm.getSupportFragmentManager().getFragments().stream()
                .filter(CommonDialog.class::isInstance).findFirst().get().getView();
        assertEquals("店铺：晨光办公旗舰店", ((TextView) account.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals("银行卡号：6222021001000000501", ((TextView) account.findViewById(R.id.tv_bank_num)).getText().toString());
        // Submitting before any voucher is chosen must only raise this toast.
        account.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传凭证~", ShadowToast.getTextOfLatestToast());

        clearPickerGuard();
        account.findViewById(R.id.iv_pz).performClick();
        choose("从相册选择");
        // The album choice starts the picker for a result with request code 188, which
        // receiveResult below answers.
        IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        File picture = cacheFile(confirm, "voucher.jpg", "bank transfer receipt");
        // Path and compress path both name the written file, so the upload sends its bytes
        // whichever of the two the screen reads.
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        List<LocalMedia> picked = new ArrayList<>(List.of(media));
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The upload finishes asynchronously, so the test waits for the screen's voucher value
        // before fetching the server's copy with it.
        waitFor(() -> confirm.voucher != null);
        assertArrayEquals(Files.readAllBytes(picture.toPath()), server.file(confirm.voucher));

        account.findViewById(R.id.tv_submit).performClick();
        // A submit with a voucher also completes asynchronously. The success toast marks the point
        // after which the order is in status paying and carries that voucher.
        waitFor(() -> "支付成功,请等待审核~".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject order = server.orders(me).getJSONObject(0);
        assertEquals("paying", order.getString("status"));
        assertEquals(confirm.voucher, order.getJSONObject("voucher").getString("paymentVoucher"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void payOnlineOpensBankPage() {
        String me = loggedInMember();
        ConfirmOrderActivity confirm = confirmOrder(me);
        // Choosing internet banking before pay sends the screen to a web page instead of the
        // offline dialog. The page's url must be the gateway url the server stored on the order.
        confirm.binding.rbInternetBanking.performClick();
        confirm.binding.tvPay.performClick();
        Intent web = webPage(confirm);
        JSONObject order = server.orders(me).getJSONObject(0);
        assertEquals("支付", web.getStringExtra("title"));
        assertEquals(order.getString("payGatewayUrl"), web.getStringExtra("url"));
        assertEquals("eBankB2B", order.getString("payMethod"));
        assertNotNull(order.get("onlinePayRequested"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void payOnlineSendsTheTotalInWholeCents() {
        String me = loggedInMember();
        // 34.51, which as a float times 100 is 3450.9998: the bank takes 3451.
        ConfirmOrderActivity confirm = confirmOrder(me, "100802", 1);
        confirm.binding.rbInternetBanking.performClick();
        confirm.binding.tvPay.performClick();
        webPage(confirm);
        // Only the stored total and the online-pay request are checked; webPage is called just to
        // wait until the screen has moved to the web page.
        assertEquals(34.51, server.orders(me).getJSONObject(0).getDoubleValue("totalPrice"), 1e-9);
        assertNotNull(server.orders(me).getJSONObject(0).get("onlinePayRequested"));
    }

    @Test
    public void alipayPaysOnThePaymentPage() {
        String me = loggedInMember();
        ConfirmOrderActivity confirm = confirmOrder(me);
        // Alipay follows the same path as internet banking, to the gateway url on the order, with
        // payMethod aliPay.
        confirm.binding.rbAlipay.performClick();
        confirm.binding.tvPay.performClick();
        Intent web = webPage(confirm);
        JSONObject order = server.orders(me).getJSONObject(0);
        assertEquals("aliPay", order.getString("payMethod"));
        assertEquals(order.getString("payGatewayUrl"), web.getStringExtra("url"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void contractOrderEndsOnSigningPage() throws Exception {
        String me = loggedInMember();
        ConfirmOrderActivity confirm = confirmOrder(me);
        confirm.binding.rbNeedContract.performClick();
        // With a contract asked for, tvContract starts a document picker for a result, with
        // request code 106 and MIME type application/pdf.
        confirm.binding.tvContract.performClick();
        IntentForResult pick = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(106, pick.requestCode);
        assertEquals("application/pdf", pick.intent.getType());
        File pdf = cacheFile(confirm, "contract.pdf", "%PDF-1.4 purchase contract");
        // The reply carries the file's Uri as its data. The screen then shows the file name and
        // uploads the file, setting contractUrl when the upload is done.
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        assertEquals("contract.pdf", confirm.binding.tvContract.getText().toString());
        waitFor(() -> confirm.contractUrl != null);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), server.file(confirm.contractUrl));

        // Another file picked: the order waits for its own upload, then carries it.
        confirm.binding.tvContract.performClick();
        pick = shadowOf(confirm).getNextStartedActivityForResult();
        pdf = cacheFile(confirm, "contract-v2.pdf", "%PDF-1.4 purchase contract, revised");
        shadowOf(confirm).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        // Paying straight after the second pick, before its upload has been waited for, must be
        // refused with a toast and create no order.
        confirm.binding.tvPay.performClick();
        assertEquals("请先上传合同文件~", ShadowToast.getTextOfLatestToast());
        assertTrue(server.orders(me).isEmpty());
        waitFor(() -> confirm.contractUrl != null);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), server.file(confirm.contractUrl));

        // Once the second upload is in, pay opens the signing page of the contract the server
        // created, rather than a payment gateway.
        confirm.binding.tvPay.performClick();
        Intent web = webPage(confirm);
        JSONObject contract = server.contracts(me).getJSONObject(0);
        assertEquals("签约", web.getStringExtra("title"));
        assertEquals(contract.getString("partyaUrl"), web.getStringExtra("url"));
        assertEquals("partyA_to_be_signed", contract.getString("contractStatus"));
        assertEquals("PERSON_TYPE", contract.getString("contractType"));
        assertEquals(confirm.contractUrl, contract.getString("contractContent"));
        assertEquals("signing", server.orders(me).getJSONObject(0).getString("status"));
        assertTrue(confirm.isFinishing());
    }
}
