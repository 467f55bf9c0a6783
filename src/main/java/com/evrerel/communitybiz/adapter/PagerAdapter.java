/*
 * Backs a ViewPager with a fixed list of fragments, one page per position, and a parallel list of
 * titles that may be shorter.
 */
package com.evrerel.communitybiz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The fragments of a tabbed screen, one page each, with their titles where the screen gives any.
 */
public class PagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public PagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // Titles may be fewer than pages: with two titles and three fragments, page 2 gets null.
        // The titles list itself must not be null.
        return position < titles.size() ? titles.get(position) : null;
    }
}
