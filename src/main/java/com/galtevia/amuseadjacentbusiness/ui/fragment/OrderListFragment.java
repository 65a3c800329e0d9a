/*
 * Shows one tab of items, picked by the typePositon argument that is handed to the adapter, in a
 * pull-to-refresh list, and lets the user request extra stock for an item. Tapping an item's text
 * opens a quantity dialog whose submit sends the quantity and goods id to the presenter's
 * addStockBill. The fragment never loads rows itself. Refreshes are forwarded to the parent
 * OrderDetailFragment, rows arrive through setDatalist, and stopRefresh ends the spinner. So it
 * must be built through newInstance and nested inside an OrderDetailFragment.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.OrderFragmentAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.OrderListFragmentPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.OrderListFragmentView;
import com.galtevia.amuseadjacentbusiness.ui.widget.StockDialog;

import java.util.ArrayList;

public class OrderListFragment extends BaseFragment<OrderListFragmentPresent> implements OrderListFragmentView{

    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;

    private OrderFragmentAdapter adapter;
    /**
     * Index read from the arguments bundle in initViews and passed to the adapter; it stays 0
     * until then.
     */
    int typePositon;

    @Override
    protected int getLayoutId() {
        return R.layout.order_list_fragment_layout;
    }

    @Override
    protected OrderListFragmentPresent getPresenter() {
        return new OrderListFragmentPresent(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getArguments() is null unless the fragment was made by newInstance, so this line needs
        // that factory.
        typePositon = getArguments().getInt("typePositon");

        adapter = new OrderFragmentAdapter(getActivity(),typePositon);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        recycler_view.setAdapter(adapter);
        // Paging is off and only pull-to-refresh is offered; its spinner is stopped from outside
        // through stopRefresh.
        recycler_view.setLoadingMoreEnabled(false);
        recycler_view.setPullRefreshEnabled(true);
        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnTextClickListener(new OrderFragmentAdapter.OnTextClickListener() {
            @Override
            public void OnTextClick(String goodsId,BaseResultBean.DataListBean bean) {
                showDialog(goodsId);
            }
        });
    }

    /**
     * tv_submit is the only id registered with the dialog, so it is the only case the switch below
     * handles.
     */
    private void showDialog(final String goodsId) {
        final StockDialog dialog = new StockDialog(getActivity(), R.layout.stock_goods_layout, new int[]{R.id.tv_submit}, true);
        dialog.show();
        dialog.setOnCustomItemClickListener(new StockDialog.OnCustomItemClickListener() {
            @Override
            public void OnCustomItemClick(StockDialog dialog, View view, String quantity) {
                switch (view.getId()){
                    case R.id.tv_submit:
                        // An empty quantity shows a prompt and returns before dismiss, so the
                        // dialog stays open for another try.
                        if (TextUtils.isEmpty(quantity)){
                            toast("请输入补充数量");
                            return;
                        }
                        dialog.dismiss();
                        // The quantity goes on as the entered text; no numeric check is made here.
                        presenter.addStockBill(quantity,goodsId);
                        break;
                }
            }
        });
    }

    /**
     * Replaces the adapter's rows with the given list; this needs initViews to have run, since the
     * adapter is created there.
     */
    public void setDatalist(ArrayList<BaseResultBean.DataListBean> datalist) {
        adapter.refresh(datalist);
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    public void stopRefresh() {
        recycler_view.refreshComplete();
    }

    @Override
    public void setResult() {

    }

    /**
     * Refreshing belongs to the parent. The cast requires this fragment to be a child of an
     * OrderDetailFragment, otherwise it throws.
     */
    public void refreshList() {
        ((OrderDetailFragment)getParentFragment()).refreshList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 200; any other pair, including a cancelled result, leaves the list
        // unchanged.
        if (requestCode == 200 && resultCode == 200){
            refreshList();
        }
    }

    /**
     * Stores i under the key that initViews reads, e.g. newInstance(2) builds the adapter with
     * typePositon 2.
     */
    public static Fragment newInstance(int i) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("typePositon",i);
        fragment.setArguments(bundle);
        return fragment;
    }
}
