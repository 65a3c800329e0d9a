/*
 * Checks and submits a bank card for the shop, either adding a new card or editing an existing
 * one. getBankItem must run first: it loads the list of banks into dataList and hands it to the
 * view. AddBank later reads the chosen bank name from that same list. Both calls go through the
 * shared map API, show a progress dialog and are dropped when the activity is destroyed.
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
import com.galtevia.amuseadjacentbusiness.ui.view.AddBankView;
import com.galtevia.amuseadjacentbusiness.util.ListUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class AddBankPresent extends BasePresenter<AddBankView> {
    /**
     * Bank choices from the last mybanklist reply. It stays empty until getBankItem succeeds, and
     * while it is empty AddBank stops at its first check.
     */
    ArrayList<BaseResultBean.DataListBean> dataList = new ArrayList<>();

    public AddBankPresent(AddBankView view) {
        super(view);
    }

    /**
     * bankPosition is a picker index whose slot 0 is not a bank, so bank i of dataList sits at
     * position i + 1. A null card means add; a non-null card means edit that card.
     */
    public void AddBank(String holderName, int bankPosition, String cardNum, BaseResultBean.DataListBean card) {
        if (ListUtil.isEmpty(dataList)) {
            toast("请联系管理员添加银行");
            return;
        }
        if (bankPosition == 0) {
            toast("请选择开户行");
            return;
        }

        // Shift by one for the placeholder slot: position 3 reads dataList.get(2).
        String bankName = dataList.get(bankPosition - 1).getBankName();
        if (TextUtils.isEmpty(bankName)) {
            toast("请选择开户行");
            return;
        }

        if (TextUtils.isEmpty(cardNum)) {
            toast("请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(holderName)) {
            toast("请输入持卡人姓名");
            return;
        }
        RequestBean request = new RequestBean();
        // The command decides whether the server creates a card or updates the one named by
        // cardId.
        if (card == null) {
            request.setCmd("addbankcard");

        } else {
            request.setCmd("editbankcard");
            request.setCardId(card.getCardId());

        }
        request.setType("1");
        request.setCardName(bankName);
        request.setCardNum(cardNum);
        request.setCardUsername(holderName);
        String data = new Gson().toJson(request, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("添加成功");
                        // Result code 200 goes back to the screen that started this one for a
                        // result.
                        activity.setResult(200);
                        activity.finish();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    public void getBankItem() {
        RequestBean bean = new RequestBean();
        bean.setCmd("mybanklist");
        String data = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The list is kept so AddBank can map the picker position back to a bank
                        // name.
                        dataList = bean.getDataList();
                        view.get().setResult(bean.getDataList());
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}
