/*
 * Binds each ContractBean into a paged list row showing its code, name, order, parties and a
 * status label looked up through ContractStatus. The "completed" status string decides both what
 * the row shows and what a tap opens. A completed row shows party B with party B's signing date,
 * and a tap opens contractContent. Any other row leaves party B blank, shows party A's date, and a
 * tap opens partyaUrl.
 */
package com.zalsabex.mall.business.order.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.order.bean.ContractBean;
import com.zalsabex.mall.business.order.bean.ContractStatus;
import com.zalsabex.mall.webview.utils.IntentUtils;

public class ContractListAdapter extends BaseQuickAdapter<ContractBean, BaseViewHolder> implements LoadMoreModule{
    /**
     * Refreshed from getContext() on every bind so that the click listener created in convert has
     * a context for starting the web view.
     */
    Context context;

    public ContractListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ContractBean bean) {
         context=getContext();

        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.constraintLayout);

        baseViewHolder.setText(R.id.tv_code, "合同编号：" + bean.contractCode);
        // getValueByType returns null for a status string that no ContractStatus entry matches.
        baseViewHolder.setText(R.id.tv_status, ContractStatus.getValueByType(bean.contractStatus));
        baseViewHolder.setText(R.id.tv_name, "合同名称：" + bean.contractName);
        baseViewHolder.setText(R.id.tv_order_code, "订单编号：" + bean.orderCode);
        baseViewHolder.setText(R.id.tv_part_a, "甲方：" + bean.partyaSigner);

        if (bean.contractStatus.equals("completed")){
            baseViewHolder.setText(R.id.tv_part_b, "乙方：" + bean.partybSigner);
            baseViewHolder.setText(R.id.tv_sign_date, "签约时间：" + bean.partybSignedDate);
        }else {
            baseViewHolder.setText(R.id.tv_part_b, "乙方：");
            baseViewHolder.setText(R.id.tv_sign_date, "签约时间：" +  bean.partyaSignedDate);
        }

        // A new listener is set on each bind and replaces the one left by the row's previous bean,
        // so a recycled row always opens the contract it now shows.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.contractStatus.equals("completed")) {
                    IntentUtils.startWebView(context, bean.contractContent, "签署详情");
                }else {
                    IntentUtils.startWebView(context, bean.partyaUrl, "签署详情");
                }
            }
        });

    }
}
