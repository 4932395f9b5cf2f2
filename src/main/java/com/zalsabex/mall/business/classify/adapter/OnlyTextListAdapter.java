/*
 * Renders each category's name in a left-list row and colors it by the click flag. Selected rows
 * get main-color text on the background color, and other rows dark text on white. The adapter only
 * reads the flag; the fragment sets it.
 */
package com.zalsabex.mall.business.classify.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.classify.bean.CateBean;

public class OnlyTextListAdapter extends BaseQuickAdapter<CateBean, BaseViewHolder> implements LoadMoreModule {
    Context context;

    public OnlyTextListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CateBean item) {
        context = getContext();

        TextView tvContent = baseViewHolder.getView(R.id.tv_content);
        tvContent.setText(item.categoryName);

        tvContent.setTextSize(16);
        // Both branches set the text and background colors because rows are recycled. Setting only
        // the selected colors would leave a reused row highlighted.
        if (item.click) {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.main_color));
            tvContent.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        } else {
            tvContent.setTextColor(ContextCompat.getColor(context, R.color.color_232324));
            tvContent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }
}
