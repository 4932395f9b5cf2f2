/*
 * Runs the order confirmation screen. initView inflates the data-bound layout, builds the view
 * model that fills it, and binds that model so layout clicks reach it. onActivityResult takes
 * results back from other screens: a picked address, an offline-payment voucher image, a contract
 * PDF, or invoice details. It stores them in public fields that the view model reads when the
 * order is submitted. Uploads are asynchronous, so voucher and contractUrl change only when their
 * callbacks run.
 */
package com.zalsabex.mall.business.pay.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.mine.bean.AddressBean;
import com.zalsabex.mall.business.order.bean.InvoiceBean;
import com.zalsabex.mall.business.order.view.PayOfflineUtils;
import com.zalsabex.mall.business.pay.viewmodel.ConfirmOrderViewModel;
import com.zalsabex.mall.databinding.ActivityConfirmOrderBinding;
import com.zalsabex.mall.webview.utils.UploadFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.elnoro.baselib.common.utils.FilePickResultUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderActivity extends BaseMallActivity {
    /**
     * Public because the view model reads and writes these views directly.
     */
    public ActivityConfirmOrderBinding binding;
    /**
     * Filled by the view model's address query or by a returned address; while null, submitting
     * stops and asks for an address.
     */
    public AddressBean addressBean;
    /**
     * Stays null until the invoice screen returns; submitting with the invoice option checked
     * requires it.
     */
    public InvoiceBean invoiceBean;
    public String voucher, contractUrl;
    /**
     * Created by the view model only after an offline-payment order succeeds; used here to show
     * the voucher image and pass on its uploaded value.
     */
    public PayOfflineUtils payOfflineUtils;
    private ConfirmOrderViewModel confirmOrderViewModel;

    @Override
    public void initView() {
        super.initView();
        // Must run before the view model is built, because its constructor reads these views right
        // away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_order);
        binding.include.normalTitle.setText("填写订单");
        confirmOrderViewModel = new ConfirmOrderViewModel(this);
        binding.setConfirm(confirmOrderViewModel);
        initUi();
    }

    private void initUi() {
        binding.addressLayout.ivCheck.setVisibility(View.GONE);
        binding.addressLayout.ivEdit.setImageResource(R.mipmap.arrow_gray_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on result code 102 alone, whatever the request code was.
        if (resultCode == 102) {
            addressBean = (AddressBean) data.getSerializableExtra("address");
            binding.addressLayout.tvAddress.setText(addressBean.province + addressBean.city + addressBean.area);
            binding.addressLayout.tvAddressDetail.setText(addressBean.address);
            binding.addressLayout.tvName.setText(addressBean.receiveName);
            binding.addressLayout.tvPhone.setText(addressBean.receivePhone);
            if (addressBean.def) {
                binding.addressLayout.tvDefault.setVisibility(View.VISIBLE);
            } else {
                binding.addressLayout.tvDefault.setVisibility(View.GONE);
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Only the first selected item's compressed path is used.
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            String path = localMedias.get(0).getCompressPath();
            payOfflineUtils.setImage(path);
            Map<String, String> map = new HashMap<>();
            map.put("contentType", "image/jpeg");
            map.put("fileDir", "IMAGE");
            // The helper forgets the previous voucher as the new image shows; noticeVoucher gets
            // the server's returned value for this one.
            UploadFileUtils.uploadFileOCR(activity, new File(path), map, content -> {
                voucher = (String) content;
                payOfflineUtils.noticeVoucher(voucher);
            });
        } else if (requestCode == 106 && resultCode == RESULT_OK) {
            Map<String, String> map = new HashMap<>();
            map.put("contentType", "application/pdf");
            map.put("fileDir", "IMAGE");
            // The contract name is shown before the upload finishes. contractUrl is null until
            // this file's upload succeeds, and submission checks that null to block the order.
            contractUrl = null;
            Uri fileUri = data.getData();
            // The picked content Uri is turned into a file path so the file can be named and
            // uploaded.
            String filePath = FilePickResultUtils.getPath(activity, fileUri);
            File file = new File(filePath);
            binding.tvContract.setText(file.getName());
            UploadFileUtils.uploadFileOCR(activity, file, map, content -> {
                contractUrl = (String) content;
            });
        } else if (resultCode == 108) {
            invoiceBean = data.getParcelableExtra("bean");
            binding.tvInvoice.setText(invoiceBean.invoiceTitleType.equals("personal") ? "个人" : "企业");
        }
    }
}
