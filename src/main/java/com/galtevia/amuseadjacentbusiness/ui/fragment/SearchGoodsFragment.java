/*
 * Lists items matching a search string and lets the user request extra stock for one, using the
 * same adapter and quantity dialog as the order list. The search text is kept in content, which
 * starts empty. lazyLoad, pull-to-refresh, setSearchContent and a returning 200/200 result all ask
 * the presenter for a fresh list with it. The presenter sends rows back through setListData and
 * ends the spinner through refreshorLoadMoreComplete. The arguments bundle from newInstance
 * supplies position for the adapter and is also handed whole to the presenter.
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
import com.galtevia.amuseadjacentbusiness.ui.presenter.SearchGoodsFragmentPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.SearchGoodsFragmentView;
import com.galtevia.amuseadjacentbusiness.ui.widget.StockDialog;

import java.util.ArrayList;

public class SearchGoodsFragment extends BaseFragment<SearchGoodsFragmentPresent> implements SearchGoodsFragmentView{

    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;

    private OrderFragmentAdapter adapter;
    /**
     * Starts as an empty string so the first fetch never receives null, even if no query has been
     * set.
     */
    String content = "";
    int position;

    @Override
    protected int getLayoutId() {
        return R.layout.goods_search_layout;
    }

    @Override
    protected SearchGoodsFragmentPresent getPresenter() {
        return new SearchGoodsFragmentPresent(this);
    }

    @Override
    protected void lazyLoad() {
        // The first show fetches with whatever query is current, true requesting a fresh list.
        presenter.getList(true,content);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        position = getArguments().getInt("position");
        presenter.getIntent(getArguments());
        adapter = new OrderFragmentAdapter(getActivity(),position);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        recyclerView.setPullRefreshEnabled(true);
        // Paging is off, so only the refresh indicator ever needs stopping.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true,content);
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setOnTextClickListener(new OrderFragmentAdapter.OnTextClickListener() {
            @Override
            public void OnTextClick(String goodsId, BaseResultBean.DataListBean bean) {
                showDialog(goodsId);
            }
        });
    }

    private void showDialog(final String goodsId) {
        final StockDialog dialog = new StockDialog(getActivity(), R.layout.stock_goods_layout, new int[]{R.id.tv_submit}, true);
        dialog.show();
        dialog.setOnCustomItemClickListener(new StockDialog.OnCustomItemClickListener() {
            @Override
            public void OnCustomItemClick(StockDialog dialog, View view, String quantity) {
                switch (view.getId()){
                    case R.id.tv_submit:
                        // Empty input keeps the dialog open with a prompt; dismiss and the request
                        // are reached only when some text was entered.
                        if (TextUtils.isEmpty(quantity)){
                            toast("请输入补充数量");
                            return;
                        }
                        dialog.dismiss();
                        presenter.addStockBill(quantity,goodsId);
                        break;
                }
            }
        });
    }

    public static Fragment newInstance(int i) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",i);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The query is stored before fetching so later refreshes and activity results reuse it; each
     * call starts the list over.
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
        // isRefresh is not checked because load-more is disabled in initViews, so only the refresh
        // indicator can be running.
        recyclerView.refreshComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a 200/200 result the current query is reloaded and the host activity's result is set
        // to 300, which its own caller receives when it finishes.
        if (requestCode == 200 && resultCode == 200){
            presenter.getList(true,content);
            getActivity().setResult(300);
        }
    }
}
