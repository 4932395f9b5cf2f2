/*
 * Builds the home tab's view from fragment_home and binds a HomeViewModel that is given this
 * fragment, caching the host activity as context.
 */
package com.zalsabex.mall.business.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.zalsabex.mall.R;
import com.zalsabex.mall.business.home.viewmodel.HomeViewModel;
import com.zalsabex.mall.databinding.FragmentHomeBinding;
import com.elnoro.baselib.base.BaseFragment;

public class HomeFragment extends BaseFragment {
    public FragmentHomeBinding binding;
    private Context mContext;

    public HomeFragment() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        binding.setHome(new HomeViewModel(this));
        mContext=getActivity();
        return binding.getRoot();

    }


    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Setup runs from onFirstUserVisible, so it waits for that base-class callback rather than
        // running at view creation.
        initview();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initview() {

    }








}
