/*
 * Loads the list returned by the getHelp command and opens one entry's detail screen. getList
 * sends the command with no other fields set, passes the whole reply to the view, and is bound to
 * the activity's DESTROY event. geDetail starts the detail activity with the chosen entry put into
 * the intent.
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
import com.galtevia.amuseadjacentbusiness.ui.view.SearchGoodsView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SearchGoodsPresent extends BasePresenter<SearchGoodsView> {

    public SearchGoodsPresent(SearchGoodsView view) {
        super(view);
    }

    public void getList() {
        RequestBean requestBean = new RequestBean();
        // Only cmd is set. If the other RequestBean fields default to null, Gson's default
        // settings leave them out of the JSON.
        requestBean.setCmd("getHelp");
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

    public void geDetail(BaseResultBean.DataListBean dataListBean) {
        Intent intent = new Intent(activity, CommenProblemActivity.class);
        // The bean goes in under the key "dataListBean", and the receiving screen must read that
        // same key. This compiles only because its type matches one of Intent.putExtra's
        // overloads, such as Serializable or Parcelable.
        intent.putExtra("dataListBean", dataListBean);
        activity.startActivity(intent);
    }
}
