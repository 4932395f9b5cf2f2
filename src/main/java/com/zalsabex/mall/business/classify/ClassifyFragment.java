/*
 * Shows a two-pane category browser: a left list of categories, and a right list of the selected
 * category's subcategories, each row with its own grid of third-level entries. Setup waits until
 * the base class reports the fragment first visible. Both lists are then configured before
 * querySubCate("") requests the category tree, because its response callback writes into both
 * adapters. The response is parsed into cateLeftDataList and rightSubList, and the first entry is
 * preselected. Later taps on the left list rebuild the right list from the cached rightSubList
 * without another request.
 */
package com.zalsabex.mall.business.classify;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallFragment;
import com.zalsabex.mall.business.classify.adapter.ClassifyRightTextListAdapter;
import com.zalsabex.mall.business.classify.adapter.OnlyTextListAdapter;
import com.zalsabex.mall.business.classify.bean.CateBean;
import com.zalsabex.mall.business.home.HomeHttpClientApi;
import com.zalsabex.mall.databinding.FragmentClassifyBinding;
import com.zalsabex.mall.widget.view.ListEmptyView;
import com.elnoro.baselib.common.utils.RxUtil;
import com.elnoro.baselib.net.BaseDataSubscriber;
import com.elnoro.baselib.net.HttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifyFragment extends BaseMallFragment {

    private FragmentClassifyBinding binding;
    private Context mContext;
    /**
     * Index of the highlighted left row. It starts at 0, matching the entry preselected after
     * loading, so tapping the first row before any other tap is ignored.
     */
    private int currentPosition;
    private OnlyTextListAdapter leftAdapter;
    private List<CateBean> cateLeftDataList;
    /**
     * Full category tree from the last querySubCate response. setRightAdapterList searches it by
     * categoryId, so it must be loaded before any left selection is applied.
     */
    private List<CateBean> rightSubList;
    private ClassifyRightTextListAdapter rightAdapter;

    @Override
    protected View initRootView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classify, container, false);
        // The shared title bar is reused with its back button hidden and a fixed title.
        binding.include.normalTitleBack.setVisibility(View.GONE);
        binding.include.normalTitle.setText("分类");
        mContext = getActivity();
        return binding.getRoot();
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The lists and the first request are set up here rather than in initRootView, so no
        // request runs until the fragment is first reported visible.
        initview();
    }

    private void initview() {
        initLeftClassifyRecyclerview();
        initRightClassifyRecyclerview();
        // An empty parentId requests the tree from the top. The adapters must already exist,
        // because the response callback fills them.
        querySubCate("");

    }

    /**
     * 初始化分类列表
     */
    private void initLeftClassifyRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvLeft.setLayoutManager(layoutManager);
        leftAdapter = new OnlyTextListAdapter(R.layout.item_text_left);
        binding.rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the row that is already selected does nothing, and the right list is not
            // rebuilt.
            if (currentPosition == position) {
                return;
            }
            currentPosition = position;
            // All highlight flags are cleared before the tapped row is marked.
            // notifyDataSetChanged then rebinds every row, so the old highlight is repainted as
            // well.
            for (CateBean cateBean : cateLeftDataList) {
                cateBean.click = false;
            }
            leftAdapter.getData().get(position).click = true;
            leftAdapter.notifyDataSetChanged();
            // The right list is rebuilt from the cached tree, and no new request is sent.
            setRightAdapterList(cateLeftDataList.get(position).categoryId);
        });
    }

    private void initRightClassifyRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rvRight.setLayoutManager(layoutManager);
        rightAdapter = new ClassifyRightTextListAdapter(R.layout.item_classify_right_list);
        // When the selected category has no children, the right list shows this empty view.
        rightAdapter.setEmptyView(ListEmptyView.EmptyView(mContext, ""));
        binding.rvRight.setAdapter(rightAdapter);
    }

    /**
     * 商城首页分类
     */
    public void queryCate() {
        // Requests a separate category list. On success it preselects the first entry, asks
        // querySubCate for that entry's tree and shows the list on the left. The later
        // querySubCate response replaces cateLeftDataList and the left adapter's list again.
        HttpManager.getInstance().getApi(HomeHttpClientApi.class)
                .topQualityCategoryList()
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String stringResultBean) {
                        Log.i("register", "search==cate" + stringResultBean);
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(stringResultBean);
                        // Only responses whose code is 0 are applied. Any other code leaves both
                        // lists as they were.
                        if (jsonObject.getInteger("code") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            cateLeftDataList = JSON.parseArray(jsonArray.toString(), CateBean.class);
                            // With no categories both lists stay empty.
                            if (cateLeftDataList.isEmpty()) return;
                            cateLeftDataList.get(0).click = true;
                            querySubCate(cateLeftDataList.get(0).categoryId);
                            leftAdapter.setList(cateLeftDataList);
                        }
                    }
                });
    }

    /**
     * 获取商城分类的树形数据
     */
    public void querySubCate(String categoryId) {
        Map<String, Object> params = new HashMap<>();

        HomeHttpClientApi api = HttpManager.getInstance().getApi(HomeHttpClientApi.class);
        // parentId is empty on the first call from initview. treeFormat asks for nested data,
        // which CateBean's child lists hold.
        params.put("channl", "PC");
        params.put("parentId", categoryId);
        params.put("treeFormat", true);
        api.subCategoryList(params)
                .compose(RxUtil.bindLifecycleAndApplySchedulers(this))
                .subscribe(new BaseDataSubscriber(httpErrorHandlerImp) {
                    @Override
                    public void onDataNext(String stringResultBean) {
                        Log.i("cate", "search==subcate" + stringResultBean);
                        JSONObject jsonObject = (JSONObject) JSONObject.parse(stringResultBean);
                        if (jsonObject.getInteger("code") == 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // The same array is parsed twice, so the left and right lists hold
                            // separate objects. Setting click on a left entry never changes the
                            // tree used for the right list.
                            rightSubList = JSON.parseArray(jsonArray.toString(), CateBean.class);
                            cateLeftDataList = JSON.parseArray(jsonArray.toString(), CateBean.class);
                            // The first entry is preselected. With no categories both lists stay
                            // empty, and the right one shows its empty view.
                            if (cateLeftDataList.isEmpty()) return;
                            cateLeftDataList.get(0).click = true;
                            leftAdapter.setList(cateLeftDataList);
                            // Passing the first entry's id fills the right list to match the
                            // preselected left row.
                            setRightAdapterList(cateLeftDataList.get(0).categoryId);

                        }
                    }
                });
    }

    /**
     * 处理右侧的刷新适配器
     *
     * @param categoryId 左侧选中的分类 id
     */
    private void setRightAdapterList(String categoryId) {
        List<CateBean.SubCateBean> rightData = new ArrayList<>();
        // Every top entry whose categoryId matches adds its children, so duplicate ids would have
        // their children joined. For example, selecting "B" in a tree [A, B] yields just B's child
        // list, while an unknown id yields an empty list and the empty view.
        for (int i = 0; i < rightSubList.size(); i++) {
            if (categoryId.equals(rightSubList.get(i).categoryId)) {
                rightData.addAll(rightSubList.get(i).child);
            }
        }
        rightAdapter.setList(rightData);
    }
}
