/*
 * Binds each address to one row of the list: the receiver's name, phone and street line, plus a
 * region line built from province, city and area. Each row also shows a default marker. Taps on
 * the edit icon go to the screen's child-click listener, apart from taps on the row itself.
 */
package com.zalsabex.mall.business.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.mine.bean.AddressBean;

public class DeliveryAddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {
    Context context;


    public DeliveryAddressListAdapter(int layoutResId) {
        super(layoutResId);
        // The edit icon is the only child view registered here, so it is the only one that reaches
        // the child-click listener.
        addChildClickViewIds(R.id.iv_edit);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean bean) {
        context = getContext();
        holder.setText(R.id.tv_name, bean.receiveName);
        holder.setText(R.id.tv_phone, bean.receivePhone);
        holder.setText(R.id.tv_address_detail, bean.address);
        TextView tvAddress = holder.getView(R.id.tv_address);
        ImageView ivCheck = holder.getView(R.id.iv_check);
        tvAddress.setText(bean.province + " " + bean.city + " " + bean.area);
        // Rows are recycled, so both branches must set the marker state. A non-default row hides
        // the check but keeps its space, and removes the tag entirely.
        if (bean.def) {
            ivCheck.setVisibility(View.VISIBLE);
            holder.setGone(R.id.tv_default, false);
        } else {
            ivCheck.setVisibility(View.INVISIBLE);
            holder.setGone(R.id.tv_default, true);
        }
    }
}
