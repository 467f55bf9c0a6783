/*
 * Abstract parent for fragments such as AliPayScanFragment; it adds nothing to the support
 * Fragment.
 */
package com.evrerel.communitybiz.fragment;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
