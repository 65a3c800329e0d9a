/*
 * Fetches help entries for the search screen in one request and passes the whole response to the
 * view. The request is tied to the activity's lifetime and ends on destroy. It can also open a
 * detail screen for one chosen entry.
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
import com.galtevia.amuseadjacentbusiness.ui.view.SearchOrderView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SearchOrderPresent extends BasePresenter<SearchOrderView> {
    public SearchOrderPresent(SearchOrderView view) {
        super(view);
    }

    /**
     * Sends only the "getHelp" command with no paging. Each call replaces the view's data with a
     * fresh response.
     */
    public void getList() {
        RequestBean bean = new RequestBean();
        bean.setCmd("getHelp");

        String json = new Gson().toJson(bean, RequestBean.class);

        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The whole response bean goes to the view, which picks out the fields it
                        // needs.
                        view.get().setResult(bean);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Passes the selected entry under the extra key "dataListBean", so the detail screen must read
     * that key. The bean must be storable as an Intent extra for putExtra to accept it.
     */
    public void geDetail(BaseResultBean.DataListBean bean) {
        Intent intent = new Intent(activity, CommenProblemActivity.class);
        intent.putExtra("dataListBean", bean);
        activity.startActivity(intent);
    }
}
