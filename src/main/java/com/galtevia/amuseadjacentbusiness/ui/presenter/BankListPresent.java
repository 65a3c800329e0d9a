/*
 * Drives the shop's bank card list: loading the cards, deleting one, opening the add or edit
 * screen, and returning a chosen card to the screen that asked for it. getList fills dataList from
 * the server, and delBank removes entries from that same list by position. Positions passed in
 * must therefore come from the list last shown. Network calls show a progress dialog and stop when
 * the activity is destroyed.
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
import com.galtevia.amuseadjacentbusiness.ui.activity.AddBankActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.BankListView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class BankListPresent extends BasePresenter<BankListView> {
    /**
     * Mirror of the cards last shown in the view. It is replaced on each successful getList and
     * trimmed by delBank.
     */
    ArrayList<BaseResultBean.DataListBean> dataList = new ArrayList<>();

    public BankListPresent(BankListView view) {
        super(view);
    }

    /**
     * Passing null opens the screen in add mode, and passing a card opens it in edit mode. Request
     * code 200 matches the result code AddBankPresent sets on success.
     */
    public void goAddBank(BaseResultBean.DataListBean card) {
        Intent intent = new Intent(activity, AddBankActivity.class);
        intent.putExtra("dataListBean", card);
        activity.startActivityForResult(intent, 200);
    }

    /**
     * Hands the picked card back under the same extra key with result code 200 and closes this
     * screen.
     */
    public void backWithDraw(BaseResultBean.DataListBean card) {
        Intent intent = new Intent();
        intent.putExtra("dataListBean", card);
        activity.setResult(200, intent);
        activity.finish();
    }

    public void getList() {
        RequestBean bean = new RequestBean();
        bean.setCmd("mybankcard");
        bean.setType("1");
        String data = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The refresh indicator is stopped on both success and failure, so it
                        // never stays spinning.
                        view.get().refreshComplete();
                        dataList = bean.getDataList();
                        view.get().setResult(bean.getDataList());
                    }

                    @Override
                    public void onFail(String message) {
                        view.get().refreshComplete();
                        toast(message);
                    }
                });
    }

    public void delBank(String id, final int position) {
        RequestBean bean = new RequestBean();
        bean.setCmd("deletebankcard");
        bean.setType("1");
        bean.setCardId(id);
        String data = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // Only the local copy is trimmed, with no reload: deleting position 1 of
                        // three cards leaves two, shown at once.
                        dataList.remove(position);
                        view.get().setResult(dataList);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);

                    }
                });
    }
}
