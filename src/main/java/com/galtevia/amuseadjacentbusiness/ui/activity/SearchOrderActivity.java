/*
 * Order-search screen with three SearchOrderFragment pages in a tabbed ViewPager and one search
 * box that pushes its trimmed text to every page at once. initViews builds the pages and tabs and
 * wires the listeners. The keyboard search action and the search button run the same empty check
 * and the same loop over all fragments, while the cancel icon only clears the box. setResult
 * ignores its argument, and this class calls no presenter method.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.MFragmentStatePagerAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.fragment.SearchOrderFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.SearchOrderPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.SearchOrderView;
import com.galtevia.amuseadjacentbusiness.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseActivity<SearchOrderPresent> implements SearchOrderView, View.OnClickListener {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Pages in tab order. Index i here pairs with TITLES[i] in the pager adapter, so adds and
     * titles must stay in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] TITLES;

    @Override
    protected int getLayoutId() {
        return R.layout.search_order_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setResult(BaseResultBean bean) {
    }

    @Override
    protected SearchOrderPresent getPresenter() {
        return new SearchOrderPresent(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0); //状态栏
        StatusBarUtil.StatusBarLightMode(this);//亮色
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {


        initToolbar(toolBar, "搜索");

        TITLES = new String[]{"超市便利", "新鲜果蔬", "洗衣洗鞋"};

        // newInstance gets 2, 0 and 1 in this order, so tab 0 receives 2, tab 1 receives 0 and tab
        // 2 receives 1. What each value selects is decided inside SearchOrderFragment.
        fragments.add(SearchOrderFragment.newInstance(2));
        fragments.add(SearchOrderFragment.newInstance(0));
        fragments.add(SearchOrderFragment.newInstance(1));

        viewPager.setAdapter(new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // With only three pages, a limit of 3 keeps every page created once the pager is set up.
        // Without it only the current page and its neighbours would be kept, for example pages 0
        // and 1 when page 0 is showing.
        viewPager.setOffscreenPageLimit(3);//预加载
        // Tabs are built from the adapter's page titles, so their labels come from TITLES.
        tab.setupWithViewPager(viewPager);

        tvSearch.setOnClickListener(this);

        ivCancel.setOnClickListener(this);

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. It returns true even when the input is
                // empty, so the keyboard takes no further default step. Any other action returns
                // false and keeps its normal handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        toast("请输入订单号");
                    } else {
                        // Each list entry is cast to SearchOrderFragment, so any other Fragment
                        // type added to fragments would throw ClassCastException here and in
                        // onClick.
                        for (int i = 0; i < fragments.size(); i++) {
                            ((SearchOrderFragment) fragments.get(i)).setSearchContent(etContent.getText().toString().trim());
                        }
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    toast("请输入订单号");
                } else {
                    for (int i = 0; i < fragments.size(); i++) {
                        ((SearchOrderFragment) fragments.get(i)).setSearchContent(etContent.getText().toString().trim());
                    }
                }
                break;
            case R.id.iv_cancel:
                // Clears only the text. Fragments keep the last search text they were given until
                // the next search.
                etContent.setText("");
                break;
        }
    }
}
