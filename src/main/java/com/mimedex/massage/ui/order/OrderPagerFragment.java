/*
 * Shows the orders screen as a ViewPager with one page per status filter. onCreateView inflates
 * the layout, binds the views and installs an adapter. For each position the adapter builds an
 * OrderListFragment from that ORDER_STATUS entry and takes the title from the same position in
 * R.array.order_tabs. onDestroyView releases the bindings.
 */
package com.mimedex.massage.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mimedex.massage.R;
import com.mimedex.massage.base.BaseFragment;

/**
 * The orders tab: one OrderListFragment page per order status.
 */
public class OrderPagerFragment extends BaseFragment {

    /**
     * The ORDER_STATUS codes each page lists (null = all orders); titles in R.array.order_tabs.
     */
    private static final String[] ORDER_STATUS = {null, "0", "1,2", "3", "-1"};

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    Unbinder unbinder;

    public static OrderPagerFragment newInstance() {
        return new OrderPagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_order_pager, container, false);
        unbinder = ButterKnife.bind(this, mContentView);
        final String[] titles = getResources().getStringArray(R.array.order_tabs);
        // Uses the child fragment manager because the pages live inside this fragment; the adapter
        // builds a page through getItem only when that manager does not already hold it.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 passes null, which lists every order; position 2 passes the two codes
                // "1,2" together as one string.
                return OrderListFragment.newInstance(ORDER_STATUS[position]);
            }

            @Override
            public int getCount() {
                return ORDER_STATUS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // titles must have at least as many entries as ORDER_STATUS, or this lookup runs
                // past the end of the array.
                return titles[position];
            }
        });
        return mContentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound viewPager field so it does not outlive the destroyed view.
        unbinder.unbind();
    }
}
