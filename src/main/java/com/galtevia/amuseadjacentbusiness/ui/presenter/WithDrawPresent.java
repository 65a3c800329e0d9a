/*
 * Submits a cash withdrawal for a chosen bank card and opens the bank-card list. commit validates
 * both inputs, sends a "shopwithdrawCash" request as Gson JSON and, on success, returns the
 * reply's balance to the calling screen with result code 200 before finishing. goBankList starts
 * BankListActivity with the extra "edit" = "1" and request code 200.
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
import com.galtevia.amuseadjacentbusiness.ui.activity.BankListActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.WithDrawView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class WithDrawPresent extends BasePresenter<WithDrawView> {
    public WithDrawPresent(WithDrawView view) {
        super(view);
    }

    /**
     * The checks run in order, so when both inputs are empty only the bank-card prompt appears.
     * TextUtils.isEmpty treats null the same as "", so a null cardId also stops here. The amount
     * goes out as the raw string and is never parsed.
     */
    public void commit(String cardId, String amount) {
        if (TextUtils.isEmpty(cardId)) {
            toast("请选择银行卡");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            toast("请输入提现金额");
            return;
        }
        RequestBean bean = new RequestBean();
        bean.setCmd("shopwithdrawCash");
        bean.setCardId(cardId);
        bean.setAmount(amount);
        String bodys = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi()
                .getData(bodys)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        Intent intent = new Intent();
                        // The balance from the reply is put in the result intent under the key
                        // "balance" for the caller to read.
                        intent.putExtra("balance", bean.getBalance());
                        activity.setResult(200, intent);
                        activity.finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }

    public void goBankList() {
        Intent intent = new Intent(activity, BankListActivity.class);
        intent.putExtra("edit", "1");
        activity.startActivityForResult(intent, 200);
    }
}
