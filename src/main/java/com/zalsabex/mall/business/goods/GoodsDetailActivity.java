/*
 * Shows the goods detail screen: onCreate inflates the data-binding layout, sets the title text,
 * reads the goodsId string extra from the launching intent and binds a GoodsDetailViewModel built
 * with this activity.
 */
package com.zalsabex.mall.business.goods;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.goods.viewmodel.GoodsDetailViewModel;
import com.zalsabex.mall.databinding.ActivityGoodsDetailBinding;

public class GoodsDetailActivity extends BaseMallActivity {
    public String goodsId;
    public ActivityGoodsDetailBinding binding;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_detail);
        binding.include.normalTitle.setText("商详");
        // Null when the launching intent carries no goodsId extra.
        goodsId = getIntent().getStringExtra("goodsId");
        binding.setGoodsDetail(new GoodsDetailViewModel(this));

        initData();
    }


    private void initData() {

    }
}
