package com.evrerel.communitybiz.fragment;

import android.support.v4.app.Fragment;

/**
 * A fragment that loads its data only once it is shown: pagers set the visible hint, and
 * lazyLoad() runs each time the fragment becomes visible.
 */
public abstract class CustomerBaseFragment extends Fragment {

    protected boolean isVisible = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();
}
