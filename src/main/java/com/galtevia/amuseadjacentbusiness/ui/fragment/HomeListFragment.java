/*
 * Shows one page of the home order list in a pull-to-refresh list and routes row actions to the
 * presenter. The page position from newInstance reaches the presenter in initViews. lazyLoad and
 * each pull request a reload, and setResult pushes the new rows into the adapter and the two badge
 * counts into the parent HomeFragment. Returning from an order detail screen with result 200
 * reloads the list.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.activity.OrderDetailActivity;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.HomeAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.HomeListPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.HomeListView;

import java.util.ArrayList;

public class HomeListFragment extends BaseFragment<HomeListPresent> implements HomeListView {
    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    private HomeAdapter adapter;

    /**
     * The position is kept in the arguments under "position", so it survives the fragment being
     * recreated; initViews hands the whole Bundle to the presenter.
     */
    public static Fragment newInstance(int position) {
        Fragment fragment = new HomeListFragment();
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
    protected HomeListPresent getPresenter() {
        return new HomeListPresent(this);
    }

    @Override
    protected void lazyLoad() {
        presenter.getList();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter.getIntent(getArguments());
        adapter = new HomeAdapter(getActivity());
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        recycler_view.setAdapter(adapter);
        // Only pull-to-refresh is on, so the empty onLoadMore is not reached.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setPullRefreshEnabled(true);
        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter.setChildViewClickListener(new HomeAdapter.OnChildViewClickListener() {
            @Override
            public void refundClick(String orderNum, String type) {
                presenter.refund(orderNum, type);
            }

            @Override
            public void deliverClick(String orderNum, String orderState) {
                presenter.deliver(orderNum, orderState);
            }

            @Override
            public void phoneClick(String num) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call, so no
                // call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                startActivity(intent);
            }

            @Override
            public void goDetail(String orderNum) {
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderNum", orderNum);
                // Request code 200 is checked again in onActivityResult.
                startActivityForResult(intent, 200);
            }
        });
    }


    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void setResult(String clothTotalNum, String fruitTotalNum, ArrayList<BaseResultBean.DataListBean> data) {
        HomeFragment fragment = (HomeFragment) getParentFragment();
        fragment.setRedNumber(fruitTotalNum, clothTotalNum);
        adapter.refresh(data);
    }

    @Override
    public void refreshorLoadMoreComplete() {
        recycler_view.refreshComplete();
    }

    /**
     * Triggers the list's own refresh, which shows the indicator and goes through onRefresh to
     * presenter.getList.
     */
    @Override
    public void complete() {
        recycler_view.refresh();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 200 to reload; a detail screen closed
        // any other way leaves the list as it is.
        if (requestCode == 200 && resultCode == 200) {
            presenter.getList();
        }
    }
}
