package com.zalsabex.mall.business.home.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elnoro.baselib.base.BaseFragment;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment each, in list order. Keeps the old setUserVisibleHint calls
 * (BEHAVIOR_SET_USER_VISIBLE_HINT), which BaseFragment's onFirstUserVisible relies on.
 */
public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final ArrayList<BaseFragment> fragList;

    public ViewPagerFragmentAdapter(FragmentManager fm, ArrayList<BaseFragment> fragList) {
        // Passing BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT here would stop the setUserVisibleHint
        // calls that BaseFragment relies on.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragList = fragList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // This returns the list's own instance. A position outside the list throws.
        return fragList.get(position);
    }

    @Override
    public int getCount() {
        return fragList.size();
    }
}
