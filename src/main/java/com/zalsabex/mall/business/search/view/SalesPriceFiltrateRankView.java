/*
 * Turns taps on four labels into sort settings for a search request. onClick raises a per-button
 * counter and writes orderType and sortType into the map given to setOnFilterClickListener. It
 * then restyles the bar via changeState and passes the view, a label and the map to the
 * OnEditClick callback. The map is the caller's own instance, changed in place, so the caller
 * reads the latest choice from it.
 */
package com.zalsabex.mall.business.search.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.goods.view.OnEditClick;
import com.elnoro.baselib.base.AppManager;
import com.elnoro.baselib.base.BaseActivity;

import java.util.Map;

/**
 * Sort and filter bar for search results; each click updates the shared request map and reports
 * the choice through OnEditClick.
 */
public class SalesPriceFiltrateRankView extends FrameLayout implements View.OnClickListener {

    /**
     * Resolved once at construction from the current activity; every colour lookup goes through
     * it.
     */
    private BaseActivity activity;
  private Context mContext;
    private OnEditClick onEditClick;
    private RadioButton rb_bar_total, rb_sold_out, rb_price;
    private TextView rb_bar_filtrate;

    private int price_state;
    private int state_sale;
    private Map<String, Object> map;

    public SalesPriceFiltrateRankView(Context context) {
   super(context);
 initView();
    }

    public SalesPriceFiltrateRankView(Context context, AttributeSet attrs) {
   super(context, attrs);
   initView();
    }

    public SalesPriceFiltrateRankView(Context context, AttributeSet attrs, int defStyle) {
   super(context, attrs, defStyle);
   initView();
    }

    /**
     * Must run before the first tap, because onClick dereferences both the callback and the map.
     */
    public void setOnFilterClickListener(OnEditClick onEditClick, Map<String, Object> map) {
   this.onEditClick = onEditClick;
   this.map = map;
    }

    @Override
    public void onClick(View v) {
   switch (v.getId()) {
       case R.id.rb_bar_total://综合
    // A null view with state 0 highlights only the total label; orderType and sortType are left as
    // the last sort tap set them.
    changeState(null, 0);
    onEditClick.onEditClick(v, 0, "综合",map);
    break;
       case R.id.rb_sold_out://销量排序
    // Pre-increment means the first tap gives 1, so odd and DESC with a down arrow, and the second
    // gives 2, so ASC with an up arrow.
    changeState((TextView) v, ++state_sale);
    map.put("orderType",6);
    if (state_sale % 2 == 0) {
        map.put("sortType","ASC");
    } else {
        map.put("sortType","DESC");
    }
    onEditClick.onEditClick(v, 0, "销量",map);
    break;
       case R.id.rb_price://价格排序
    // Has its own counter, separate from the sales one. After price, sales, price, the second
    // price tap gives 2, so ASC.
    changeState((TextView) v, ++price_state);
    map.put("orderType",5);
    if (price_state % 2 == 0) {
        map.put("sortType", "ASC");
    } else {
        map.put("sortType", "DESC");
    }
    onEditClick.onEditClick(v, 0, "价格",map);
    break;
       case R.id.rb_bar_filtrate://筛选
    // Passes a null map, so the receiver gets no sort parameters for this label.
    onEditClick.onEditClick(v, 0, "筛选",null);

    break;
       default:
    break;
   }
    }

    private void initView() {
     mContext = getContext();
      // Cast to BaseActivity, so the current activity must be one.
      activity=(BaseActivity) AppManager.getInstance().currentActivity();
   inflate(getContext(), R.layout.view_sales_price_filtrate_rank, this);
   rb_bar_total=findViewById(R.id.rb_bar_total);
   rb_sold_out=findViewById(R.id.rb_sold_out);
   rb_price=findViewById(R.id.rb_price);
   rb_bar_filtrate=findViewById(R.id.rb_bar_filtrate);
   rb_bar_total.setOnClickListener(this);
   rb_sold_out.setOnClickListener(this);
   rb_price.setOnClickListener(this);
   rb_bar_filtrate.setOnClickListener(this);
    }

    /**
     * Gives the first view a grey background and the main colour, resets the second to white with
     * grey text and no drawables, and puts the given text on the total label.
     */
    private void changeSynthesisColor(TextView tv_synthsize, TextView tv_new_first, String content) {
   tv_synthsize.setBackgroundColor(Color.parseColor("#F5F5F5"));
   tv_new_first.setBackgroundColor(Color.parseColor("#FFFFFF"));
   tv_new_first.setTextColor(Color.parseColor("#727272"));
   tv_synthsize.setTextColor(ContextCompat.getColor(activity,R.color.main_color));
   rb_bar_total.setText(content);
   tv_new_first.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }


    private void changeState(TextView textView, int state) {
   // Both sort labels go back to default colour and neutral arrow first, so only the tapped one
   // ends up highlighted.
   rb_price.setTextColor(ContextCompat.getColor(activity,R.color.color_1f1f1f));
   rb_sold_out.setTextColor(ContextCompat.getColor(activity,R.color.color_1f1f1f));
   rb_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_arrow_normal, 0);
   rb_sold_out.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.search_arrow_normal, 0);
   if (textView != null) {
       rb_bar_total.setTextColor(ContextCompat.getColor(activity,R.color.color_1f1f1f));
       rb_bar_total.setText("综合");
       textView.setTextColor(ContextCompat.getColor(activity,R.color.main_color));
       // Same parity as onClick uses for sortType, so the arrow always matches the order written
       // to the map.
       if (state % 2 == 0) {
           textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up_main_color, 0);
       } else {
           textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down_main_color, 0);
       }
   } else {
       rb_bar_total.setTextColor(ContextCompat.getColor(activity,R.color.main_color));
   }
    }
}
