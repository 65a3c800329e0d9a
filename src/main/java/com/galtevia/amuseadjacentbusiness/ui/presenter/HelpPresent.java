/*
 * Loads the help entries from the server and opens the detail screen for one of them. getList
 * passes the whole reply to the view, which picks out what to show. geDetail sends the picked
 * entry to CommenProblemActivity under the dataListBean extra.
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
import com.galtevia.amuseadjacentbusiness.ui.activity.CommenProblemActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.HelpView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class HelpPresent extends BasePresenter<HelpView> {


    public HelpPresent(HelpView view) {
        super(view);
    }

    public void getList() {
        RequestBean bean = new RequestBean();
        bean.setCmd("getHelp");
        String data = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The whole reply is handed over, not just its list.
                        view.get().setResult(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    public void geDetail(BaseResultBean.DataListBean bean) {
        Intent intent = new Intent(activity, CommenProblemActivity.class);
        intent.putExtra("dataListBean",bean);
        // Plain startActivity, so no result comes back from the detail screen.
        activity.startActivity(intent);
    }
}
