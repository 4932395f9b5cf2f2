/*
 * Loads one goods item's details and fills the page with a picture banner, a list of description
 * images, the price and the stock. The cart, ask-price and buy buttons store a buyType and open
 * one shared SKU dialog. addCartOrBuy routes the dialog callbacks according to that buyType: it
 * sends an add-to-cart request, opens the enquiry screen, or opens order confirmation. goodsObject
 * is set by the detail request and read when the dialog is built and orders are assembled.
 * goodsDetailBean carries the chosen quantity in choose.
 */
package com.zalsabex.mall.business.goods.viewmodel;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.zalsabex.mall.R;
import com.zalsabex.mall.business.cart.ShopHttpClientApi;
import com.zalsabex.mall.business.goods.GoodsDetailActivity;
import com.zalsabex.mall.business.goods.GoodsHttpClientApi;
import com.zalsabex.mall.business.goods.adapter.OnlyImgListAdapter;
import com.zalsabex.mall.business.goods.bean.GoodsCartTypeBean;
import com.zalsabex.mall.business.goods.bean.GoodsDetailBean;
import com.zalsabex.mall.business.goods.view.ChooseGoodsSkuDialogView;
import com.zalsabex.mall.business.home.bean.DataBean;
import com.zalsabex.mall.business.home.bean.NormalBean;
import com.zalsabex.mall.business.login.helper.UserDataHelper;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.zalsabex.mall.webview.utils.PhoneModelUtils;
import com.zalsabex.mall.widget.dialog.CommonConfirmDialog;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.GlideRoundTransform;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.common.widget.dialog.GeneralDialog;
import com.elnoro.baselib.common.widget.dialogfragment.CommonDialog;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsDetailViewModel{

    /**
     * Parsed from goodsObject when the SKU dialog is first built. Its choose field is updated by
     * the dialog's "value" callbacks and read as the quantity for cart, enquiry and order.
     */
    private GoodsDetailBean goodsDetailBean;
    private GoodsDetailActivity activity;
    /**
     * URLs of the description images, in the same order as the adapter's items, so a tapped
     * adapter position indexes the matching URL. It stays null until the detail loads.
     */
    private List<String> decStrList;
    /**
     * 1 means add to cart, 2 means ask price and 3 means buy now. It is set in click just before
     * the dialog opens and read when the dialog confirms.
     */
    private int buyType;
    /**
     * 规格弹框
     */
    private GeneralDialog dialog;
    private CommonDialog skuDialog;
    private ChooseGoodsSkuDialogView chooseGoodsSkuDialogView;
    private OnlyImgListAdapter detailAdapter;
    private String goodsId;//传过来的
    /**
     * The "data" object of a successful detail response. It stays null before that or after a
     * failure.
     */
    private JSONObject goodsObject;

    /**
     * initUi runs first so that detailAdapter exists before the detail response tries to fill it.
     */
    public GoodsDetailViewModel(GoodsDetailActivity activity) {
        this.activity = activity;
        initUi();
        initData();
    }

    private void initUi() {
        // Copied from the activity, which must set goodsId before building this view model.
        goodsId = activity.goodsId;
        initGoodsDetailRecyclerview(activity.binding.rvGoodsDetail);
    }

    private void initData() {
        queryGoodsDetail();
    }

    /**
     * The counter starts at "1/N", where N is the number of images, so an empty list shows "1/0".
     * Tapping a page opens the large-image viewer at that position over the same list.
     */
    public void initBanner(Banner banner, TextView curPage, List<String> imgList){
        curPage.setText("1/" + imgList.size());
        banner.setAdapter(new BannerImageAdapter<DataBean>(DataBean.fromUrls(imgList)) {
            @Override
            public void onBindView(BannerImageHolder holder, DataBean data, int position, int size) {
                //图片加载自己实现
                holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(holder.itemView)
                        .load(data.imageUrl)
                        .apply(GlideRoundTransform.getOptions(0).fitCenter())
                        .into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(activity)
                .setIndicator(new CircleIndicator(activity));
        banner.setOnBannerListener((data, position) -> {
            //position  点击的位置 已经处理好对齐
            CommonConfirmDialog.showBigImage(banner, position, imgList);
        });
        banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position starts at 0, so with 5 images, selecting position 2 shows "3/5".
                // getRealCount is the banner's real item count.
                curPage.setText((position + 1) + "/" + banner.getRealCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void initGoodsDetailRecyclerview(RecyclerView recyclerView) {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        detailAdapter = new OnlyImgListAdapter(R.layout.item_only_img_list);
        // p indexes decStrList directly, because both lists are built from goodsDescList in the
        // same order.
        detailAdapter.setOnItemClickListener((adapter, view, p) -> {
            CommonConfirmDialog.showBigImage((ImageView) view, p, decStrList);
        });
        recyclerView.setAdapter(detailAdapter);
    }

    public void queryGoodsDetail(){
        GoodsHttpClientApi api = HttpManager.getInstance().getApi(GoodsHttpClientApi.class);
        // The same goodsId is passed as both arguments of queryGoodsDetail.
        api.queryGoodsDetail(goodsId, goodsId)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("goods","goods_detail==" + s);
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        // Every later step depends on goodsObject, which is set only when the code
                        // is 0. On any other code the page stays empty, and the buy buttons open
                        // nothing.
                        if (jsonObject.getInteger("code") == 0){
                            goodsObject = jsonObject.getJSONObject("data");
                            // One parse of goodsDescList feeds both the adapter items and the URL
                            // list for the image viewer.
                            List<NormalBean> goodsDescList = JSON.parseArray(goodsObject.getJSONArray("goodsDescList").toString(), NormalBean.class);
                            detailAdapter.setList(goodsDescList);
                            decStrList = new ArrayList<>();
                            for (NormalBean normalBean:goodsDescList){
                                decStrList.add(normalBean.url);
                            }
                            // The thumb URLs become the banner pages. The same array is parsed
                            // again for picJson in getObject.
                            List<String> picList = JSON.parseArray(goodsObject.getJSONArray("thumb").toString(), String.class);
                            initBanner(activity.binding.goodsBanner, activity.binding.curPage, picList);
                            refreshUI(goodsObject);
                        }
                    }
                });
    }



    private void refreshUI(JSONObject dataObject) {
        activity.binding.tvGoodsDesc.setText(dataObject.getString("name"));
        activity.binding.goodsDetailContent.tvBusiness.setText(dataObject.getString("shopName"));
        activity.binding.tvGoodsPrice.setText(dataObject.getString("price"));
        activity.binding.tvGoodsStock.setText("库存：" + dataObject.getString("inventory"));
        // An inventory of 0 hides all three buy buttons and shows a single out-of-stock button.
        // Any other value restores the three buttons and hides that one.
        if (dataObject.getInteger("inventory") == 0){
            activity.binding.btAskPrice.setVisibility(View.GONE);
            activity.binding.btShop.setVisibility(View.GONE);
            activity.binding.tvCart.setVisibility(View.GONE);
            activity.binding.btWholeShop.setVisibility(View.VISIBLE);
            activity.binding.btWholeShop.setText("暂时缺货");
        }else{
            activity.binding.btAskPrice.setVisibility(View.VISIBLE);
            activity.binding.btShop.setVisibility(View.VISIBLE);
            activity.binding.tvCart.setVisibility(View.VISIBLE);
            activity.binding.btWholeShop.setVisibility(View.GONE);
        }
    }

    /**
     * Each buy button records its buyType before opening the dialog, because the dialog's confirm
     * callback does not say which button opened it. float_cart opens the home screen on its "cart"
     * tab.
     */
    public void click(View view) {
        switch (view.getId()){
            case R.id.tv_cart:
                buyType = 1;
                showSkuDialog();
                break;
            case R.id.bt_ask_price:
                buyType = 2;
                showSkuDialog();
                break;
            case R.id.bt_shop:
                buyType = 3;
                showSkuDialog();
                break;
            case R.id.float_cart:
                IntentUtils.startHome(activity, "cart");
                break;
        }
    }

    /**
     * The dialog is built once and then reused. goodsDetailBean is parsed only on that first
     * build, so it reflects goodsObject as it was when the dialog was first opened. Until the
     * goods have loaded there is nothing to show.
     */
    private void showSkuDialog() {
        if (goodsObject == null) return;
        if (dialog != null){
            dialog.show();
            return;
        }
        dialog = new GeneralDialog(activity, R.style.CustomDialog, R.layout.dialog_choose_goods_sku_type);
        chooseGoodsSkuDialogView = dialog.getView().findViewById(R.id.retailGoodsSksDialogView);
        goodsDetailBean = JSON.parseObject(goodsObject.toString(), GoodsDetailBean.class);
        chooseGoodsSkuDialogView.setData(goodsDetailBean);
        // Every dialog event is routed through addCartOrBuy as a content string, an int and the
        // selection map.
        chooseGoodsSkuDialogView.setOnEditClick((view, position, content, map) -> {
            addCartOrBuy(content,position,map);
        });
        dialog.show();
        dialog.setLocation(0,80);
    }

    /**
     * content is checked before type, so "value" and "close" never reach the 101 and 102 branches.
     * For example, ("value", 3, map) only sets choose to 3. Type 101 updates the "已选" spec text,
     * and type 102 confirms the purchase according to buyType.
     */
    private void addCartOrBuy(String content, int type, Map<String, Object> map){
        if (content.equals("value")){
            goodsDetailBean.choose = type;
        }else if (content.equals("close")){
            dialog.dismiss();
        }else if (type == 101){
            activity.binding.goodsDetailContent.tvSpec.setText("已选：" + content);
        }else if (type == 102){
            // When the user is not logged in, clickJump is called, the dialog stays open and
            // nothing is sent.
            if (!UserDataHelper.isLogin()){
                activity.clickJump();
                return;
            }
            dialog.dismiss();
            if (buyType == 1){//加入购物车
                addCart((GoodsDetailBean.SunGoodsList) map.get("sunGoodsList"));
            }else if (buyType == 2){//询价
                askPrice(map);
            }else{
                GoodsDetailBean.SunGoodsList sunGoodsList = (GoodsDetailBean.SunGoodsList) map.get("sunGoodsList");
                // The confirm map carries the selected SKU under "sunGoodsList" and its spec map
                // under "spec".
                List<GoodsCartTypeBean> objectList = getObject(sunGoodsList, (Map<String, Object>) map.get("spec"));
                IntentUtils.startConfirmOrder(activity, objectList);
            }
        }
    }

    /**
     * Builds a one-item list for order confirmation. The quantity is goodsDetailBean.choose, the
     * prices come from the selected SKU, the postage from the goods, and specTitle is the spec map
     * serialised as JSON.
     */
    private List<GoodsCartTypeBean> getObject(GoodsDetailBean.SunGoodsList sunGoodsList, Map<String, Object> spec) {
        GoodsCartTypeBean object = new GoodsCartTypeBean();
        object.goodsName = goodsObject.getString("name");
        object.shopName = goodsObject.getString("shopName");
        object.tenantId = goodsObject.getString("shopId");
        object.goodsId = sunGoodsList.sunGoodsId;
        object.mainGoodsId = goodsObject.getString("goodsId");
        object.count = goodsDetailBean.choose;
        object.price = sunGoodsList.marketPrice;
        object.excludeTaxPrice = sunGoodsList.excludeTaxPrice;
        object.postFee = goodsDetailBean.postFee;
        object.specTitle = JSON.toJSONString(spec);
        object.picJson = JSON.parseArray(goodsObject.getJSONArray("thumb").toString(), String.class);
        List<GoodsCartTypeBean> objectList = new ArrayList<>();
        objectList.add(object);
        return objectList;
    }

    private void askPrice(Map<String, Object> map) {
        // Hands over the bean, whose choose field holds the selected quantity, together with the
        // selection map.
        IntentUtils.startEnquiryActivity(activity, goodsDetailBean, map);
    }

    private void addCart(GoodsDetailBean.SunGoodsList sunGoodsList) {
        // The loading dialog is closed in onDataNext, whichever code the response carries.
        activity.dialogHandlerImp.showDialog();
        Map<String, Object> map = PhoneModelUtils.getMap();
        // mainGoodsId is the goods id this page was opened with, goodsId is the selected SKU, and
        // total is the quantity from choose.
        map.put("mainGoodsId",goodsId);
        map.put("price",sunGoodsList.marketPrice);
        map.put("goodsId", sunGoodsList.sunGoodsId);
        map.put("total",goodsDetailBean.choose);
        ShopHttpClientApi api = HttpManager.getInstance().getApi(ShopHttpClientApi.class);
        api.addShoppingCart(activity.userId, map)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(activity))
                .subscribe(new BaseDataSubscriber<String>(activity.httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String s) {
                        Log.i("cart","add_cart==" + s);
                        activity.dialogHandlerImp.dismissDialog();
                        JSONObject jsonObject = (JSONObject) JSON.parse(s);
                        // The code is compared as text here. A numeric 0 in the JSON still reads
                        // as "0", so it matches the integer check in queryGoodsDetail.
                        if (jsonObject.getString("code").equals("0")){
                            ToastUtils.show("添加成功，在购物车等您哦~");
                        }else{
                            ToastUtils.show(jsonObject.getString("message"));
                        }
                    }
                });
    }

}
