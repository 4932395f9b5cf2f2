/*
 * Lets the user type a keyword and keeps a list of past keywords, newest first. initView loads the
 * saved list from MMKV and draws it as chips. search runs on Enter, on tv_search or on a chip: it
 * trims the text, rejects empty input, moves the keyword to the front, saves and redraws, then
 * opens the goods list. Clearing empties the same list and saves it; every change goes through
 * saveRecent, which also redraws, so the stored JSON and the chips match recentList.
 */
package com.zalsabex.mall.business.search;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.zalsabex.mall.R;
import com.zalsabex.mall.base.BaseMallActivity;
import com.zalsabex.mall.constant.AppConstant;
import com.zalsabex.mall.databinding.ActivitySearchBinding;
import com.zalsabex.mall.webview.utils.IntentUtils;
import com.hjq.toast.ToastUtils;
import com.elnoro.baselib.common.utils.KeyboardUtils;
import com.elnoro.baselib.common.utils.MMKVUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword entry. A search (Enter, tv_search or a recent keyword) opens the goods list for the
 * keyword and puts it first among the recent keywords, which are kept under
 * AppConstant.recentSearch as a JSON array.
 * activity_search: include (normal_layout_title), include_search (normal_search_layout), tv_search,
 * tv_clear_history and fl_history (CustomFloatLayout).
 */
public class SearchActivity extends BaseMallActivity {

    /**
     * How many recent keywords are kept.
     */
    private static final int RECENT_MAX = 10;

    public ActivitySearchBinding binding;
    /**
     * Set in initView before any listener can fire.
     */
    private List<String> recentList;

    @Override
    public void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.include.normalTitle.setText("搜索");
        binding.includeSearch.includeSearch.setVisibility(View.VISIBLE);
        binding.includeSearch.etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on an ENTER key-down and consumes it; other keys return false, so typing
            // works normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                search(binding.includeSearch.etSearch.getText().toString());
                return true;
            }
            return false;
        });
        binding.tvSearch.setOnClickListener(v -> search(binding.includeSearch.etSearch.getText().toString()));
        binding.tvClearHistory.setOnClickListener(v -> {
            recentList.clear();
            saveRecent();
        });

        // Missing or empty stored text starts an empty list; otherwise the stored JSON array is
        // parsed.
        String saved = MMKVUtils.getString(AppConstant.recentSearch);
        recentList = TextUtils.isEmpty(saved) ? new ArrayList<>() : JSON.parseArray(saved, String.class);
        showRecent();
    }

    private void search(String text) {
        // The text is trimmed, so " shoes " and "shoes" are the same entry.
        String keyword = text.trim();
        if (keyword.isEmpty()) {
            ToastUtils.show("请输入搜索内容");
            return;
        }
        KeyboardUtils.hideSoftInput(activity);
        // Moves the keyword to the front within the cap: searching b in [a, b, c] gives [b, a, c].
        // An eleventh distinct keyword drops the oldest one, which is the last entry.
        recentList.remove(keyword);
        recentList.add(0, keyword);
        while (recentList.size() > RECENT_MAX) {
            recentList.remove(recentList.size() - 1);
        }
        saveRecent();
        // Opens the goods list with an empty category id and the keyword.
        IntentUtils.startGoodsSearchResult(activity, "", keyword);
    }

    private void saveRecent() {
        MMKVUtils.save(AppConstant.recentSearch, JSON.toJSONString(recentList));
        showRecent();
    }

    /**
     * One chip per recent keyword; tapping a chip searches it again.
     */
    private void showRecent() {
        // The clear button is shown only while there is at least one keyword.
        binding.tvClearHistory.setVisibility(recentList.isEmpty() ? View.GONE : View.VISIBLE);
        // The old chips are removed first, so redrawing never duplicates them.
        binding.flHistory.removeAllViews();
        for (String keyword : recentList) {
            TextView chip = new TextView(activity);
            chip.setBackgroundResource(R.drawable.text_unselect_bg);
            chip.setPadding(UIUtil.dip2px(activity, 13), UIUtil.dip2px(activity, 4), UIUtil.dip2px(activity, 13), UIUtil.dip2px(activity, 4));
            chip.setTextSize(14);
            chip.setSingleLine(true);
            chip.setEllipsize(TextUtils.TruncateAt.END);
            chip.setText(keyword);
            // Tapping a chip runs the full search, which also moves that keyword to the front and
            // redraws the chips.
            chip.setOnClickListener(v -> search(keyword));
            binding.flHistory.addView(chip);
        }
    }
}
