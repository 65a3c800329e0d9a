/*
 * Searches goods by name within one tab and adds goods to the replenishment bill. getIntent stores
 * the tab position from the fragment arguments. getList sends that position as the type, together
 * with a fixed state "0" and the search text, and passes the goods list to the view. isRefresh is
 * handed back to the view in both callbacks. addStockBill sends the same addreplenishment request
 * as the order list's version, but on success it only shows a toast.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.SearchGoodsFragmentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class SearchGoodsFragmentPresent extends BasePresenter<SearchGoodsFragmentView> {
    /**
     * Tab position, which stays 0 until getIntent runs.
     */
    int position;

    public SearchGoodsFragmentPresent(SearchGoodsFragmentView view) {
        super(view);
    }

    public void getIntent(Bundle bundle) {
        // A missing "position" key gives 0, and a null bundle throws here.
        position = bundle.getInt("position");
    }

    public void getList(boolean isRefresh, String name) {
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("getShopCategoryGoods");
        requestBean.setType(position + "");
        // State is fixed at "0" for every search.
        requestBean.setState("0");
        // The search text goes into content. An empty or null name is sent as given, with no check
        // here.
        requestBean.setContent(name);

        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // The isRefresh flag the caller passed is returned unchanged, before the
                        // data is set, on success and on failure alike.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        view.get().setListData(result.getDataList());
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(errorMessage);
                    }
                });
    }

    public void addStockBill(String num, String goodsId) {
        // As in the order list version, only null or "" stops the request.
        if (TextUtils.isEmpty(num)) {
            toast("请输入补充数量");
            return;
        }
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("addreplenishment");
        requestBean.setGoodsId(goodsId);
        requestBean.setCount(num);
        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Unlike the order list version, the view is not told after the bill is
                        // updated.
                        toast("商品已加入补货单");
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        toast(errorMessage);
                    }
                });
    }
}
