/*
 * Shows the shop's details in three tabs, each a MyShopFragment for one shop type. initViews sets
 * the toolbar title from the intent, then builds the fragment list and the title array in matching
 * order. It hands both to an MFragmentStatePagerAdapter, and the tab bar then follows that
 * adapter. The list order decides which type sits under which title: the first tab shows type 2,
 * then type 0, then type 1.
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
import com.galtevia.amuseadjacentbusiness.ui.fragment.MyShopFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MyShopPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MyShopView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop details, one MyShopFragment tab per shop type. The "name" extra is shown as the title.
 */
public class MyShopActivity extends BaseActivity<MyShopPresent> implements MyShopView {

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
        return R.layout.my_shop_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected MyShopPresent getPresenter() {
        return new MyShopPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        // When the intent has no "name" extra, getStringExtra returns null and that null is what
        // initToolbar receives.
        initToolbar(toolBar, getIntent().getStringExtra("name"));

        // Titles and shop types are paired by index, as on the other three-tab screens.
        TITLES = new String[]{"超市便利", "新鲜果蔬", "洗衣洗鞋"};

        // Type codes in tab order. Reordering these without TITLES would put a fragment under the
        // wrong title.
        fragments.add(MyShopFragment.newInstance(2));
        fragments.add(MyShopFragment.newInstance(0));
        fragments.add(MyShopFragment.newInstance(1));

        viewPager.setAdapter(new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // A limit of 3 keeps up to three pages alive on each side of the shown one, so with three
        // tabs none is destroyed when switching.
        viewPager.setOffscreenPageLimit(3);//预加载
        // Comes after setAdapter, because the tab bar takes its tabs and titles from the pager's
        // adapter.
        tab.setupWithViewPager(viewPager);
    }
}
