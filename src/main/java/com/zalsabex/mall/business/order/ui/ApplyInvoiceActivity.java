/*
 * Collects invoice details on a form, validates them, and returns them to the calling screen as an
 * InvoiceBean. It also saves them under the MMKV key "INVOICE" so the form is prefilled the next
 * time it opens. initView wires the listeners and then calls setInvoiceData to restore the saved
 * bean. submit reads the fields, checks them in a fixed order, maps the displayed labels back to
 * stored codes, and finishes with result code 108. invoiceType and invoiceContent hold displayed
 * labels, not codes.
 */
package com.zalsabex.mall.business.order.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.order.bean.InvoiceBean;
import com.zalsabex.mall.databinding.ActivityApplyInvoiceBinding;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.RegexUtils;

public class ApplyInvoiceActivity extends BaseMallActivity {

    private ActivityApplyInvoiceBinding binding;

    /**
     * Set only by the type dialog or by setInvoiceData and never read back from etType, so an
     * empty value in submit means no type was chosen or restored.
     */
    private String invoiceType;
    private String name;
    private String invoiceTaxNo;
    private String invoiceContent;
    private String checkTakerEmail;
    private String phone;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_invoice);
        binding.include.normalTitle.setText("申请开票");
        // Only the enterprise radio shows the tax number row; the listener also fires when
        // setInvoiceData calls check and the selection changes.
        binding.rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_enterprise) {
                binding.tvInvoiceTaxNumLeft.setVisibility(View.VISIBLE);
                binding.etInvoiceTaxNum.setVisibility(View.VISIBLE);
            } else {
                binding.tvInvoiceTaxNumLeft.setVisibility(View.GONE);
                binding.etInvoiceTaxNum.setVisibility(View.GONE);
            }
        });
        binding.btSubmit.setOnClickListener(v -> submit());
        binding.etType.setOnClickListener(v -> CommonConfirmDialog.bottomDialog(activity, new String[]{"增值税普通电子发票", "增值税专用电子发票"}, position -> {
            // Position 0 gives the ordinary VAT label and any other position gives the special
            // label; submit later maps this label to vat_ordinary or vat_special.
            invoiceType = (Integer) position == 0 ? "增值税普通电子发票" : "增值税专用电子发票";
            binding.etType.setText(invoiceType);
        }));
        binding.etInvoiceContent.setOnClickListener(v -> CommonConfirmDialog.bottomDialog(activity, new String[]{"商品明细", "商品类别"}, position -> {
            invoiceContent = (Integer) position == 0 ? "商品明细" : "商品类别";
            binding.etInvoiceContent.setText(invoiceContent);
        }));
        // Runs after the radio listener is attached, so restoring a company title also reveals the
        // tax number field.
        setInvoiceData();
    }

    private void setInvoiceData() {
        InvoiceBean invoiceBean = MMKVUtils.getParcelable("INVOICE", InvoiceBean.class);
        if (invoiceBean != null) {
            // Stored codes map back to labels: any title type other than "personal", any invoice
            // type other than "vat_ordinary" and any content other than "detail" fall to the
            // second option.
            binding.rgType.check(invoiceBean.invoiceTitleType.equals("personal") ? R.id.rb_personal : R.id.rb_enterprise);
            invoiceType = invoiceBean.invoiceType.equals("vat_ordinary") ? "增值税普通电子发票" : "增值税专用电子发票";
            binding.etType.setText(invoiceType);
            binding.etInvoiceTitle.setText(invoiceBean.name);
            invoiceContent = invoiceBean.invoiceContent.equals("detail") ? "商品明细" : "商品类别";
            binding.etInvoiceContent.setText(invoiceContent);
            binding.etInvoiceTaxNum.setText(invoiceBean.invoiceTaxNo == null ? "" : invoiceBean.invoiceTaxNo);
            binding.etInvoiceEmail.setText(invoiceBean.checkTakerEmail);
            binding.etInvoicePhone.setText(invoiceBean.checkTakerTelephoneNo);
        }
    }

    private void submit() {
        invoiceContent = binding.etInvoiceContent.getText().toString();
        name = binding.etInvoiceTitle.getText().toString();
        invoiceTaxNo = binding.etInvoiceTaxNum.getText().toString();
        checkTakerEmail = binding.etInvoiceEmail.getText().toString();
        phone = binding.etInvoicePhone.getText().toString();
        // Checks stop at the first failure with a toast; the tax number is required only for the
        // enterprise radio, the email is never checked, and the phone must pass
        // RegexUtils.isMobileSimple.
        if (TextUtils.isEmpty(invoiceType)) {
            ToastUtils.show("请选择发票类型");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入发票抬头");
            return;
        }
        if (binding.rbEnterprise.isChecked() && TextUtils.isEmpty(invoiceTaxNo)) {
            ToastUtils.show("请输入税号");
            return;
        }
        if (TextUtils.isEmpty(invoiceContent)) {
            ToastUtils.show("请选择发票内容");
            return;
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.show("请输入正确手机号");
            return;
        }
        InvoiceBean invoiceBean = new InvoiceBean();
        // For example, "增值税专用电子发票" fails the equals test and becomes "vat_special". The tax number
        // is copied even for a personal title, so text left in the hidden field is kept.
        invoiceBean.invoiceType = invoiceType.equals("增值税普通电子发票") ? "vat_ordinary" : "vat_special";
        invoiceBean.invoiceTitleType = binding.rbEnterprise.isChecked() ? "company" : "personal";
        invoiceBean.name = name;
        invoiceBean.invoiceTaxNo = invoiceTaxNo;
        invoiceBean.invoiceContent = invoiceContent.equals("商品明细") ? "detail" : "category";
        invoiceBean.checkTakerEmail = checkTakerEmail;
        invoiceBean.checkTakerTelephoneNo = phone;
        // Saved before returning so setInvoiceData can prefill the form later; the caller receives
        // the same bean under the extra "bean" with result code 108.
        MMKVUtils.save("INVOICE", invoiceBean);
        Intent intent = new Intent();
        intent.putExtra("bean", invoiceBean);
        setResult(108, intent);
        finish();
    }
}
