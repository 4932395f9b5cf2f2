/*
 * Drives the enterprise certification screen through its form, its licence picture and its two
 * submit buttons, then checks the toasts and what the test server stores for the logged-in member.
 * Both tests fill the form from the parallel FIELDS and VALUES arrays and attach the licence
 * through pickLicence. That helper feeds a local picture back as the picture selector's result and
 * waits for the screen's upload. One test reaches the screen from the Mine tab and submits for
 * certification; the other builds the screen directly, hits each required-field check in turn,
 * then submits for manual review.
 */
package com.zalsabex.mall.business.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.mine.ui.EnterpriseCertActivity;
import com.zalsabex.mall.business.mine.ui.MineFragment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Enterprise certification: the form with its licence picture, submitted for certification or for manual review. */
public class MineCertTest extends MineAppTest {

    /**
     * Index i of FIELDS pairs with index i of VALUES. The order is also the order in which the
     * screen checks its fields, which the second test relies on.
     */
    private static final int[] FIELDS = {R.id.et_company_name, R.id.et_company_address, R.id.et_tax_code, R.id.et_legal_name,
            R.id.et_legal_id_num, R.id.et_phone_num};
    private static final String[] VALUES = {"上海某某科技有限公司", "上海市浦东新区张江路1号", "91310000MA1FL8XQ3K", "李四",
            "110101199001011234", "13912345678"};

    /** Picks a small local picture as the licence ("从相册选择", then the selector's result), uploaded by the screen. */
    private static byte[] pickLicence(EnterpriseCertActivity cert) throws Exception {
        clearPickerGuard();
        cert.findViewById(R.id.iv_front).performClick();
        idle();
        tapInDialog("从相册选择");
        // The album row must have started the selector for a result; its intent is reused below to
        // deliver the picked media back to the screen.
        IntentForResult selector = shadowOf(cert).getNextStartedActivityForResult();
        assertEquals(188, selector.requestCode);
        // The bundled picture is copied into the screen's cache directory so that the selector
        // result points at a real file path.
        File picture = new File(cert.getCacheDir(), "licence.png");
        try (InputStream in = MineCertTest.class.getResourceAsStream("/mallserver/pictures/blue.png")) {
            Files.write(picture.toPath(), in.readAllBytes());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // The original and the compressed path name the same file, so whichever path the screen
        // uploads, the bytes match the ones this method returns.
        media.setCompressPath(picture.getPath());
        shadowOf(cert).receiveResult(selector.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload runs asynchronously, and the screen's licence URL field is set only once it
        // has finished, so callers can use that URL directly.
        waitFor(() -> cert.legalLicensePicUrl != null);
        return Files.readAllBytes(picture.toPath());
    }

    @Test
    public void certifyFromMineTab() throws Exception {
        String id = loggedInMember();
        HomeActivity home = homeOnMine();
        MineFragment mine = mine(home);
        // Clearing earlier starts first makes opened() read the certification screen's intent
        // rather than one left over from building the home screen.
        forgetStarted(home);
        mine.binding.rlEnterpriseCert.performClick();
        EnterpriseCertActivity cert = opened(home, EnterpriseCertActivity.class);
        for (int i = 0; i < FIELDS.length; i++) type(cert, FIELDS[i], VALUES[i]);
        byte[] licence = pickLicence(cert);
        // The server must hold exactly the bytes read from the picked file, under the URL the
        // screen recorded.
        assertArrayEquals(licence, server.file(cert.legalLicensePicUrl.toString()));

        cert.findViewById(R.id.bt_submit).performClick();
        // Submission is awaited through the screen finishing; only after that are the toast and
        // the stored record checked.
        waitFor(cert::isFinishing);
        assertEquals("认证信息已提交", toast());
        JSONObject held = server.certification(id);
        // Submitting, unlike the audit button in the other test, leaves the record certified, with
        // the form's values and the uploaded licence URL.
        assertTrue(held.getBooleanValue("enterpriseCertificate"));
        assertEquals(VALUES[0], held.getString("companyName"));
        assertEquals(cert.legalLicensePicUrl.toString(), held.getString("businessLicensePhoto"));
        // The Mine tab updates its certification label by itself after the screen closes, so the
        // test waits for it instead of checking at once.
        waitFor(() -> "企业已认证".equals(mine.binding.tvCertState.getText().toString()));
    }

    @Test
    public void fieldsCheckedInOrderThenManualReview() throws Exception {
        String id = loggedInMember();
        EnterpriseCertActivity cert = Robolectric.buildActivity(EnterpriseCertActivity.class).setup().get();
        String[] toasts = {"请输入企业名称", "请输入企业地址", "请输入统一社会信用代码", "请输入法人姓名", "请输入法人身份证号", "请输入法人手机号"};
        // Each pass presses submit with fields 0 to i-1 filled, so the toast names field i. On the
        // first pass nothing has been typed and the company-name prompt shows.
        for (int i = 0; i < FIELDS.length; i++) {
            cert.findViewById(R.id.bt_submit).performClick();
            assertEquals(toasts[i], toast());
            // The phone field (i == 5) gets ten digits, one short, so the next submit passes the
            // empty check and fails the format check.
            type(cert, FIELDS[i], i == 5 ? "1391234567" : VALUES[i]);
        }
        cert.findViewById(R.id.bt_submit).performClick();
        assertEquals("请输入正确的手机号", toast());
        type(cert, R.id.et_phone_num, VALUES[5]);
        // With every field valid but no licence, the audit button refuses with the licence prompt
        // and the screen stays open.
        cert.findViewById(R.id.bt_audit).performClick();
        assertEquals("请上传营业执照", toast());
        assertFalse(cert.isFinishing());

        pickLicence(cert);
        cert.findViewById(R.id.bt_audit).performClick();
        waitFor(cert::isFinishing);
        assertEquals("已提交人工审核", toast());
        JSONObject held = server.certification(id);
        // Manual review stores the form, checked here through the credit code, without marking the
        // member certified.
        assertFalse(held.getBooleanValue("enterpriseCertificate"));
        assertEquals(VALUES[2], held.getString("unifiedSocialCreditCode"));
    }
}
