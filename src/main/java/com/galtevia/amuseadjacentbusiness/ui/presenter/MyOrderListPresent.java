/*
 * Presents one tab of the order list: the tab index from the arguments becomes the orderType
 * filter for paged "myAllorderlist" requests, and two actions act on a single order. refund()
 * answers a refund request and deliver() advances an order according to its current state; each
 * toasts a result and calls view.complete() on success. getIntent() must run before getList(),
 * otherwise orderType is sent as 0. Every request passes through RxProgress and is bound to the
 * fragment's DESTROY event.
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
import com.galtevia.amuseadjacentbusiness.ui.view.MyOrderListView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class MyOrderListPresent extends BasePresenter<MyOrderListView> {
    public MyOrderListPresent(MyOrderListView view) {
        super(view);
    }

    /**
     * Tab index read from the bundle; Bundle.getInt yields 0 when the "position" key is absent.
     */
    int position;

    public void getIntent(Bundle bundle) {
        position = bundle.getInt("position");
    }

    private int page;
    private int pageCount = 10;
    private ArrayList<BaseResultBean.DataListBean> list;

    /**
     * Refresh restarts at page 1 with a fresh list; load-more appends to the list and advances
     * page only while page < totalPage.
     */
    public void getList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        RequestBean beanRequest = new RequestBean();
        beanRequest.setCmd("myAllorderlist");
        beanRequest.setOrderType("" + position);
        beanRequest.setNowPage("" + page);
        beanRequest.setPageCount("" + pageCount);
        String jsonRequestStr = new Gson().toJson(beanRequest, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(jsonRequestStr)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean response) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        if (isRefresh || list == null)
                            list = new ArrayList<BaseResultBean.DataListBean>();
                        if (response.getDataList() != null && response.getDataList().size() != 0)
                            list.addAll(response.getDataList());
                        view.get().setListData(list);
                        // Example: with totalPage 1, a refresh loads page 1, finds 1 >= 1 and
                        // disables load-more without incrementing page.
                        if (page >= response.getTotalPage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }

    /**
     * type is sent as given; "0" is reported as refunded and any other value as a refused refund,
     * so callers must pass "0" to approve.
     */
    public void refund(String orderNum, final String type) {
        RequestBean beanRequest = new RequestBean();
        beanRequest.setCmd("appReturnOrder");
        beanRequest.setOrderNum(orderNum);
        beanRequest.setType(type);
        String jsonRequestStr = new Gson().toJson(beanRequest, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(jsonRequestStr)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean response) {
                        if (type.equals("0"))
                            toast("已退款");
                        else
                            toast("已拒绝退款");
                        view.get().complete();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    public void deliver(String orderNum, final String orderState) {
        RequestBean beanRequest = new RequestBean();
        // Maps the order's current state to a server command: "2" and "4" both use deliverOrder
        // with type "0" and "1" respectively, "3" and "7" both send confirmOrder, and "5" sends
        // cleanEndOrder.
        switch (orderState) {
            case "2":
                beanRequest.setCmd("deliverOrder");
                beanRequest.setType("0");
                beanRequest.setOrderNum(orderNum);
                break;
            case "3":
                beanRequest.setCmd("confirmOrder");
                beanRequest.setOrderNum(orderNum);
                break;
            case "4":
                beanRequest.setCmd("deliverOrder");
                beanRequest.setType("1");
                beanRequest.setOrderNum(orderNum);
                break;
            case "5":
                beanRequest.setCmd("cleanEndOrder");
                beanRequest.setOrderNum(orderNum);
                break;
            case "7":
                beanRequest.setCmd("confirmOrder");
                beanRequest.setOrderNum(orderNum);
                break;
        }
        String jsonRequestStr = new Gson().toJson(beanRequest, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(jsonRequestStr)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean response) {
                        // The toast follows the same state: "5" says the user must confirm, "2"
                        // shipped, "4" picked up, and any other state, such as "3" or "7", reports
                        // receipt confirmed.
                        if (orderState.equals("5")) {
                            toast("等待用户确认");
                        } else if (orderState.equals("2")) {
                            toast("已发货");
                        } else if (orderState.equals("4")) {
                            toast("已取货");
                        } else {
                            toast("已确认收货");
                        }
                        // The view is notified only on success; a failure only toasts.
                        view.get().complete();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}
