package com.evrerel.communitybiz.fragment;

/**
 * The "已取消" tab of the order list, in the same plainest form as ToOrderFragment: the program
 * keeps no such list, so it shows that there are no orders.
 */
public class CancelFragment extends ToOrderFragment {
}
