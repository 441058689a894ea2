/*
 * Passes the pager's fragments and their titles straight to PagerHasTitleFragmentAdapter, adding
 * no behavior of its own.
 */
package com.dd2007.app.ddlife2018.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dd2007.app.ddlife2018.MVP.planB.adapter.PagerHasTitleFragmentAdapter;

import java.util.List;

/**
 * The home's shop-group pages, titled by group name.
 */
public class ShopsPagerAdapter extends PagerHasTitleFragmentAdapter {
    public ShopsPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
