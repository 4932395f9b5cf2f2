/*
 * Binds cart item rows: price, title, spec, quantity stepper and first picture, with controls
 * shown or hidden by the item's goodsStatus and the adapter-wide type. A row flagged is_fist heads
 * a shop group and shows the shop name with a group check icon. Taps on the count text, shop
 * header and check box are reported as child clicks for the owner to handle. Stepper changes are
 * posted on EventBus with the row position.
 */
package com.zalsabex.mall.business.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.home.view.TagTextView;
import com.zalsabex.mall.business.search.view.CustomAddCountView;
import com.zalsabex.mall.constant.AppConstant;
import com.elnoro.baselib.common.utils.GlideRoundTransform;
import com.elnoro.baselib.common.utils.StringUtils;
import com.elnoro.baselib.common.utils.TagEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 购物车 底部商品  适配器
 */
public class ShopCartGoodsListAdapter extends BaseQuickAdapter<GoodsCartTypeBean, BaseViewHolder> {

    /**
     * Display mode fixed at construction: 2 dims titles, 15 shows a read-only quantity instead of
     * the stepper and check box, any other value is the normal list.
     */
    int type;

    public ShopCartGoodsListAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
        // Registers these ids so taps on them reach the adapter's child-click listener rather than
        // the row click.
        addChildClickViewIds(R.id.tv_sel_num, R.id.tv_goods_area, R.id.iv_check);

    }

    @Override
    protected void convert(final BaseViewHolder item, GoodsCartTypeBean info) {

        // Two decimals in the default locale, e.g. a price of 12.5 shows as 12.50.
        item.setText(R.id.tv_goods_price, String.format("%.2f", info.price));

        TextView tv_goods_area = item.getView(R.id.tv_goods_area);
        TagTextView tv_goods_title = item.getView(R.id.tv_goods_title);
        // Same id as tv_goods_area, so the shop name and the group check icon set below land on
        // one view.
        TextView tv_goods_group = item.getView(R.id.tv_goods_area);
        TextView tv_status = item.getView(R.id.cartGoodsStockNo);
        ImageView iv_check = item.getView(R.id.iv_check);
        ImageView iv_goods_pic = item.getView(R.id.iv_goods);
        CustomAddCountView addCountView = item.getView(R.id.addview);

        // Rows are recycled, so the header is hidden explicitly for every row that does not start
        // a group.
        if (info.is_fist) {
            tv_goods_group.setVisibility(View.VISIBLE);
            tv_goods_group.setText(info.shopName);
        } else {
            tv_goods_group.setVisibility(View.GONE);
        }
        addCountView.setCount(info.count);
        addCountView.setNoneEdit();

        // If getMapValue throws, the stack trace is printed and the row keeps the spec text of the
        // item it last showed.
        try {
            item.setText(R.id.tv_goods_dec, "规格：" + StringUtils.getMapValue(info.specTitle));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //商品状态     1:已下架  2:已抢光 3.已失效
        if (info.goodsStatus == 1) {
            // The three unavailable statuses make the same layout changes and differ only in the
            // status text.
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("已下架");

            item.setVisible(R.id.tv_invalid, true);
            addCountView.setVisibility(View.GONE);
            item.setVisible(R.id.tv_goods_price, false);
            item.setVisible(R.id.tv_goods_price_yuan, false);

            iv_check.setEnabled(false);
            iv_check.setVisibility(View.INVISIBLE);
        } else if (info.goodsStatus == 2) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("已抢光");

            item.setVisible(R.id.tv_invalid, true);
            addCountView.setVisibility(View.GONE);
            item.setVisible(R.id.tv_goods_price, false);
            item.setVisible(R.id.tv_goods_price_yuan, false);

            iv_check.setEnabled(false);
            iv_check.setVisibility(View.INVISIBLE);
        } else if (info.goodsStatus == 3) {
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("已失效");

            item.setVisible(R.id.tv_invalid, true);
            addCountView.setVisibility(View.GONE);
            item.setVisible(R.id.tv_goods_price, false);
            item.setVisible(R.id.tv_goods_price_yuan, false);

            iv_check.setEnabled(false);
            iv_check.setVisibility(View.INVISIBLE);
        } else {
            // Any other status, including 0, restores every view the unavailable branches hid,
            // which a recycled row needs.
            tv_status.setVisibility(View.GONE);

            item.setVisible(R.id.tv_invalid, false);
            addCountView.setVisibility(View.VISIBLE);
            item.setVisible(R.id.tv_goods_price, true);
            item.setVisible(R.id.tv_goods_price_yuan, true);
            iv_check.setEnabled(true);
            iv_check.setVisibility(View.VISIBLE);
        }
        tv_goods_title.setText(info.goodsName);
        // Applied after the status branch, so type 15 hides the stepper and check box even for
        // available items.
        if (type == 2) {
            tv_goods_title.setAlpha(0.5f);
        } else if (type == 15) {
            //隐藏加减和选择框，显示购买数量
            addCountView.setVisibility(View.GONE);
            iv_check.setVisibility(View.GONE);
            tv_goods_group.setVisibility(View.GONE);
            // A count of 3 shows as x3.
            item.setText(R.id.tv_buy_num, "x" + info.count);
        } else {
            // Resets full opacity for types other than 2 and 15.
            tv_goods_title.setAlpha(1.0f);
        }
        //商品数量变化
        addCountView.setOnCountChangeListener(count -> {
            // The new count goes out with the row position so the receiver can find the item;
            // AppConstant.CART_NUM_CHANGE is the tag it filters on.
            EventBus.getDefault().post(new TagEvent(AppConstant.CART_NUM_CHANGE, count + "", item.getLayoutPosition()));
        });
        // Uses picJson when present, else parses goodsPic as a JSON string array; only the first
        // picture is shown, and none when there is none.
        List<String> picJson = info.picJson != null ? info.picJson : JSON.parseArray(info.goodsPic, String.class);
        String pic = picJson != null && picJson.size() > 0 ? picJson.get(0) : "";
        // Glide replaces any request still pending on this recycled image view; an empty pic loads
        // nothing.
        Glide.with(iv_goods_pic.getContext()).load(pic).apply(GlideRoundTransform.getOptions(4)).into(iv_goods_pic);
        //控制商品选择
        if (info.is_cart_item_check && info.goodsStatus == 0) {
            // Checked only when flagged and status is exactly 0; a flagged item with status 1 or 4
            // shows the unchecked icon.
            iv_check.setImageResource(R.mipmap.address_check);
        } else {
            iv_check.setImageResource(R.mipmap.address_un_check);
        }

        //全选
        if (info.is_item_all_check) {
            // Set on every row, though the view is visible only on group heads of non-15 lists.
            tv_goods_area.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_check, 0, 0, 0);
        } else {
            tv_goods_area.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_un_check, 0, 0, 0);
        }

    }
}
