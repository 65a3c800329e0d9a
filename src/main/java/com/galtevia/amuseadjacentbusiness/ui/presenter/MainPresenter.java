/*
 * Appends the main screen's three tabs in fixed order (home, orders, mine), so their indexes in
 * the list are 0, 1 and 2 when the list starts empty. Existing entries stay.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.support.v4.app.Fragment;

import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.fragment.HomeFragment;
import com.galtevia.amuseadjacentbusiness.ui.fragment.MineFragment;
import com.galtevia.amuseadjacentbusiness.ui.fragment.OrderFragment;
import com.galtevia.amuseadjacentbusiness.ui.view.MainView;

import java.util.List;

public class MainPresenter extends BasePresenter<MainView> {


    public MainPresenter(MainView view) {
        super(view);
    }


    public void initFragment(List<Fragment> items) {
        items.add(HomeFragment.newInstance());
        items.add(OrderFragment.newInstance());
        items.add(MineFragment.newInstance());
    }


}
