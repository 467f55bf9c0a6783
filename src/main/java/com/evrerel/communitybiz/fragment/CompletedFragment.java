package com.evrerel.communitybiz.fragment;

/**
 * The completed orders, the second tab of the order list (titled 已退款), in the same plainest form
 * as ToOrderFragment: the program keeps no such list, so it shows that there are no orders.
 */
public class CompletedFragment extends ToOrderFragment {
}
