/*
 * Runs one page of the home order list: loading orders not yet complete, answering refund requests
 * and moving an order to its next state. getIntent reads which page this is into position, and
 * getList sends that number as the order type, so getIntent must come first. Refunds and state
 * changes call the view's complete on success. All calls are bound to the fragment's destroy
 * event.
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
import com.galtevia.amuseadjacentbusiness.ui.view.HomeListView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class HomeListPresent extends BasePresenter<HomeListView> {
    /**
     * Page index from the fragment's arguments; it is 0 until getIntent runs.
     */
    int position;

    public HomeListPresent(HomeListView view) {
        super(view);
    }

    public void getIntent(Bundle bundle) {
        // getInt yields 0 when the key is absent.
        position = bundle.getInt("position");
    }

    public void getList() {
        RequestBean bean = new RequestBean();
        bean.setCmd("notCompleteOrder");
        bean.setOrderType(position + "");
        String data = new Gson().toJson(bean, RequestBean.class);
        // No progress dialog here, unlike the other calls. Instead, the view's own refresh or
        // load-more indicator is stopped in both branches.
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().refreshorLoadMoreComplete();
                        // Two counts from the reply go to the view alongside the order list.
                        view.get().setResult(bean.getClothsNum(), bean.getFreshNum(), bean.getDataList());
                    }

                    @Override
                    public void onFail(String message) {
                        view.get().refreshorLoadMoreComplete();
                        toast(message);
                    }
                });
    }

    /**
     * Type 0 grants the refund and any other value refuses it. The same value picks the toast.
     */
    public void refund(String orderNum, final String type) {
        RequestBean bean = new RequestBean();
        bean.setCmd("appReturnOrder");
        bean.setOrderNum(orderNum);
        bean.setType(type);
        String data = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        if (type.equals("0")) {
                            toast("已退款");

                        } else {
                            toast("已拒绝退款");
                        }
                        view.get().complete();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }


    public void deliver(String orderNum, final String orderState) {
        RequestBean bean = new RequestBean();

        // Each order state maps to a command: 2 and 4 both use deliverOrder, with type 0 and 1; 3
        // and 7 both confirm receipt; 5 cleans up the finished order.
        switch (orderState) {
            case "2"://发货
                bean.setCmd("deliverOrder");
                bean.setType("0");
                bean.setOrderNum(orderNum);
                break;
            case "3":
                bean.setCmd("confirmOrder");
                bean.setOrderNum(orderNum);

                break;
            case "7":
                bean.setCmd("confirmOrder");
                bean.setOrderNum(orderNum);

                break;
            case "4":
                bean.setCmd("deliverOrder");
                bean.setType("1");
                bean.setOrderNum(orderNum);

                break;
            case "5"://完成
                bean.setCmd("cleanEndOrder");
                bean.setOrderNum(orderNum);
                break;
        }
        String data = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The toast follows the state sent, not the reply, so 3 and 7 both fall to
                        // the last branch.
                        if (orderState.equals("5")) {
                            toast("等待用户确认");

                        } else if (orderState.equals("2")) {
                            toast("已发货");

                        } else if (orderState.equals("4")) {
                            toast("已取货");

                        } else {
                            toast("已确认收货");
                        }
                        view.get().complete();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}
