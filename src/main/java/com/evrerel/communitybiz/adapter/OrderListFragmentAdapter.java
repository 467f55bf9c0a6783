package com.evrerel.communitybiz.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tabbed screen with their tab titles, in the same order.
 */
public class OrderListFragmentAdapter extends PagerAdapter {

    public OrderListFragmentAdapter(FragmentManager fm, CharSequence[] titles, List<Fragment> fragments) {
        super(fm, fragments, asStrings(titles));
    }

    private static List<String> asStrings(CharSequence[] titles) {
        List<String> list = new ArrayList<>();
        for (CharSequence title : titles) {
            list.add(title.toString());
        }
        return list;
    }
}
