/*
 * Shows the shop's restock records in a paged list. initViews wires the list's pull-to-refresh and
 * load-more to presenter.getList and starts the first load. The presenter fills the list through
 * setListData and controls the indicators and paging through the other two callbacks. A tap on a
 * row goes back through the presenter with that row's id, number and time so it can open the
 * detail screen.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.StockRecordAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.listener.OnItemClickListener;
import com.galtevia.amuseadjacentbusiness.ui.presenter.StockRecordPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.StockRecordView;

import java.util.ArrayList;

/**
 * Restock records, paged. A tapped record opens its detail.
 */
public class StockRecordActivity extends BaseActivity<StockRecordPresent> implements StockRecordView {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    /**
     * Set in initViews. setListData and the item listener both rely on it being there.
     */
    StockRecordAdapter adapter;

    @Override
    protected int getLayoutId() {
        // Borrows the message screen's layout, which supplies the tool_bar and recycler_view ids
        // this screen binds.
        return R.layout.my_message_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected StockRecordPresent getPresenter() {
        return new StockRecordPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "进货记录");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new StockRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // true asks for the first page again. Load-more below passes false for the next
                // page.
                presenter.getList(true);
            }

            @Override
            public void onLoadMore() {
                presenter.getList(false);
            }
        });
        // The listener receives the tapped row's own bean, so no position arithmetic against the
        // list's header is needed here.
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View view, int position, BaseResultBean.DataListBean item) {
                // Only these three fields of the record are passed on, so the detail screen gets
                // nothing else from this row.
                presenter.goDetail(item.getSupplementId(), item.getSupplementNum(), item.getSupplementTime());
            }
        });

        // The presenter's page starts at 1 only after a refresh, so the first load is one.
        presenter.getList(true);
    }

    /**
     * StockRecordView gives ListView no type argument, so the list arrives raw.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setListData(ArrayList list) {
        // The raw list goes to the adapter unchecked. Its elements are used as DataListBean by the
        // item listener, so the presenter must send that type.
        adapter.refresh(list);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // Stops only the indicator for the gesture that finished. Without this call the list would
        // keep showing it.
        if (isRefresh)
            recyclerView.refreshComplete();
        else
            recyclerView.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnable(boolean isLoadMoreEnable) {
        // While the presenter keeps this off, reaching the end of the list makes no further
        // request.
        recyclerView.setLoadingMoreEnabled(isLoadMoreEnable);
    }
}
