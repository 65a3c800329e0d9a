/*
 * Backs the "mine" fragment: most methods just open a fixed activity, while getInfo() fetches the
 * shop user's info with the "shopUserinfo" command and caches the response. goShopDetail() depends
 * on that cache, so it does nothing until getInfo() has succeeded at least once. Network results
 * are bound to the fragment's DESTROY event, so they are dropped once the fragment is destroyed.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.AppConfig;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.activity.HelpActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MyMessageActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MyOrderActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MyShopActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MyShopEvaluateActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.SettingActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.StockBillActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.StockRecordActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.SuggestBackActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.WebActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MineView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class MinePresent extends BasePresenter<MineView> {
    public MinePresent(MineView view) {

        super(view);
    }

    public void goMessage() {
        startActivity(MyMessageActivity.class);
    }

    public void goOrder() {
        startActivity(MyOrderActivity.class);
    }

    public void goStockRecode() {
        startActivity(StockRecordActivity.class);
    }

    public void goStockBill() {
        startActivity(StockBillActivity.class);
    }

    /**
     * Last successful shopUserinfo response; null until getInfo() succeeds, and replaced on each
     * later success.
     */
    BaseResultBean resultBean;

    public void goShopDetail() {
        // Ignores the tap until data has arrived and the response carries its object, rather than
        // opening a shop page with no name.
        if (resultBean == null || resultBean.getObiect() == null)
            return;
        Intent intent = new Intent(activity, MyShopActivity.class);
        // The shop page receives only the nickname, under the extra key "name".
        intent.putExtra("name", resultBean.getObiect().getNickname());
        activity.startActivity(intent);
    }

    public void goShopEvaluate() {
        startActivity(MyShopEvaluateActivity.class);
    }

    public void goSuggest() {
        startActivity(SuggestBackActivity.class);
    }

    public void goHelp() {
        startActivity(HelpActivity.class);
    }

    public void goSetting() {
        startActivity(SettingActivity.class);
    }

    public void goAbout() {
        // Opens the in-app web page with a fixed title and the URL held in AppConfig.xieyi1.
        WebActivity.goWeb(activity, "关于逗邻", AppConfig.xieyi1);
    }

    public void getInfo() {
        RequestBean beanRequest = new RequestBean();
        beanRequest.setCmd("shopUserinfo");
        String jsonRequestStr = new Gson().toJson(beanRequest, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(jsonRequestStr)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean resultBean) {
                        // Qualified with MinePresent.this because the callback parameter shadows
                        // the field; without it the assignment would hit the parameter and the
                        // cache would stay null.
                        MinePresent.this.resultBean = resultBean;
                        view.get().setResult(resultBean);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}
