/*
 * Appends the two home list pages, built with 0 and 1, to the caller's list. The list is not
 * cleared, and page order follows insertion.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.support.v4.app.Fragment;

import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.fragment.HomeListFragment;
import com.galtevia.amuseadjacentbusiness.ui.view.HomeView;

import java.util.List;

public class HomePresent extends BasePresenter<HomeView> {

    public HomePresent(HomeView view) {
        super(view);
    }

    public void initFragment(List<Fragment> items) {
        items.add(HomeListFragment.newInstance(0));
        items.add(HomeListFragment.newInstance(1));
    }
}
