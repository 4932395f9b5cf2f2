/*
 * Binds TakePhotoBean items into a list cell made of a name text, an image and a count badge.
 * convert runs for each item shown: it colours the name by the item's type, loads the image and
 * shows the badge only for a positive count. The listType fixed at construction then resizes the
 * image for two layouts, and one of them also reloads the image with rounded corners.
 */
package com.zalsabex.mall.business.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.bean.TakePhotoBean;
import com.elnoro.baselib.common.utils.GlideRoundTransform;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class CommonImageTextAdapter extends BaseQuickAdapter<TakePhotoBean, BaseViewHolder> {

    Context context;
    /**
     * Chosen once per adapter, so every row gets the same sizing; values other than 4 and 5 keep
     * the image size from the layout file.
     */
    int listType;

    public CommonImageTextAdapter(int layoutResId, int listType) {
        super(layoutResId);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TakePhotoBean photoBean) {
        context = getContext();

        TextView tv_msg = baseViewHolder.getView(R.id.tv_msg);
        ImageView iv_photo = baseViewHolder.getView(R.id.iv_photo);
        LinearLayout llItemGroup = baseViewHolder.getView(R.id.ll_group);
        baseViewHolder.setText(R.id.tv_name, photoBean.tab);
        // A non-null path wins; otherwise img is loaded as a resource id.
        Glide.with(context).load(photoBean.path == null ? photoBean.img : photoBean.path).into(iv_photo);
        if (photoBean.type == 0) {
            //当前选中
            baseViewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.white));
        } else {
            //未选中
            baseViewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.black));
        }
        if (photoBean.type == 6) {
            baseViewHolder.setVisible(R.id.tv_msg, true);
        } else {
            baseViewHolder.setVisible(R.id.tv_msg, false);
        }
        // A count of 3 shows "3", while zero or a negative count hides the badge with GONE so it
        // takes no space.
        if (photoBean.count > 0) {
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText("" + photoBean.count);
        } else {
            tv_msg.setVisibility(View.GONE);
        }

        if (listType == 4) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The top margin of 10 is in raw pixels, while the width and height are converted from
            // 167 dp.
            lp.setMargins(0, 10, 0, 0);
            lp.width = UIUtil.dip2px(context, 167);
            lp.height = UIUtil.dip2px(context, 167);
            iv_photo.setLayoutParams(lp);
            // This second request into the same ImageView replaces the load above, uses only path
            // and rounds the corners by 7.
            Glide.with(context).load(photoBean.path).apply(GlideRoundTransform.getOptions(7)).into(iv_photo);
        } else if (listType == 5) {
            //产品分类
            tv_msg.setTextSize(12);
            ConstraintLayout.LayoutParams lp1 = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp1.width = UIUtil.dip2px(context, 50);
            lp1.height = UIUtil.dip2px(context, 50);
            iv_photo.setLayoutParams(lp1);
        }
    }
}
