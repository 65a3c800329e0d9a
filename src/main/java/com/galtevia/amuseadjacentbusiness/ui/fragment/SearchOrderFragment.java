/*
 * Lists orders matching a search string with paging, and lets the user open an order, refund,
 * deliver or dial a phone number taken from it. The query is kept in content, and every reload
 * goes through presenter.getList, true for a fresh first page and false for the next page. The
 * presenter answers with setListData, refreshorLoadMoreComplete and setLoadMoreEnable. After an
 * order changes, either through complete or when OrderDetailActivity returns 200, the list reloads
 * and the host activity's result is set to 300 for its caller.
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
import com.galtevia.amuseadjacentbusiness.ui.presenter.SearchOrderFragmentPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.SearchOrderFragmentView;

import java.util.ArrayList;

public class SearchOrderFragment extends BaseFragment<SearchOrderFragmentPresent> implements SearchOrderFragmentView{

    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    private MyOrderAdapter adapter;
    int position;
    /**
     * Null until setSearchContent or lazyLoad assigns it.
     */
    String content;

    @Override
    protected int getLayoutId() {
        return R.layout.home_order_list_layout;
    }

    @Override
    protected SearchOrderFragmentPresent getPresenter() {
        return new SearchOrderFragmentPresent(this);
    }

    /**
     * The first show fetches the first page of the query already set, or unfiltered before any.
     */
    @Override
    protected void lazyLoad() {
        if (content == null) content = "";
        presenter.getList(true,content);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        position = getArguments().getInt("position");
        presenter.getIntent(getArguments());
        adapter = new MyOrderAdapter(getActivity());
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        recycler_view.setAdapter(adapter);
        // Refresh asks for the first page and load-more for the next, both with the current query;
        // the presenter can switch load-more off through setLoadMoreEnable.
        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true,content);
            }

            @Override
            public void onLoadMore() {
                presenter.getList(false,content);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View itemView, int position, BaseResultBean.DataListBean item) {
                Intent intent = new Intent(getActivity(),OrderDetailActivity.class);
                intent.putExtra("orderNum",item.getOrderNum());
                // Request code 200 ties this launch to onActivityResult, which reloads only when
                // the detail screen answers 200.
                startActivityForResult(intent,200);
            }
        });
        adapter.setChildViewClickListener(new MyOrderAdapter.OnChildViewClickListener() {
            @Override
            public void refundClick(String orderNum, String type) {
                // Refund and deliver only forward the order fields to the presenter; no
                // confirmation is asked here.
                presenter.refund(orderNum,type);
            }

            @Override
            public void deliverClick(String orderNum, String orderState) {
                presenter.deliver(orderNum,orderState);
            }

            @Override
            public void phoneClick(String phone) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    public static Fragment newInstance(int i) {
        SearchOrderFragment fragment = new SearchOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",i);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replacing the query restarts from the first page, so later load-more calls page through the
     * new query's results, not the old one's.
     */
    public void setSearchContent(String content) {
        this.content = content;
        presenter.getList(true,content);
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
        // Stops whichever indicator matches the request, e.g. getList(false, ...) from onLoadMore
        // ends with isRefresh false and loadMoreComplete.
        if (isRefresh)
            recycler_view.refreshComplete();
        else
            recycler_view.loadMoreComplete();
    }

    @Override
    public void complete() {
        // Same handling as a 200 return from the detail screen: reload page one with the current
        // query, then set the host activity's result to 300.
        presenter.getList(true,content);
        getActivity().setResult(300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == 200){
            presenter.getList(true,content);
            getActivity().setResult(300);
        }
    }

    @Override
    public void setLoadMoreEnable(boolean isLoadMoreEnable) {
        // Paging is switched on or off only from the presenter's side.
        recycler_view.setLoadingMoreEnabled(isLoadMoreEnable);
    }
}
