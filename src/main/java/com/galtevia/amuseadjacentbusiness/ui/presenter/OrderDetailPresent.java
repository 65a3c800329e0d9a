/*
 * Drives the order detail screen. getIntent reads the order number from the launching intent,
 * keeps it in orderNum, and immediately requests that order's details for the view. refund,
 * deliver and updatemessage all send follow-up commands for the same stored number, so they act on
 * the intended order only after getIntent has run. On success, refund and deliver show a toast,
 * set result code 200 and finish the activity, while updatemessage hands the sent text back to the
 * view. Every request is bound to the activity's DESTROY event.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.OrderDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OrderDetailPresent extends BasePresenter<OrderDetailView> {

    public OrderDetailPresent(OrderDetailView view) {
        super(view);
    }

    /**
     * Order number taken from the launching intent. It is null until getIntent runs, and every
     * request below shares it.
     */
    String orderNum;

    public void getIntent(Intent intent) {
        // A missing "orderNum" extra gives null here, and the detail request is still sent with
        // it.
        orderNum = intent.getStringExtra("orderNum");
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("orderDetailInfo");
        requestBean.setOrderNum(orderNum);
        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        view.get().setResult(result);
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        toast(errorMessage);
                    }
                });
    }


    /**
     * Both outcomes go out under the same appReturnOrder command, with type passed through
     * unchanged. On success, type "0" shows the refund toast and any other value shows the refusal
     * toast.
     */
    public void refund(String type) {
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("appReturnOrder");
        requestBean.setOrderNum(orderNum);
        requestBean.setType(type);
        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        if (type.equals("0")) {
                            toast("已退款");
                        } else {
                            toast("已拒绝退款");
                        }
                        // Result code 200 is set before finish, so the launching screen receives
                        // it in its activity result.
                        activity.setResult(200);
                        activity.finish();
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        toast(errorMessage);
                    }
                });
    }

    /**
     * Maps the order's current state to the command sent next: "2" sends deliverOrder with type
     * "0", "4" sends deliverOrder with type "1", "3" and "7" both send confirmOrder, and "5" sends
     * cleanEndOrder. For example, orderState "4" produces cmd deliverOrder, type "1" and the
     * stored orderNum, and on success shows the toast chosen for "4".
     */
    public void deliver(String orderState) {
        RequestBean requestBean = new RequestBean();
        // In Java, a switch on a String throws NullPointerException when orderState is null.
        switch (orderState) {
            case "2":
                requestBean.setCmd("deliverOrder");
                requestBean.setType("0");
                requestBean.setOrderNum(orderNum);
                break;
            case "3":
                requestBean.setCmd("confirmOrder");
                requestBean.setOrderNum(orderNum);
                break;
            case "4":
                requestBean.setCmd("deliverOrder");
                requestBean.setType("1");
                requestBean.setOrderNum(orderNum);
                break;
            case "5":
                requestBean.setCmd("cleanEndOrder");
                requestBean.setOrderNum(orderNum);
                break;
            case "7":
                requestBean.setCmd("confirmOrder");
                requestBean.setOrderNum(orderNum);
                break;
        }
        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Toasts are chosen separately from the switch. "5", "2" and "4" each have
                        // their own message, and every other state, including "3" and "7", falls
                        // to the last one.
                        if (orderState.equals("5")) {
                            toast("等待用户确认");
                        } else if (orderState.equals("2")) {
                            toast("已发货");
                        } else if (orderState.equals("4")) {
                            toast("已取货");
                        } else {
                            toast("已确认收货");
                        }
                        // Same result code and finish as in refund, so the caller gets result code
                        // 200 for either kind of change.
                        activity.setResult(200);
                        activity.finish();
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        toast(errorMessage);
                    }
                });
    }

    /**
     * Sends the message with the stored order number. Unlike refund and deliver, the screen stays
     * open.
     */
    public void updatemessage(String message) {
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("updatemessage");
        requestBean.setOrderNum(orderNum);
        requestBean.setMessage(message);
        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // The text that was sent is passed back, not anything from the reply, so
                        // the view receives exactly what was submitted.
                        view.get().sucess(message);
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        toast(errorMessage);
                    }
                });

    }
}
