package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.adapter.MFragmentStatePagerAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.fragment.MyOrderListFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MyOrderPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MyOrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * All orders of the shop, one MyOrderListFragment tab per order type, with a search entry.
 */
public class MyOrderActivity extends BaseActivity<MyOrderPresent> implements MyOrderView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] TITLES;

    @Override
    protected int getLayoutId() {
        return R.layout.my_order_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected MyOrderPresent getPresenter() {
        return new MyOrderPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "我的订单");

        // Same pairing as the search screen: the first title goes with order type 2.
        TITLES = new String[]{"超市便利", "新鲜果蔬", "洗衣洗鞋"};

        fragments.add(MyOrderListFragment.newInstance(2));
        fragments.add(MyOrderListFragment.newInstance(0));
        fragments.add(MyOrderListFragment.newInstance(1));

        viewPager.setAdapter(new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // Every tab stays alive, so a result from the search can reach each of them.
        viewPager.setOffscreenPageLimit(3);//预加载
        tab.setupWithViewPager(viewPager);

        ivSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                presenter.goSearch();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen sets 300 when an order was changed there, so every tab reloads.
        if (requestCode == 300 && resultCode == 300) {
            for (int i = 0; i < fragments.size(); i++) {
                ((MyOrderListFragment) fragments.get(i)).refreshList();
            }
        }
    }
}
