/*
 * Binds paged order rows showing the shop name, total, status text, item count and a nested list
 * of the order's goods, plus action buttons chosen by the order status. A tap on the row opens the
 * order detail by orderId. Contract, delete, cancel, pay and confirm-receipt taps go to the host
 * through the library's child-click callback. Each bind hides all five buttons, and then the
 * status switch shows the allowed ones. The nested list gets a new ShopCartGoodsListAdapter on
 * every bind.
 */
package com.zalsabex.mall.business.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.adapter.ShopCartGoodsListAdapter;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.order.bean.OrderListBean;
import com.zalsabex.mall.business.order.bean.OrderStatus;
import com.zalsabex.mall.webview.utils.IntentUtils;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, BaseViewHolder> implements LoadMoreModule{
    Context context;
    /**
     * Overwritten on every bind, so it only ever refers to the nested adapter of the most recently
     * bound row.
     */
    private ShopCartGoodsListAdapter subOrderAdapter;

    public OrderListAdapter(int layoutResId) {
        super(layoutResId);
        // These ids are reported through the library's child-click callback rather than through
        // per-row listeners.
        addChildClickViewIds(
                R.id.tv_check_contract,
                R.id.tv_delete_order,
                R.id.tv_cancel_order,
                R.id.tv_go_pay,
                R.id.tv_confirm_receipt);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderListBean bean) {
         context=getContext();


        TextView tv_money = baseViewHolder.getView(R.id.tv_money);
        TextView tv_state = baseViewHolder.getView(R.id.tv_state);
        TextView tv_shop_name = baseViewHolder.getView(R.id.tv_shop_name);
        TextView tv_money_left = baseViewHolder.getView(R.id.tv_money_left);
        RecyclerView rv_sub_order = baseViewHolder.getView(R.id.rv_sub_order);
        TextView tv_check_contract= baseViewHolder.getView(R.id.tv_check_contract);
        TextView tv_go_pay= baseViewHolder.getView(R.id.tv_go_pay);
        TextView tv_cancel_order= baseViewHolder.getView(R.id.tv_cancel_order);
        TextView tv_delete_order= baseViewHolder.getView(R.id.tv_delete_order);
        TextView tv_confirm_receipt= baseViewHolder.getView(R.id.tv_confirm_receipt);

        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.constraintLayout);


        // Hidden first because rows are recycled and each status case only makes buttons visible.
        tv_check_contract.setVisibility(View.GONE);
        tv_cancel_order.setVisibility(View.GONE);
        tv_delete_order.setVisibility(View.GONE);
        tv_confirm_receipt.setVisibility(View.GONE);
        tv_go_pay.setVisibility(View.GONE);



        constraintLayout.setOnClickListener(v -> {
            IntentUtils.startOrderDetail(context,bean.orderId);
        });

        // For example, pending shows cancel and pay, posted_out shows contract and confirm
        // receipt, and closed or received shows contract and delete. paying has no case, so a
        // paying order keeps every button hidden.
        switch (OrderStatus.getEnum(bean.status)) {
            case signing:

                tv_cancel_order.setVisibility(View.VISIBLE);


                break;
            case pending:

                tv_cancel_order.setVisibility(View.VISIBLE);
                tv_go_pay.setVisibility(View.VISIBLE);

                break;
            case payed:
                tv_check_contract.setVisibility(View.VISIBLE);


                break;
            case posted_out:
                tv_check_contract.setVisibility(View.VISIBLE);
                tv_confirm_receipt.setVisibility(View.VISIBLE);

                break;

            case closed:
                tv_check_contract.setVisibility(View.VISIBLE);
                tv_delete_order.setVisibility(View.VISIBLE);

                break;

            case received:
                tv_check_contract.setVisibility(View.VISIBLE);
                tv_delete_order.setVisibility(View.VISIBLE);

                break;

            case canceled:
                tv_delete_order.setVisibility(View.VISIBLE);

                break;


        }

        // The shop name comes from the first goods entry, so goodsList must hold at least one
        // item.
        tv_shop_name.setText(bean.goodsList.get(0).shopName);
        tv_money.setText(String.format("¥%s", bean.totalPrice));
        tv_state.setText(OrderStatus.getValueByType(bean.status));
        // For example, count 3 gives "共3件  应付金额：", and the amount itself appears in tv_money as
        // "¥" followed by totalPrice.
        tv_money_left.setText(String.format("共%d件  应付金额：", bean.count));
        //初始化子订单列表
        initSubOrderRecyclerview(rv_sub_order, bean.goodsList);

    }
    /**
     * Creates a fresh layout manager and adapter on each call, then hands the order's goods to the
     * new adapter with setNewInstance.
     */
    private void initSubOrderRecyclerview(RecyclerView recyclerview, List<GoodsCartTypeBean> orderChildList) {
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        subOrderAdapter = new ShopCartGoodsListAdapter(R.layout.item_fragment_cart_goods_list, 15);
        recyclerview.setAdapter(subOrderAdapter);
        subOrderAdapter.setNewInstance(orderChildList);
    }

}
