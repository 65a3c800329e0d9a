/*
 * Adds one product to the replenishment list with a quantity the user enters, and opens the
 * replenishment list screen. The product id is read from the intent by getIntent, which must run
 * before addStockBill so the id is set. Adding sends an "addreplenishment" request and tells the
 * view when it succeeds.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.activity.StockBillActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.StockDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class StockDetailPresent extends BasePresenter<StockDetailView> {
    public StockDetailPresent(StockDetailView view) {
        super(view);
    }

    /**
     * Product id from the "goodsId" extra. It is null until getIntent runs or if the extra is
     * absent.
     */
    String goodsId;

    public void getIntent(Intent intent) {
        goodsId = intent.getStringExtra("goodsId");
    }

    /**
     * Starts the replenishment list with request code 200, so its result comes back through the
     * activity's onActivityResult.
     */
    public void goSotckBill() {
        Intent intent = new Intent(activity, StockBillActivity.class);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * An empty or null count is rejected before any request. Any non-empty text, including
     * non-numeric text, is sent as it is.
     */
    public void addStockBill(String count) {
        if (TextUtils.isEmpty(count)) {
            toast("请输入补充数量");
            return;
        }
        RequestBean bean = new RequestBean();
        bean.setCmd("addreplenishment");
        bean.setGoodsId(goodsId);
        bean.setCount(count);

        String json = new Gson().toJson(bean, RequestBean.class);

        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("商品已加入补货单");
                        view.get().setResult();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });

    }
}
