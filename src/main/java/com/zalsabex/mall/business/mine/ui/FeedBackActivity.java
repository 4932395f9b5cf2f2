package com.zalsabex.mall.business.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.databinding.ActivityFeedBackBinding;
import com.hjq.toast.ToastUtils;

public class FeedBackActivity extends BaseMallActivity {

    private ActivityFeedBackBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        binding.include.normalTitle.setText("意见反馈");
        // An empty message is rejected with a prompt. Any non-empty text shows success and closes
        // the screen; nothing is sent from this code.
        binding.btSure.setOnClickListener((v)->{
            if (TextUtils.isEmpty(binding.etContent.getText().toString())){
                ToastUtils.show("请输入反馈内容");
                return;
            }
            ToastUtils.show("反馈成功~");
            finish();
        });
    }
}
