/*
 * Fetches the goods data behind one order-detail tab. getIntent stores the tab's position from the
 * fragment arguments, and every request then sends that position as its type. getIntent therefore
 * has to run before any fetch, or the type goes out as "0". getFreshList loads the list the view
 * builds its page from. The two goods methods query getShopCategoryGoods, fill the view's three
 * counters and goods list, and stop its refresh indicator on both success and failure.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.OrderDetailFragmentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class OrderDetailFragmentPresent extends BasePresenter<OrderDetailFragmentView> {
    /**
     * Tab position. It is 0 until getIntent runs, and every request reads it as the type field.
     */
    int position;

    public OrderDetailFragmentPresent(OrderDetailFragmentView view) {
        super(view);
    }

    public void getIntent(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, so a missing "position" argument quietly
        // selects type "0". A null bundle throws here.
        position = bundle.getInt("position");
    }

    public void getFreshList() {
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("getFreshList");
        // For example, position 1 is sent as type "1".
        requestBean.setType(position + "");

        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Only a missing list returns early. An empty one still builds the
                        // "全部" page.
                        if (result.getDataList() == null)
                            return;
                        // Only the data list is handed on; the rest of the reply is dropped.
                        view.get().setResult(result.getDataList());
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        toast(errorMessage);
                    }
                });
    }

    /**
     * Sends categoryId, and sends orderBy in the state field, along with the tab's type. Unlike
     * getFreshList, this chain has no RxProgress step. The view's refresh indicator is stopped in
     * both callbacks instead.
     */
    public void getGoodsList(String categoryId, String orderBy) {
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("getShopCategoryGoods");
        requestBean.setType(position + "");
        requestBean.setCategoryId(categoryId);
        requestBean.setState(orderBy);
        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // stopRefresh runs first, so the indicator is already stopped even if a
                        // later view call throws.
                        view.get().stopRefresh();
                        // The three counts come from the same reply as the list, so they are
                        // refreshed on every call, whatever the category or orderBy.
                        view.get().setText(result.getSupernum(), result.getNewnum(), result.getClothesnum());
                        view.get().setGoodsList(result.getDataList());
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        // Stopping here as well keeps a failed request from leaving the view in
                        // its refreshing state.
                        view.get().stopRefresh();
                        toast(errorMessage);
                    }
                });
    }

    /**
     * Same request as getGoodsList, but state is never set, so RequestBean's default for it is
     * sent. If that default is null, Gson's default settings leave the key out of the JSON.
     */
    public void getGoodsClothList(String categoryId) {
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("getShopCategoryGoods");
        requestBean.setType(position + "");
        requestBean.setCategoryId(categoryId);
        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        view.get().stopRefresh();
                        view.get().setText(result.getSupernum(), result.getNewnum(), result.getClothesnum());
                        view.get().setGoodsList(result.getDataList());
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        view.get().stopRefresh();
                        toast(errorMessage);
                    }
                });
    }

}
