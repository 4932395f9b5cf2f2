/*
 * Binds each search result bean to one grid item: the first thumbnail, the price and the name go
 * into the item's views, and a tap anywhere on the item's ConstraintLayout opens the goods detail
 * page for that bean's goodsId. Views are looked up by id on every bind, and the context used by
 * Glide and the click is read from the adapter each time.
 */
package com.zalsabex.mall.business.search.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.view.TagTextView;
import com.zalsabex.mall.business.search.bean.SearchGoodsBean;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.elnoro.baselib.common.utils.GlideRoundTransform;

public class SearchGoodsResultListAdapter extends BaseQuickAdapter<SearchGoodsBean, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Overwritten on every convert call, and the click lambda reads this field when tapped, so a
     * click uses the context from the latest bind.
     */
    Context context;

    public SearchGoodsResultListAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchGoodsBean searchGoodsBean) {
        context = getContext();
        ImageView ivGoods = baseViewHolder.getView(R.id.iv_goods);
        TextView tvCurrentPrice = baseViewHolder.getView(R.id.tv_current_price);
        TagTextView tvGoodsMsg = baseViewHolder.getView(R.id.tv_goods_msg);
        ConstraintLayout constraintLayout = baseViewHolder.getView(R.id.constraintLayout);

        constraintLayout.setOnClickListener(v -> {
            IntentUtils.startGoodsDetailActivity(context,searchGoodsBean.goodsId);
        });
        // With no thumbnails, Glide gets an empty string instead of get(0) being called on an
        // empty list.
        Glide.with(context).load(searchGoodsBean.thumb.size() > 0?searchGoodsBean.thumb.get(0):"").apply(GlideRoundTransform.getOptions(5)).into(ivGoods);
        tvCurrentPrice.setText(searchGoodsBean.price);
        tvGoodsMsg.setText(searchGoodsBean.name);
    }
}
