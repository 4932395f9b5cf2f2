/*
 * Spec picker panel for one goods item. setData turns the item's spec JSON into one row per spec
 * name, preselects specs that offer a single value, and fills price, postage, stock, title and
 * image. Each tap on a value goes through getSelectItem, which updates the shared select map,
 * looks for a sub-goods whose spec equals it and reports code 101 to OnEditClick. The confirm
 * button re-collects the checked values and reports code 102; the count widget and the close arrow
 * report their own events. setOnEditClick and setData must both be called before any of these
 * clicks.
 */
package com.zalsabex.mall.business.goods.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.bean.GoodsDetailBean;
import com.zalsabex.mall.business.home.bean.NormalBean;
import com.zalsabex.mall.business.search.view.CustomFloatLayout;
import com.zalsabex.mall.databinding.DialogAddCartOfDateBinding;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * A view that lets the user pick one value per spec and reports the result through OnEditClick.
 * Only the two-argument constructor inflates the layout, so the other constructors leave the
 * binding null.
 */
public class ChooseGoodsSkuDialogView extends FrameLayout implements View.OnClickListener {
    private Context mContext;
    /**
     * Its rows are the per-spec GoodsDetailBean objects built in setData.
     */
    private BaseQuickAdapter<GoodsDetailBean, BaseViewHolder> cartAdapter;
    public List<GoodsDetailBean> goodsDetailBeanList;
    private int cBuyNum = 1;
    /**
     * Spec name to chosen value for the current selection, compared with each sub-goods spec to
     * find the match; written by setData, getSelectItem and getAllSelectItem.
     */
    Map<String, Object> select = new HashMap<>();
    /**
     * Handed to the confirm callback: key sunGoodsList holds the matched sub-goods and key spec
     * holds select.
     */
    Map<String, Object> sunGoodsListSpecMap = new HashMap<>();
    private OnEditClick onEditClick;
    /**
     * Id of the sub-goods matching the current selection, or null while none matches; the confirm
     * button refuses to report while it is null.
     */
    String sunGoodsId;
    private GoodsDetailBean goodsObject;
    /**
     * JSON text of the last matched spec; empty until a first match, and kept when a later tap
     * breaks the match.
     */
    private String sbSelectValue = "";
    private DialogAddCartOfDateBinding binding;

    public ChooseGoodsSkuDialogView(Context context) {
        super(context);
    }

