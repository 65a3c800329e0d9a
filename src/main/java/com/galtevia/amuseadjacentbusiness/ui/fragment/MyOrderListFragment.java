/*
 * newInstance stores the tab index as the "position" argument, and initViews passes those
 * arguments to presenter.getIntent before wiring the adapter and listeners. BaseFragment calls
 * initViews before lazyLoad, so the presenter already knows its tab when the first getList(true)
 * runs. The presenter answers through setListData, refreshorLoadMoreComplete, setLoadMoreEnable,
 * ToastMessage and complete. The first page is reloaded by complete, by refreshList, by
 * pull-to-refresh and by a 200 result from the order detail screen.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.activity.OrderDetailActivity;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.MyOrderAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseFragment;
import com.galtevia.amuseadjacentbusiness.ui.listener.OnItemClickListener;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MyOrderListPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MyOrderListView;

import java.util.ArrayList;

/**
 * One order type tab of MyOrderActivity, paged, with refund, deliver and dial actions.
 */
public class MyOrderListFragment extends BaseFragment<MyOrderListPresent> implements MyOrderListView {

    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    private MyOrderAdapter adapter;

    /**
     * Arguments are restored with the fragment after recreation, so the tab index survives where a
     * field would not.
     */
    public static Fragment newInstance(int position) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_order_list_layout;
    }

    @Override
    protected MyOrderListPresent getPresenter() {
        return new MyOrderListPresent(this);
    }

    @Override
    protected void lazyLoad() {
        // Runs once per view, when this tab first becomes the current page.
        presenter.getList(true);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run before any getList call, because the presenter reads the tab from these
        // arguments.
        presenter.getIntent(getArguments());
        adapter = new MyOrderAdapter(getActivity());
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(adapter);
        // Refresh reloads the first page (true). Load-more asks for the next page (false).
        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true);
            }

            @Override
            public void onLoadMore() {
                presenter.getList(false);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View itemView, int position, BaseResultBean.DataListBean item) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                // The detail screen receives only the order number and loads the rest itself.
                intent.putExtra("orderNum", item.getOrderNum());
                // Request code 200 matches the check in onActivityResult, so changes made on the
                // detail screen reload this tab.
                startActivityForResult(intent, 200);
            }
        });
        adapter.setChildViewClickListener(new MyOrderAdapter.OnChildViewClickListener() {
            @Override
            public void refundClick(String orderNum, String state) {
                // The presenter runs the refund and calls complete on success, which reloads the
                // first page.
                presenter.refund(orderNum, state);
            }

            @Override
            public void deliverClick(String orderNum, String orderState) {
                presenter.deliver(orderNum, orderState);
            }

            @Override
            public void phoneClick(String phone) {
                // ACTION_DIAL only opens the dialer with the number filled in.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /**
     * Reloads the first page; MyOrderActivity calls it when the search screen changed an order.
     */
    public void refreshList() {
        // presenter is only set in onActivityCreated, so this must not be called before then.
        presenter.getList(true);
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        adapter.refresh(list);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // isRefresh picks which spinner to stop; stopping the wrong one leaves the other running.
        if (isRefresh)
            recycler_view.refreshComplete();
        else
            recycler_view.loadMoreComplete();
    }

    /**
     * A refund or delivery succeeded: the first page is loaded again.
     */
    @Override
    public void complete() {
        presenter.getList(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 200; backing out of the detail screen gives RESULT_CANCELED (0), so
        // the list is not reloaded.
        if (requestCode == 200 && resultCode == 200) {
            presenter.getList(true);
        }
    }

    @Override
    public void setLoadMoreEnable(boolean isLoadMoreEnable) {
        // The presenter turns this off when there is no further page to load.
        recycler_view.setLoadingMoreEnabled(isLoadMoreEnable);
    }
}
