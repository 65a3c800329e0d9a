/*
 * Adds goods to the replenishment bill from the order list. addStockBill checks that a quantity
 * was entered, then sends the goods id and quantity under the addreplenishment command. On success
 * it shows a confirmation toast and tells the view through setResult. The request ends with the
 * fragment's DESTROY event.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.OrderListFragmentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class OrderListFragmentPresent extends BasePresenter<OrderListFragmentView> {
    public OrderListFragmentPresent(OrderListFragmentView view) {
        super(view);
    }

    public void addStockBill(String num, String goodsId) {
        // TextUtils.isEmpty rejects only null or "", so "0" or " " still pass and are sent as
        // entered. When the check fails, the prompt toast is shown and no request is made.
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
                        toast("商品已加入补货单");
                        // The view is told only after the toast, and it gets no data from the
                        // reply.
                        view.get().setResult();
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        toast(errorMessage);
                    }
                });
    }
}
