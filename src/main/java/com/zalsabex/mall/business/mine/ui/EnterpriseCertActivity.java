/*
 * Enterprise certification screen. A view model built on this activity drives the bound layout.
 * When a picked image comes back from the picture selector, it is shown at once and uploaded for
 * recognition. The uploaded file's URL is kept in legalLicensePicUrl.
 */
package com.zalsabex.mall.business.mine.ui;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.mine.viewmodel.EnterpriseCertViewModel;
import com.zalsabex.mall.databinding.ActivityEnterpriceCertificationBinding;
import com.zalsabex.mall.webview.utils.UploadFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EnterpriseCertActivity extends BaseMallActivity {
    public ActivityEnterpriceCertificationBinding binding;
    /**
     * Stays null until an upload callback has run. After that it holds the string the upload
     * returned.
     */
    public CharSequence legalLicensePicUrl;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enterprice_certification);
        binding.include.normalTitle.setText("企业认证");
        binding.setCert(new EnterpriseCertViewModel(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureConfig.CHOOSE_REQUEST must match the code the picture selector was started with.
        // Only the first selected image is used, and its compressed path is the one shown and
        // uploaded.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片选择结果回调
            ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
            String path = selectList.get(0).getCompressPath();
            // The preview loads from the local path immediately, without waiting for the upload.
            Glide.with(activity).load(path).into(binding.ivFront);

            // These fields describe the upload. They mark it as a JPEG and put it in the "IMAGE"
            // directory.
            Map<String, String> filemap = new HashMap<>();
            filemap.put("contentType", "image/jpeg");
            filemap.put("fileDir", "IMAGE");
            UploadFileUtils.uploadFileOCR(activity, new File(path), filemap, o -> {
                // The callback can run after this method returns, so the URL is set only when the
                // upload completes.
                legalLicensePicUrl = (String) o;
            });
        }
    }
}
