/*
 * Feedback screen. Tapping the button sends the typed text to the server as "content", shows the
 * server's reply, and closes on success.
 */
package com.zalsabex.mall.business.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.databinding.ActivityFeedBackBinding;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseMallActivity {

    private ActivityFeedBackBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set up in onCreate, so the click listener below has its views ready.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_feed_back);
        binding.include.normalTitle.setText("意见反馈");
        // An empty message is rejected with a prompt; other text is sent to the server, and the
        // screen closes once the server has taken it.
        binding.btSure.setOnClickListener((v)->{
            // Only an empty string is rejected here. Text that is only spaces passes and is sent
            // as it is.
            if (TextUtils.isEmpty(binding.etContent.getText().toString())){
                ToastUtils.show("请输入反馈内容");
                return;
            }
            // The body is a plain map that holds just the content, unlike other requests that
            // start from the shared base map.
            Map<String, Object> map = new HashMap<>();
            map.put("content", binding.etContent.getText().toString());
            // The request is bound to this activity's lifecycle, with schedulers applied, so the
            // reply is handled on the UI thread.
            HttpManager.getInstance().getApi(HomeHttpClientApi.class).feedback(map)
                    .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                    .subscribe(new BaseDataSubscriber<String>(httpErrorHandlerImp) {
                        @Override
                        public void onDataNext(String t) {
                            JSONObject object = (JSONObject) JSON.parse(t);
                            if (object.getInteger("code") == 0) {
                                ToastUtils.show("反馈成功~");
                                finish();
                            } else {
                                // On a non-zero code, the server's message is shown and the screen
                                // stays open with the text kept, so it can be sent again.
                                ToastUtils.show(object.getString("message"));
                            }
                        }
                    });
        });
    }
}
