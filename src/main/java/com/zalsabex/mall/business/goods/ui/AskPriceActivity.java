/*
 * Enquiry screen: initView inflates the data-binding layout, sets the title and binds an
 * AskPriceViewModel. When a launched activity returns result code 102, onActivityResult stores the
 * returned address id and AddressBean and shows province, city and area joined with no separator.
 */
package com.zalsabex.mall.business.goods.ui;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.business.goods.viewmodel.AskPriceViewModel;
import com.zalsabex.mall.business.mine.bean.AddressBean;
import com.zalsabex.mall.databinding.ActivityEnquiryBinding;

public class AskPriceActivity extends BaseMallActivity {

    public String addressId;
    public AddressBean addressBean;
    public ActivityEnquiryBinding binding;


    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_enquiry);
        binding.include.normalTitle.setText("询价");
        binding.setEnquiry(new AskPriceViewModel(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, not the request code, so any activity returning 102
        // updates the address.
        if(resultCode==102){
            addressId = data.getStringExtra("id");
            addressBean = (AddressBean) data.getSerializableExtra("address");
            binding.includeEnquiryLayout.tvAddress.setText(addressBean.province+addressBean.city+addressBean.area);
        }
    }
}
