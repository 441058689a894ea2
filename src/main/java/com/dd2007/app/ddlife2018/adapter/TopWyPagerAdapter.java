/*
 * Serves a fixed list of fragments to a pager: page n is the list's n-th element and the page
 * count is the list's size.
 */
package com.dd2007.app.ddlife2018.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the home's property-module pager.
 */
public class TopWyPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public TopWyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held by reference, so later changes to it show through getItem and getCount.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
