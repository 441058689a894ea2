/*
 * Serves a fixed list of fragments as ViewPager pages, with the title at the same index as each
 * page.
 */
package com.dd2007.app.ddlife2018.MVP.planB.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment pages with titles.
 */
public class PagerHasTitleFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    /**
     * Both lists are kept by reference. titles needs an entry for every fragment, since
     * getPageTitle indexes it by the page position.
     */
    public PagerHasTitleFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
