package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.adapter.MFragmentStatePagerAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MainPresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MainView;
import com.galtevia.amuseadjacentbusiness.ui.widget.ViewPagerSlide;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen with the home, goods and mine tabs in a pager that cannot be swiped. The top bars of
 * all three tabs live in this layout, because the fragments look their badge views up in the
 * activity; only the bar of the current tab is shown.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements MainView, View.OnClickListener {

    @BindView(R.id.ll_home_bar)
    LinearLayout llHomeBar;
    @BindView(R.id.ll_goods_bar)
    LinearLayout llGoodsBar;
    @BindView(R.id.rl_mine_bar)
    RelativeLayout rlMineBar;
    @BindView(R.id.vp_main)
    ViewPagerSlide viewPager;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    private List<Fragment> fragments = new ArrayList<>();
    private String[] TITLES = {"首页", "商品", "我的"};

    @Override
    protected int getLayoutId() {
        return R.layout.main_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Fills home, goods and mine, in the order of the bottom tabs.
        presenter.initFragment(fragments);
        viewPager.setSlide(false);
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // Keeps all three tabs alive, so each fragment finds its top bar once and keeps it.
        viewPager.setOffscreenPageLimit(fragments.size());
        tvHome.setOnClickListener(this);
        tvGoods.setOnClickListener(this);
        tvMine.setOnClickListener(this);
        selectTab(0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                //首页
                selectTab(0);
                break;
            case R.id.tv_goods:
                //商品
                selectTab(1);
                break;
            case R.id.tv_mine:
                //我的
                selectTab(2);
                break;
        }
    }

    /**
     * Shows page index with its own top bar and marks its bottom tab in the accent colour.
     */
    private void selectTab(int index) {
        viewPager.setCurrentItem(index, false);
        llHomeBar.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        llGoodsBar.setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        rlMineBar.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        int selected = ContextCompat.getColor(this, R.color.main);
        int normal = ContextCompat.getColor(this, R.color.text_99);
        tvHome.setTextColor(index == 0 ? selected : normal);
        tvGoods.setTextColor(index == 1 ? selected : normal);
        tvMine.setTextColor(index == 2 ? selected : normal);
    }
}
