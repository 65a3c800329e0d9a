/*
 * Shows the shop's messages in a paged list with no filter. initViews attaches a MyMessageAdapter
 * to the XRecyclerView, wires pull-to-refresh and load-more to presenter.getList, and starts the
 * first load. The presenter answers through setListData with the rows, through
 * refreshorLoadMoreComplete to stop the matching indicator, and through setLoadMoreEnable to allow
 * or block further pages.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.MyMessageAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MyMessagePresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MyMessageView;

import java.util.ArrayList;

/**
 * Paged list of the shop's messages with pull-to-refresh and load-more.
 */
public class MyMessageActivity extends BaseActivity<MyMessagePresent> implements MyMessageView {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Set in initViews, and setListData assumes that has already happened.
     */
    private MyMessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.my_message_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected MyMessagePresent getPresenter() {
        return new MyMessagePresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "我的消息");

        adapter = new MyMessageAdapter(this);
        // A vertical, non-reversed layout, so the first row of the list is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Refresh reloads the first page (true). Load-more asks for the next page (false).
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }

            @Override
            public void onLoadMore() {
                presenter.getList(false);
            }
        });

        // The first load is a refresh, which sets the presenter's page to 1.
        presenter.getList(true);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        // Hands the rows the presenter sends to the adapter as they are.
        adapter.refresh(list);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // Stops only the indicator of the gesture the presenter reports as finished.
        if (isRefresh)
            recyclerView.refreshComplete();
        else
            recyclerView.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnable(boolean isLoadMoreEnable) {
        // While this is off, reaching the end of the list starts no load-more request.
        recyclerView.setLoadingMoreEnabled(isLoadMoreEnable);
    }
}
