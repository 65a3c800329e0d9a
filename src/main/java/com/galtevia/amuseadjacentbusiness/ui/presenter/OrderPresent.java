/*
 * Builds the order screen's three tabs by appending order detail fragments to the caller's list.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.support.v4.app.Fragment;

import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.fragment.OrderDetailFragment;
import com.galtevia.amuseadjacentbusiness.ui.view.OrderView;

import java.util.List;

public class OrderPresent extends BasePresenter<OrderView> {

    public OrderPresent(OrderView view) {
        super(view);
    }

    public void initFragment(List<Fragment> list) {
        // Positions go in as 2, 0, 1, so list index 0 holds position 2 and index 2 holds position
        // 1. The list is appended to, not cleared.
        list.add(OrderDetailFragment.newInstance(2));
        list.add(OrderDetailFragment.newInstance(0));
        list.add(OrderDetailFragment.newInstance(1));
    }
}
