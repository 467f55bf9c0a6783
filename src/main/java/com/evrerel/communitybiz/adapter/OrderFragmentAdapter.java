package com.evrerel.communitybiz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tabbed screen that draws its own tabs: no titles.
 */
public class OrderFragmentAdapter extends PagerAdapter {

    public OrderFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments, new ArrayList<String>());
    }
}
