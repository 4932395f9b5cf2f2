/*
 * Recycler adapter that shows a list of NormalBean items as images only: for each bound row,
 * convert loads the bean's url with Glide into the row's image view, using the round-transform
 * options with argument 0 and fit-center scaling.
 */
package com.zalsabex.mall.business.goods.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.bean.NormalBean;
import com.elnoro.baselib.common.utils.GlideRoundTransform;

public class OnlyImgListAdapter extends BaseQuickAdapter<NormalBean, BaseViewHolder> implements LoadMoreModule {
    Context context;

    /**
     * The layout resource passed in must contain a view with id image, which convert looks up on
     * every bind.
     */
    public OnlyImgListAdapter(int layoutResId) {
        super(layoutResId);

    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, NormalBean bean) {
        // The context is taken from the adapter at bind time, when the adapter is already attached
        // to its RecyclerView.
        context = getContext();
        ImageView ivSearchImg = baseViewHolder.getView(R.id.image);
        Glide.with(context).load(bean.url).apply(GlideRoundTransform.getOptions(0)
                .fitCenter()).into(ivSearchImg);

    }

}
