/*
 * newInstance stores the shop type as "position", and initViews copies it into type before
 * lazyLoad can run, so every getList call carries the same type. Pull-to-refresh and lazyLoad ask
 * for the first page, load-more for the next. The presenter reports the shop's rating through
 * setResult and each page through setListData.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.ShopEvaluateAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseFragment;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MyShopFraEvaluatePresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MyShopFraEvaluatetView;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Reviews of one shop type, paged, under the shop's star rating.
 */
public class MyShopEvaluateFragment extends BaseFragment<MyShopFraEvaluatePresent> implements MyShopFraEvaluatetView {

    @BindView(R.id.rating_bar)
    MaterialRatingBar ratingBar;
    @BindView(R.id.tv_star)
    TextView tvStar;
    @BindView(R.id.recycler_view)
    XRecyclerView recycler_view;
    private ShopEvaluateAdapter adapter;
    /**
     * Shop type sent as orderType, from the "position" argument.
     */
    int type;

    public static Fragment newInstance(int position) {
        MyShopEvaluateFragment fragment = new MyShopEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_shop_evaluate_fragment_layout;
    }

    @Override
    protected MyShopFraEvaluatePresent getPresenter() {
        return new MyShopFraEvaluatePresent(this);
    }

    @Override
    protected void lazyLoad() {
        // Runs once per view, when this tab first becomes visible.
        presenter.getList(true, type);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // getArguments() is only set when the fragment comes from newInstance; any other
        // construction leaves it null and this line throws.
        type = getArguments().getInt("position");
        adapter = new ShopEvaluateAdapter(getActivity());
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(adapter);
        recycler_view.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getList(true, type);
            }

            @Override
            public void onLoadMore() {
                presenter.getList(false, type);
            }
        });
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    /**
     * Shows the shop's rating, e.g. "4.5"; an empty value leaves the header as it is.
     */
    @Override
    public void setResult(String evaluate) {
        if (TextUtils.isEmpty(evaluate))
            return;
        // For "4.5" the label reads "4.5分".
        tvStar.setText(evaluate + "分");
        // evaluate must be a decimal number string, or parseFloat throws; for "4.5" the bar shows
        // four and a half stars.
        ratingBar.setRating(Float.parseFloat(evaluate));
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        adapter.refresh(list);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // isRefresh picks which spinner to stop, matching the flag given to getList.
        if (isRefresh)
            recycler_view.refreshComplete();
        else
            recycler_view.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnable(boolean isLoadMoreEnable) {
        // The presenter turns load-more off when the last page has been reached.
        recycler_view.setLoadingMoreEnabled(isLoadMoreEnable);
    }
}
