/*
 * Stock-in bill detail screen. It shows two header values from the launching Intent and a list the
 * presenter fills. The Intent is also passed to presenter.getIntent, while the header text views
 * read the "supplementNum" and "supplementTime" extras directly. List data arrives later through
 * setResult, which hands the bean's data list to the adapter.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.StockBillDetailAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.StockBillDetailPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.StockBillDetailView;
import com.galtevia.amuseadjacentbusiness.util.StatusBarUtil;

public class StockBillDetailActivity extends BaseActivity<StockBillDetailPresent> implements StockBillDetailView, View.OnClickListener {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    StockBillDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.stock_bill_detail_list_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected StockBillDetailPresent getPresenter() {
        return new StockBillDetailPresent(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0); //状态栏
        StatusBarUtil.StatusBarLightMode(this);//亮色
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "进货单详情");

        presenter.getIntent(this.getIntent());

        // getStringExtra returns null for a missing extra, and setText(null) shows empty text
        // instead of failing.
        tvGoodsNum.setText(getIntent().getStringExtra("supplementNum"));
        tvTime.setText(getIntent().getStringExtra("supplementTime"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Refresh and load-more are disabled, so the list changes only when setResult is called.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        adapter = new StockBillDetailAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void setResult(BaseResultBean bean) {
        // The data list is passed to refresh unchanged; how an empty list is shown is up to
        // StockBillDetailAdapter.
        adapter.refresh(bean.getDataList());
    }
}
