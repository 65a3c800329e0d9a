/*
 * Shows the shop's reviews in three tabs, each a MyShopEvaluateFragment for one shop type, under a
 * fixed toolbar title. initViews builds the fragment list and the title array in matching order,
 * gives both to an MFragmentStatePagerAdapter on the pager and links the tab bar to it. The first
 * tab holds type 2, then type 0, then type 1.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.adapter.MFragmentStatePagerAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.fragment.MyShopEvaluateFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MyShopEvaluatePresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MyShopEvaluateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop reviews, one MyShopEvaluateFragment tab per shop type.
 */
public class MyShopEvaluateActivity extends BaseActivity<MyShopEvaluatePresent> implements MyShopEvaluateView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] TITLES;

    @Override
    protected int getLayoutId() {
        // Reuses the shop screen's layout, so this screen depends on it keeping the tool_bar, tab
        // and viewPager ids that the binding looks up.
        return R.layout.my_shop_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected MyShopEvaluatePresent getPresenter() {
        return new MyShopEvaluatePresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "店铺评价");

        // Titles and shop types are paired by index, as on the other three-tab screens.
        TITLES = new String[]{"超市便利", "新鲜果蔬", "洗衣洗鞋"};

        // The order must stay in step with TITLES, since the pager pairs fragment and title by
        // position.
        fragments.add(MyShopEvaluateFragment.newInstance(2));
        fragments.add(MyShopEvaluateFragment.newInstance(0));
        fragments.add(MyShopEvaluateFragment.newInstance(1));

        viewPager.setAdapter(new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // With three tabs and a limit of 3, every tab's fragment stays alive while the user
        // switches between them.
        viewPager.setOffscreenPageLimit(3);//预加载
        // Comes after setAdapter, because the tab bar reads its tabs and titles from the pager's
        // adapter.
        tab.setupWithViewPager(viewPager);
    }
}
