/*
 * Runs the shopping-cart screen for a logged-in user. It loads the cart from the server, flattens
 * each shop's goods into one adapter list, and keeps the row checks, the per-shop select flag, the
 * bottom select-all box, the checkout count and the total in step. The constructor registers for
 * EventBus events and calls initUi, which either shows the login prompt or builds the list, its
 * refresh listener and the first load. Row taps go through OnItemChildClick and bottom-bar taps
 * through click; selection changes end in enableButton, which recounts everything from the adapter
 * data and fills selectList for clearingSubmit.
 */
package com.zalsabex.mall.business.cart.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.ShopCartFragment;
import com.zalsabex.mall.business.cart.ShopHttpClientApi;
import com.zalsabex.mall.business.cart.adapter.ShopCartGoodsListAdapter;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.home.HomeActivity;
import com.zalsabex.mall.business.home.view.DemoXPopupListener;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.view.ListEmptyView;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.elnoro.baselib.common.utils.KeyboardUtils;
import com.elnoro.baselib.common.utils.MMKVUtils;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.utils.TagEvent;
import com.elnoro.baselib.common.widget.loading.LoadingUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCartViewModel {

    private Context                    mContext;
    /**
     * Cast from the fragment's activity, so the fragment must sit in a HomeActivity or the
     * constructor throws ClassCastException; used for the progress dialog and clickJump.
     */
    private HomeActivity                mainActivity;
    private ShopCartFragment               fragment;
    /**
     * Rebuilt from scratch on every successful load, holding only the rows of that response;
     * OnItemChildClick indexes it by adapter position.
     */
    private List<GoodsCartTypeBean> cartDataList;
    /**
     * Set to the requested page before each request and advanced by one after a successful
     * response; pull-to-refresh resets it to 1.
     */
    private int mPage = 1;
    private ShopCartGoodsListAdapter cartAdapter;

    /**
     * Toggled by tv_edit; true means the bottom bar shows the delete button instead of checkout
     * and the total.
     */
    private  boolean is_edit;
    /**
     * Replaced on every enableButton call with the checked rows whose goodsStatus is 0;
     * clearingSubmit sends exactly this list to the order screen.
     */
    private List<GoodsCartTypeBean> selectList;

    /**
     * fragment.getContext() and fragment.activity must already be set when this runs, as both are
     * read once here and kept.
     */
    public ShopCartViewModel(ShopCartFragment fragment) {
        this.fragment = fragment;
        this.mContext = fragment.getContext();
        this.mainActivity = (HomeActivity) fragment.activity;
        // Registers with EventBus for TagEvent messages; ShopCartFragment.onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initUi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBack(TagEvent event) {
        // LOGIN_SUCCESS rebuilds the screen, for example after a login. CART_NUM_CHANGE edits a
        // quantity; getData2 is the adapter position, and the content must parse as an int,
        // otherwise parseInt throws on the main thread.
        int data = event.getData();
        if (data == AppConstant.LOGIN_SUCCESS) {//重新初始化界面
            initUi();
        } else if (data == AppConstant.CART_NUM_CHANGE) {//修改商品数量
           cartEditGoodsCount(event.getData2(),Integer.parseInt(event.getContent()));
        }
    }

    /**
     * Called from the constructor and again on LOGIN_SUCCESS; each logged-in call creates a new
     * adapter and a new refresh listener, replacing the old ones, and then loads page 1.
     */
    private void initUi() {
        //未登录时显示登录提示
        if (!UserDataHelper.isLogin()) {
            fragment.binding.rlLoginState.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.rlLoginState.setVisibility(View.GONE);
            initCartRecyclerview();
            initListener();
            initData();
        }
    }

    private void initListener() {
        // Marks the list as having no further pages, so only pull-to-refresh is offered, and that
        // always restarts at page 1.
        fragment.binding.smartLayout.setNoMoreData(true);
        fragment.binding.smartLayout.setOnRefreshListener(refreshLayout -> {
            mPage = 1;
            queryCartList(1);
        });
    }

    private void initData() {
        queryCartList(1);
    }


    private void initCartRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        fragment.binding.rvCart.setLayoutManager(linearLayoutManager);
        cartAdapter = new ShopCartGoodsListAdapter(R.layout.item_fragment_cart_goods_list, 1);
        fragment.binding.rvCart.setAdapter(cartAdapter);
        cartAdapter.setOnItemChildClickListener(((adapter, view, position) -> OnItemChildClick(view, position)));
        //空布局
        cartAdapter.setEmptyView(ListEmptyView.EmptyView(mContext, ""));
    }



    /**
     * The shop-level flag lives on the row marked is_fist for that tenantId, so each branch keeps
     * that row and the shop's other rows agreeing before redrawing them.
     */
    private void OnItemChildClick(View view, int position) {
        if (view.getId() == R.id.iv_check) {
            cartDataList.get(position).is_cart_item_check = !cartDataList.get(position).is_cart_item_check;
            // Stays 0 if no row of this shop carries is_fist. Example: a shop at rows 3, 4 and 5
            // with 3 and 4 checked; checking 5 leaves is_select_item true, sets index_first to 3,
            // and marks row 3's shop flag on.
            int index_first = 0;
            boolean is_select_item = true;
            for (int i = 0; i < cartDataList.size(); i++) {
                //遍历其他同一商户商品  然后获取第一个商品下标
                if (cartDataList.get(i).tenantId.equals(cartDataList.get(position).tenantId)) {
                    if (!cartDataList.get(i).is_cart_item_check) {
                        is_select_item = false;
                    }
                    if (cartDataList.get(i).is_fist) {
                        index_first = i;
                    }
                }
            }
            //改变该店铺第一个商品的全选状态
            cartDataList.get(index_first).is_item_all_check = is_select_item;
            //更新当前商品与该店铺第一个商品
            cartAdapter.notifyItemChanged(position);
            cartAdapter.notifyItemChanged(index_first);
            //处理底部全选按钮
            enableButton("clickItem");
        } else if (view.getId() == R.id.tv_goods_area) {
            // The tapped row is the shop's header row; its flag is flipped first and then copied
            // onto every row with the same tenantId, so ticking a shop checks all its goods and
            // unticking clears them.
            cartDataList.get(position).is_item_all_check = !cartDataList.get(position).is_item_all_check;
            for (int i = 0; i < cartDataList.size(); i++) {
                if (cartDataList.get(position).tenantId.equals(cartDataList.get(i).tenantId)) {
                    cartDataList.get(i).is_cart_item_check = cartDataList.get(position).is_item_all_check;
                    cartAdapter.notifyItemChanged(i);
                }
            }
            cartAdapter.notifyItemChanged(position);
            enableButton("clickItem");
        } else if (view.getId() == R.id.tv_sel_num) {
            // The dialog is prefilled with the row's current count; the parsed value goes to the
            // server and the row only changes once the server accepts it.
            new XPopup.Builder(mContext)
                    .setPopupCallback(new DemoXPopupListener())
                    .asInputConfirm("", "修改购买数量", cartAdapter.getData().get(position).count + "", null, (text -> {
                        // A non-numeric or empty entry sends nothing and the row keeps its count.
                        int count;
                        try {
                            count = Integer.parseInt(text);
                        } catch (NumberFormatException e) {
                            return;
                        }
                        cartEditGoodsCount(position, count);
                    }), null, R.layout.dailog_input_msg).show();
        }
    }


    /**
     * 1 获取购物车列表
     */
    public void queryCartList(int pageIndex) {
        mPage = pageIndex;
        if (pageIndex == 1) {
            LoadingUtil.showLoading(fragment);
        }
        Map<String, Object> map = new HashMap<>();
        ShopHttpClientApi httpClientApi = HttpManager.getInstance().getApi(ShopHttpClientApi.class);
        map.put("pageIndex", pageIndex);
        map.put("pageSize", AppConstant.PAGE_SIZE);
        httpClientApi.queryShopList(MMKVUtils.getString("useId"), map).compose(RxUtil.<String>bindLifecycleAndApplySchedulers(fragment)).subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
            @Override
            public void onDataNext(String result) {
                 Log.i("cart","search==cart"+result);

                LoadingUtil.hideLoading(fragment);
                JSONObject jsonObject = (JSONObject) JSON.parse(result);
                int code = jsonObject.getInteger("code");
                // The refresh spinner and loading indicator are closed for any parsed response,
                // while a non-zero code leaves the list as it was.
                fragment.binding.smartLayout.finishRefresh();
                if (code == 0) {
                    mPage = mPage + 1;
                    cartDataList = new ArrayList<>();
                    JSONArray data = jsonObject.getJSONArray("data");
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject shopObject = (JSONObject) data.get(i);
                        List<GoodsCartTypeBean> goodsCartListBeans = JSONObject.parseArray(shopObject.getJSONArray("goodsList").toString(), GoodsCartTypeBean.class);
                        for (int n = 0; n < goodsCartListBeans.size(); n++) {
                            // The first good of each shop is flagged is_fist, and every good gets
                            // its shop's name and tenantId, so the flat list still carries its
                            // grouping.
                            if (n == 0) {
                                goodsCartListBeans.get(n).is_fist = true;
                            }
                            goodsCartListBeans.get(n).shopName = shopObject.getString("shopName");
                            goodsCartListBeans.get(n).tenantId = shopObject.getString("tenantId");
                        }
                        cartDataList.addAll(goodsCartListBeans);
                    }
                    if (pageIndex == 1) {
                        cartAdapter.setList(cartDataList);
                    } else {
                        cartAdapter.addData(cartDataList);
                    }
                    // The new rows come unchecked, so the selection, count and total are recounted.
                    enableButton("clickItem");
                    fragment.binding.smartLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Only the loading indicator is closed here, after the base subscriber's own error
                // handling.
                super.onError(throwable);
                LoadingUtil.hideLoading(fragment);
            }
        });
    }




    /**
     * 2 删除购物车中选中的商品
     */
    public void cartDelete(String id) {
        mainActivity.dialogHandlerImp.showDialog();
        String cartIds = id.substring(0, id.length() - 1);
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("cartIdArray", cartIds);
        ShopHttpClientApi httpClientApi = HttpManager.getInstance().getApi(ShopHttpClientApi.class);
        httpClientApi.delShoppingCart(MMKVUtils.getString("useId"), map,map)
                .compose(RxUtil.<String>bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("cart","cartlistdelete=="+result);
                        mainActivity.dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(result);
                        // On success the whole first page is reloaded, so every row comes back
                        // unchecked; on failure the server's message is shown and the list is
                        // untouched.
                        if (jsonObject.getString("code").equals("0")) {
                            queryCartList(1);
                        } else {
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    }
                });
    }



    /**
     * 3 编辑购物车
     */
    public void cartEditGoodsCount(int pos, int count) {
        String cartId = cartAdapter.getData().get(pos).cartId;
        mainActivity.dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap();
        map.put("cartId", cartId);
        map.put("count", count);
        ShopHttpClientApi httpClientApi = HttpManager.getInstance().getApi(ShopHttpClientApi.class);
        httpClientApi.editShoppingCart(MMKVUtils.getString("useId"), map).compose(RxUtil.<String>bindLifecycleAndApplySchedulers(fragment))
                .subscribe(new BaseDataSubscriber<String>(fragment.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String result) {
                        Log.i("cart","cartlistedit=="+result);
                        mainActivity.dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(result);
                        if (jsonObject.getString("code").equals("0")) {
                            cartAdapter.getData().get(pos).count = count;
                            cartAdapter.notifyItemChanged(pos);
                            // An unchecked row does not enter the total, so the bottom bar is
                            // recounted only when the edited row is checked.
                            if (cartAdapter.getData().get(pos).is_cart_item_check) {
                                enableButton("edit");
                            }
                        } else {
                            ToastUtils.show(jsonObject.getString("message"));
                            KeyboardUtils.hideSoftInput(fragment.getActivity());
                            // On failure the row is redrawn so it shows its old count again, and
                            // the keyboard opened by the input dialog is hidden.
                            cartAdapter.notifyItemChanged(pos);
                        }
                    }
                });
    }

    /**
     * from values containing "State" ("checkAllState", "editState") first copy the select-all box
     * onto every row and every shop-first flag; "clickItem" and "edit" only count the current
     * checks.
     */
    public void enableButton(String from) {
        selectList = new ArrayList<>();
        float price = 0;
        boolean canSelect = false;
        int num = 0, valid = 0;
        // valid counts rows with goodsStatus 0 and num counts those that are also checked.
        // Example: four rows, one not buyable, all three others checked, gives num 3, valid 3 and
        // the button text "结算(3)".
        for (GoodsCartTypeBean mItem : cartAdapter.getData()) {
            if (from.contains("State")) {
                if (mItem.is_fist) {
                    mItem.is_item_all_check = fragment.binding.tvSelectAll.isSelected();
                }
                mItem.is_cart_item_check = fragment.binding.tvSelectAll.isSelected();
            }
            if (mItem.goodsStatus == 0) valid++;
            if (mItem.is_cart_item_check && mItem.goodsStatus == 0) {
                selectList.add(mItem);
                canSelect = true;
                num++;
                // The total is the sum of price × count over counted rows, e.g. 2 × 9.5 + 1 × 3
                // gives 22.0. It is built in float and shown with two decimals, as the rows are.
                price = price + (mItem.price * mItem.count);
            }
        }
        // With nothing counted, both checkout and delete are disabled and the count and total show
        // 0.
        if (canSelect) {
            fragment.binding.tvShop.setEnabled(true);
            fragment.binding.tvDeleteGoods.setEnabled(true);
            fragment.binding.tvShop.setText("结算(" + num + ")");
            fragment.binding.tvTotalPrice.setText("¥" + String.format("%.2f", price));
        } else {
            fragment.binding.tvShop.setEnabled(false);
            fragment.binding.tvDeleteGoods.setEnabled(false);
            fragment.binding.tvShop.setText("结算(" + 0 + ")");
            fragment.binding.tvTotalPrice.setText("¥" + 0);
        }
        // The box is on when at least one row is counted and every row with goodsStatus 0 is;
        // rows that cannot be bought do not hold it off.
        if (canSelect && num == valid) {
            changeTextState(true);
        } else {
            changeTextState(false);
        }
    }

    /**
     * The view's selected flag is the state click and enableButton read back; the drawable only
     * mirrors it.
     */
    private void changeTextState(boolean is_all_select) {
        if (is_all_select) {
            fragment.binding.tvSelectAll.setSelected(true);
            fragment.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_check, 0, 0, 0);
        } else {
            fragment.binding.tvSelectAll.setSelected(false);
            fragment.binding.tvSelectAll.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_un_check, 0, 0, 0);
        }
    }

    /**
     * Checkout is allowed from one shop only: each selected row's tenantId is compared with the
     * previous row's, and the first mismatch shows a toast and stops before the order screen
     * opens.
     */
    private void clearingSubmit() {
        String tag_tenantId = "";
        for (GoodsCartTypeBean beanList : selectList) {
            if (!TextUtils.isEmpty(tag_tenantId) && !beanList.tenantId.equals(tag_tenantId)) {
                ToastUtils.show("不能选多个店铺的商品哦~");
                return;
            }
            tag_tenantId = beanList.tenantId;
        }
        IntentUtils.startConfirmOrder(mContext, selectList);
    }


    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                // The box is flipped before enableButton so that "checkAllState" copies the new
                // value onto the rows; enableButton then sets the box again, so with no buyable
                // rows it ends up off.
                changeTextState(!fragment.binding.tvSelectAll.isSelected());
                enableButton("checkAllState");
                cartAdapter.notifyItemRangeChanged(0, cartAdapter.getData().size());
                break;
            case R.id.tv_delete_goods:
                StringBuilder delete_ids = new StringBuilder();
                // Rows are picked by their check alone, so checked goods with a non-zero
                // goodsStatus are deleted too, although enableButton leaves them out of checkout.
                for (GoodsCartTypeBean listBean : cartAdapter.getData()) {
                    if (listBean.is_cart_item_check) {
                        delete_ids.append(listBean.cartId + ",");
                    }
                }
                if (delete_ids.length() > 0) {
                    cartDelete(delete_ids.toString());
                }
                break;
            case R.id.tv_shop:
                clearingSubmit();
                break;
            case R.id.tv_edit:
                if (!is_edit) {
                    is_edit = true;
                    fragment.binding.tvEdit.setText("完成");
                    fragment.binding.tvShop.setVisibility(View.GONE);
                    fragment.binding.tvTotalPrice.setVisibility(View.GONE);
                    fragment.binding.tvDeleteGoods.setVisibility(View.VISIBLE);
                } else {
                    is_edit = false;
                    fragment.binding.tvEdit.setText("编辑");
                    fragment.binding.tvShop.setVisibility(View.VISIBLE);
                    fragment.binding.tvTotalPrice.setVisibility(View.VISIBLE);
                    fragment.binding.tvDeleteGoods.setVisibility(View.GONE);
                }
                // The box is cleared before enableButton("editState"), so entering and leaving
                // edit mode both uncheck every row and reset the count and total.
                changeTextState(false);
                enableButton("editState");
                cartAdapter.notifyItemRangeChanged(0, cartAdapter.getData().size());
                break;
            case R.id.tv_login:
                mainActivity.clickJump();
                break;
        }
    }
}
