/*
 * Searches goods across three tabbed categories. initViews builds three SearchGoodsFragment pages,
 * puts them in a pager linked to the tab bar, and wires up the keyboard search action, the search
 * button and the clear icon. A search trims the typed text and pushes it to every page through
 * setSearchContent, so all tabs are searched at once; empty text only shows a prompt.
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
import com.galtevia.amuseadjacentbusiness.ui.fragment.SearchGoodsFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.SearchGoodsPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.SearchGoodsView;
import com.galtevia.amuseadjacentbusiness.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity<SearchGoodsPresent> implements SearchGoodsView, View.OnClickListener {

    /**
     * Tab titles, matched to fragments by index.
     */
    private String[] TITLES;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tab)
    XTabLayout tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pages in tab order; the activity keeps these instances so it can call setSearchContent on
     * them directly.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected SearchGoodsPresent getPresenter() {
        return new SearchGoodsPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "搜索");
        TITLES = new String[]{"超市便利", "新鲜果蔬", "洗衣洗鞋"};
        // The fragment arguments are not in tab order: the first tab gets 2, the second 0 and the
        // third 1.
        fragments.add(SearchGoodsFragment.newInstance(2));
        fragments.add(SearchGoodsFragment.newInstance(0));
        fragments.add(SearchGoodsFragment.newInstance(1));
        viewPager.setAdapter(new MFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, TITLES));
        // With three pages, a limit of 3 keeps every page in range, so switching tabs does not
        // tear any page down.
        viewPager.setOffscreenPageLimit(3);
        tab.setupWithViewPager(viewPager);
        tvSearch.setOnClickListener(this);
        ivCancel.setOnClickListener(this);
        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        toast("请输入商品名称");
                    } else {
                        for (int i = 0; i < fragments.size(); i++) {
                            ((SearchGoodsFragment) fragments.get(i)).setSearchContent(etContent.getText().toString().trim());
                        }
                    }
                    // The search action is consumed even when the text is empty, so the keyboard's
                    // default handling does not run; other actions return false.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_goods_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                // Clearing the field does not reset the pages; they keep the last search until a
                // new one is made.
                etContent.setText("");
                break;
            case R.id.tv_search:
                // Same empty check and fan-out to every page as the keyboard search action.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    toast("请输入商品名称");
                } else {
                    for (int i = 0; i < fragments.size(); i++) {
                        ((SearchGoodsFragment) fragments.get(i)).setSearchContent(etContent.getText().toString().trim());
                    }
                }
                break;
        }
    }

    /**
     * The bean is ignored, so nothing from the presenter's results is shown by this activity.
     */
    @Override
    public void setResult(BaseResultBean bean) {

    }


    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtil.StatusBarLightMode(this);
    }
}