    public ChooseGoodsSkuDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation happens only here, and this is the constructor Android calls when the view is
        // inflated from XML.
        initView();
    }

    public ChooseGoodsSkuDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setOnEditClick(OnEditClick onClick) {
        this.onEditClick = onClick;
    }

    /**
     * Example: specList [{"color":["red"],"size":["S","M"]}] gives two rows; red is checked at
     * once and select becomes {color=red}, while S and M start unchecked. Rows follow the
     * JSONObject's entry order.
     */
    public void setData(GoodsDetailBean goodsDetailBean) {
        this.goodsObject = goodsDetailBean;
        List<GoodsDetailBean> lists = new ArrayList<>();
        List<JSONObject> specList = goodsDetailBean.specList;
        // An empty specList gives no rows and leaves select as it was.
        for (int i = 0; i < specList.size(); i++) {
            for (Map.Entry<String, Object> entry : specList.get(i).entrySet()) {
                GoodsDetailBean attribute = new GoodsDetailBean();
                String key = entry.getKey();
                // fastjson parses JSON arrays as JSONArray, which is a List, so the cast holds as
                // long as each spec value is an array.
                List<String> value = (List<String>) entry.getValue();
                attribute.specName = key;
                attribute.properValues = new ArrayList<>();
                for (int j = 0; j < value.size(); j++) {
                    NormalBean normalBean = new NormalBean();
                    normalBean.name = value.get(j);
                    // A spec with a single value is checked up front and recorded in select, so
                    // the user need not tap it.
                    if (value.size() == 1) {
                        normalBean.is_check = true;
                        // select is not cleared first, so entries from an earlier setData call
                        // stay in it.
                        select.put(key, normalBean.name);
                    }
                    attribute.properValues.add(normalBean);
                }
                lists.add(attribute);
            }
        }
        this.goodsDetailBeanList = lists;
        binding.tvCurrentPrice.setText("¥" + goodsDetailBean.price);
        binding.tvIncludeFright.setText("（含运费¥" + goodsDetailBean.postFee + ")");
        binding.tvSku.setText("库存" + goodsDetailBean.inventory);
        // Stock of zero or less leaves the count widget's maximum as it was.
        if (goodsDetailBean.inventory > 0)
            binding.addView.setMaxCount(goodsDetailBean.inventory);
        binding.tvTitle.setText(goodsDetailBean.name);
        // An empty thumbnail list loads an empty string instead of the first image.
        Glide.with(mContext).load(goodsDetailBean.thumb.size() > 0 ? goodsDetailBean.thumb.get(0) : "").apply(GlideRoundTransform.getOptions(10)).into(binding.ivGoods);
        // Replacing the adapter data redraws the spec rows.
        cartAdapter.setNewInstance(lists);
    }

    private void initView() {
        // mContext is assigned here as a side effect; setData, getItemView and the adapter all
        // rely on it.
        binding = DataBindingUtil.inflate(LayoutInflater.from(mContext = getContext()), R.layout.dialog_add_cart_of_date, null, false);
        addView(binding.getRoot());
        initCartTypeRecyclerview(binding.rvChooseDate);
        // Only when a sub-goods matches does this call back with code 102, the matched spec JSON
        // and sunGoodsListSpecMap.
        binding.btSure.setOnClickListener((view) -> {
            getAllSelectItem();
            if (sunGoodsId == null) {
                ToastUtils.show("请选择相关类型");
                return;
            }
            onEditClick.onEditClick(view, 102, sbSelectValue, sunGoodsListSpecMap);
        });
        binding.addView.setNoneEdit();
        // Count changes are passed on with the new count as position and the literal text value as
        // selectValue.
        binding.addView.setOnCountChangeListener((v) -> {
            onEditClick.onEditClick(null, v, "value", null);
        });
        // The arrow reports position 0 with selectValue close.
        binding.ivGoodsRightArrow.setOnClickListener((v) -> {
            onEditClick.onEditClick(null, 0, "close", null);
        });
    }

    /**
     * Rebuilds select from the rows' check flags, then takes the first sub-goods whose spec equals
     * it. It only adds entries and never clears sunGoodsId, so with no match sunGoodsId keeps the
     * value getSelectItem last set.
     */
    private void getAllSelectItem() {
        for (GoodsDetailBean goodsDetailBean : goodsDetailBeanList) {
            for (NormalBean normalBean : goodsDetailBean.properValues) {
                if (normalBean.is_check) {
                    select.put(goodsDetailBean.specName, normalBean.name);
                }
            }
        }
        for (GoodsDetailBean.SunGoodsList sunGoodsList : goodsObject.sunGoodsList) {
            // A fresh JSONObject is compared by map equality, so key order does not matter but
            // value types do: {"size":"M","color":"red"} equals select {color=red, size=M}, but a
            // number in the spec never equals the String stored in select.
            if (JSON.parseObject(sunGoodsList.spec.toString()).equals(select)) {
                sunGoodsId = sunGoodsList.sunGoodsId;
                sbSelectValue = sunGoodsList.spec.toString();
                sunGoodsListSpecMap.put("sunGoodsList", sunGoodsList);
                break;
            }
        }
        // spec is stored even with no match, though the confirm button reports only when
        // sunGoodsId is set.
        sunGoodsListSpecMap.put("spec", select);
    }

    /**
     * Sets up a vertical list whose rows each show a spec name and its values as tappable chips in
     * a CustomFloatLayout.
     */
    public void initCartTypeRecyclerview(RecyclerView recyclerViewType) {
        recyclerViewType.setLayoutManager(new LinearLayoutManager(mContext));
        cartAdapter = new BaseQuickAdapter<GoodsDetailBean, BaseViewHolder>(R.layout.item_add_cart_type_list) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodsDetailBean attribute) {
                CustomFloatLayout searchListBrand = baseViewHolder.getView(R.id.searchListBrandContainer);
                TextView tv_type = baseViewHolder.getView(R.id.tv_type);
                tv_type.setText(attribute.specName);
                final List<NormalBean> lists = attribute.properValues;

                // Row views are recycled, so the old chips are removed before the current values
                // are added.
                searchListBrand.removeAllViews();
                for (int i = 0; i < lists.size(); i++) {
                    // Copied into a final local so the lambda captures this chip's index, since
                    // the loop variable cannot be captured.
                    final int textPosition = i;

                    searchListBrand.addView(getItemView(lists.get(i), (v, position) -> {
                        // The chip reports position 0, which is ignored; the captured textPosition
                        // identifies the value.
                        getSelectItem(attribute, lists, textPosition);
                    }));
                }
            }
        };
        recyclerViewType.setAdapter(cartAdapter);
    }


    /**
     * Shows the matched sub-goods' stock and its market price in place of the goods-level figures.
     */
    private void refreshSku(GoodsDetailBean.SunGoodsList sunGoodsList) {
        binding.tvSku.setText("库存" + sunGoodsList.inventoryAmount);
        binding.tvCurrentPrice.setText("¥" + sunGoodsList.marketPrice);
    }

    /**
     * Checked values get white text on the selected background, others black text on the
     * unselected one; padding is 13dp by 4dp converted to pixels, and the text stays on one line,
     * cut with an ellipsis.
     */
    private View getItemView(NormalBean entity, OnInnerClick onInnerClick) {
        TextView textView = new TextView(mContext);
        if (false == entity.is_check) {
            textView.setTextColor(Color.parseColor("#000000"));
            textView.setBackgroundResource(R.drawable.text_unselect_bg);
        } else {
            textView.setTextColor(Color.parseColor("#ffffff"));
            textView.setBackgroundResource(R.drawable.text_selected_bg);
        }
        textView.setPadding(UIUtil.dip2px(mContext, 13), UIUtil.dip2px(mContext, 4), UIUtil.dip2px(mContext, 13), UIUtil.dip2px(mContext, 4));
        textView.setText(entity.name);
        textView.setTextSize(14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Every chip reports position 0; callers tell chips apart by what their callback captured.
        textView.setOnClickListener((v) -> {
            onInnerClick.onInnerClick(v, 0);
        });
        return textView;
    }

    /**
     * Tapping a value toggles it and unchecks the others in the same row, so each spec holds at
     * most one value. Every tap clears sunGoodsId, and the price and stock fall back to the goods
     * totals until a full match is found again.
     */
    private void getSelectItem(GoodsDetailBean bean, List<NormalBean> valueList, int textPosition) {
        // Example: values S, M, L with S checked and M tapped: S and L are set unchecked, M
        // toggles on and select gets size=M.
        for (int i = 0; i < valueList.size(); i++) {
            if (i == textPosition) {
                valueList.get(textPosition).is_check = !valueList.get(textPosition).is_check;
                if (valueList.get(textPosition).is_check) {
                    select.put(bean.specName, valueList.get(textPosition).name);
                } else {
                    select.remove(bean.specName);
                }
                sunGoodsId = null;
                binding.tvCurrentPrice.setText("¥" + goodsObject.price);
                binding.tvSku.setText("库存" + goodsObject.inventory);
                // The first sub-goods whose spec equals select wins; with only some specs chosen
                // nothing matches and the goods totals stay shown.
                for (GoodsDetailBean.SunGoodsList sunGoodsList : goodsObject.sunGoodsList) {
                    Log.i("sku", "sku==" + sunGoodsList.spec.toJSONString() + JSON.toJSONString(select));
                    if (JSON.parseObject(sunGoodsList.spec.toString()).equals(select)) {
                        sunGoodsId = sunGoodsList.sunGoodsId;
                        sbSelectValue = sunGoodsList.spec.toString();
                        refreshSku(sunGoodsList);
                        break;
                    }
                }
            } else {
                valueList.get(i).is_check = false;
            }
        }
        // Code 101 carries the last matched spec stripped of braces and quotes, so {"size":"M"}
        // becomes size:M; after a tap that breaks the match this is still the older text.
        onEditClick.onEditClick(null, 101, sbSelectValue.replace("{", "").replace("}", "").replace("\"", ""), null);
        // Full refresh is needed because chips read is_check only when they are built in convert.
        cartAdapter.notifyDataSetChanged();

    }


    @Override
    public void onClick(View v) {
    }


}
