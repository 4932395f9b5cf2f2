/*
 * Binds paged enquiry rows showing a picture, title, item count, shop, price and a status badge,
 * with action buttons that depend on the enquiry status. A tap on the row opens the enquiry detail
 * by enquiryCode. Taps on the delete, close, check-order and pay buttons are registered as child
 * clicks, which the adapter's host handles. Each bind hides all four buttons before the status
 * switch shows only the allowed ones, so recycled rows never keep a previous bean's buttons. A
 * null enquiryStatus takes a separate path that shows price and count instead of styling a badge.
 */
package com.zalsabex.mall.business.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.view.TagTextView;
import com.zalsabex.mall.business.order.bean.EnquiryOrderListBean;
import com.zalsabex.mall.business.order.bean.EnquiryOrderStatus;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.ShapeCornerUtils;
import com.elnoro.baselib.common.utils.GlideRoundTransform;

import java.util.List;

public class EnquiryOrderListAdapter extends BaseQuickAdapter<EnquiryOrderListBean, BaseViewHolder> implements LoadMoreModule{
    /**
     * Refreshed from getContext() in convert and used by Glide, colour lookups and the row click
     * listener.
     */
    Context context;


    public EnquiryOrderListAdapter(int layoutResId) {
        super(layoutResId);

        // Registering these ids makes the library report their taps through its child-click
        // callback instead of each row wiring its own listeners.
        addChildClickViewIds(
                 R.id.tv_delete_order
                ,R.id.tv_close
                ,R.id.tv_check_order
                ,R.id.tv_go_pay

                );
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EnquiryOrderListBean bean) {
         context=getContext();

        ImageView iv_goods = baseViewHolder.getView(R.id.iv_goods);
        TextView tv_money = baseViewHolder.getView(R.id.tv_money);
        TextView tv_state = baseViewHolder.getView(R.id.tv_state);
        TagTextView tv_goods_title = baseViewHolder.getView(R.id.tv_goods_title);

        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.constraintLayout);

        TextView tv_delete_order = baseViewHolder.getView(R.id.tv_delete_order);
        TextView tv_close = baseViewHolder.getView(R.id.tv_close);
        TextView tv_go_pay = baseViewHolder.getView(R.id.tv_go_pay);
        TextView tv_check_order= baseViewHolder.getView(R.id.tv_check_order);

        // Rows are recycled and each status case below only turns buttons on, so all four must be
        // hidden here first.
        tv_delete_order.setVisibility(View.GONE);
        tv_close.setVisibility(View.GONE);
        tv_check_order.setVisibility(View.GONE);
        tv_go_pay.setVisibility(View.GONE);


        constraintLayout.setOnClickListener(v -> {
            IntentUtils.startEnquiryDetailActivity(context,bean.enquiryCode);
        });


        // An explicit url wins; otherwise the first entry of the goodsPic JSON array is used. With
        // no picture either way, url stays null and Glide shows none.
        String url=null;

        if (bean.url !=null){

            url = bean.url;
        } else {

            List<String> pics = JSON.parseArray(bean.goodsPic, String.class);
            if (pics != null && !pics.isEmpty()) url=pics.get(0);

        }

        Glide.with(context).load(url)
                .apply(GlideRoundTransform.getOptions(5))
                .into(iv_goods);


        // Cleared up front so only the null-status and offer paths show a price; for example, a
        // wait_offer row recycled from an offer row loses the old "¥" text.
        tv_money.setText("");
        tv_goods_title.setText(bean.goodsName);
        // amount is the default count; the null-status branch below overwrites this text with
        // count instead.
        baseViewHolder.setText(R.id.tv_count, "共" + bean.amount + "件");
        baseViewHolder.setText(R.id.tv_shop_name, bean.shopName);

        // Rows without a status show the unit price and count and skip all badge styling and
        // buttons.
        if (bean.enquiryStatus ==null){
            tv_money.setText("¥"+bean.price);
            baseViewHolder.setText(R.id.tv_count, "共" + bean.count + "件");

        }else {
            tv_state.setText(EnquiryOrderStatus.getValueByType(bean.enquiryStatus));

            // Badge: wait_offer and offer get white text on a main_money shape, while offer_close
            // and ordered get grey text on a white background. Buttons: wait_offer shows close,
            // offer shows close and pay plus the price, offer_close shows delete, and ordered
            // shows check order.
            switch (EnquiryOrderStatus.getEnum(bean.enquiryStatus)) {
                case wait_offer:

                    tv_state.setTextColor(ContextCompat.getColor(context, R.color.white));
                    ShapeCornerUtils.setShapeColor( tv_state, 0, 10, 10, 10, 10,
                            R.color.main_money, R.color.main_money);

                    tv_close.setVisibility(View.VISIBLE);

                    break;
                case offer:

                    tv_state.setTextColor(ContextCompat.getColor(context, R.color.white));
                    ShapeCornerUtils.setShapeColor( tv_state, 0, 10, 10, 10, 10,
                            R.color.main_money, R.color.main_money);

                    tv_money.setText("¥"+bean.price);


                    tv_close.setVisibility(View.VISIBLE);
                    tv_go_pay.setVisibility(View.VISIBLE);

                    break;
                case offer_close:
                    tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    tv_state.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

                    tv_delete_order.setVisibility(View.VISIBLE);
                    break;
                case ordered:
                    tv_state.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    tv_state.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

                    tv_check_order.setVisibility(View.VISIBLE);
                    break;


            }
        }






    }
}
