/*
 * Loads the detail of one replenishment record when the screen receives its intent. It reads the
 * record id from the intent, sends a "mysupplementlistDetail" request, and passes the whole
 * response to the view. The request ends when the activity is destroyed.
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
import com.galtevia.amuseadjacentbusiness.ui.view.StockBillDetailView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class StockBillDetailPresent extends BasePresenter<StockBillDetailView> {
    public StockBillDetailPresent(StockBillDetailView view) {
        super(view);
    }

    /**
     * Reads the intent and starts the request in one step, so every call to getIntent sends a new
     * request.
     */
    public void getIntent(Intent intent) {
        // The id comes from the "supplementId" extra, as set by StockRecordPresent.goDetail. If
        // the extra is absent it is null and goes into the request unchanged.
        String supplementId = intent.getStringExtra("supplementId");
        RequestBean bean = new RequestBean();
        bean.setCmd("mysupplementlistDetail");
        bean.setSupplementId(supplementId);
        String json = new Gson().toJson(bean, RequestBean.class);

        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().setResult(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}
