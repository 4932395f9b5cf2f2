/*
 * Binds each second-level category as a row that holds a title and a nested two-column grid of its
 * third-level categories. Tapping the title or any grid cell opens the goods search result for
 * that category's id through IntentUtils. Each bind builds a fresh grid adapter for the row's
 * RecyclerView, so the classifyAdapter field refers only to the adapter from the latest bind.
 */
package com.zalsabex.mall.business.classify.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.classify.bean.CateBean;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.ShapeCornerUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class ClassifyRightTextListAdapter extends BaseQuickAdapter<CateBean.SubCateBean, BaseViewHolder> {
    Context context;

    private BaseQuickAdapter<CateBean.SubCateBean.ThreeCateBean,BaseViewHolder> classifyAdapter;

    public ClassifyRightTextListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CateBean.SubCateBean item) {
        // The context is kept in a field because the grid adapter and both click handlers read it
        // later.
        context = getContext();
        int position = baseViewHolder.getLayoutPosition();
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_sub_classify);
        TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
        tvTitle.setText(item.categoryName);
        // The listener is set again on every bind, so a recycled row always opens the category it
        // currently shows.
        tvTitle.setOnClickListener(v -> {
            IntentUtils.startGoodsSearchResult(context,item.categoryId,"");
        });
        initClassifyRecyclerview(recyclerView,item.child);
    }

    /**
     * 初始化三级分类列表
     */
    private void initClassifyRecyclerview(RecyclerView recyclerView, List<CateBean.SubCateBean.ThreeCateBean> threeCateBeans) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter replaces any earlier one on this RecyclerView each time the row is bound,
        // so a recycled row never keeps another category's cells.
        classifyAdapter = new BaseQuickAdapter<CateBean.SubCateBean.ThreeCateBean, BaseViewHolder>(R.layout.item_common_text) {
            @Override
            protected void convert(BaseViewHolder holder, CateBean.SubCateBean.ThreeCateBean item) {

                TextView tvContent=holder.getView(R.id.tv_title);

                // Each cell fills its column's width and is 40dp tall, with 10dp left and top
                // margins, all converted to pixels for this context.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = UIUtil.dip2px(context,40);
                lp.leftMargin = UIUtil.dip2px(context,10);
                lp.topMargin = UIUtil.dip2px(context,10);
                tvContent.setLayoutParams(lp);
                tvContent.setTextSize(12);
                // Gives the cell a shaped background in the same color resource that the left list
                // uses behind its selected row.
                ShapeCornerUtils.setShapeColor(tvContent, 0.5,
                        5, 5,
                        5, 5,
                        R.color.background,R.color.background);
                tvContent.setTextColor(ContextCompat.getColor(context,R.color.color_232324));

                tvContent.setText(item.categoryName);
            }
        };
        classifyAdapter.setOnItemClickListener((adapter, view, position) -> {
            // threeCateBeans is the list handed to the grid below, so the tapped position indexes
            // the same entry that the cell shows.
            IntentUtils.startGoodsSearchResult(context,threeCateBeans.get(position).categoryId,"");
        });
        recyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setNewInstance(threeCateBeans);
    }
}
