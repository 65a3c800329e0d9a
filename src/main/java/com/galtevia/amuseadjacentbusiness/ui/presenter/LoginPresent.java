/*
 * Logs a shop in with phone and password, then opens the main screen; it also opens the
 * forgotten-password screen on request. Login checks both fields and sends the hashed password
 * with the token saved in SpUtil. On success it stores the returned uid before moving on.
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
import com.galtevia.amuseadjacentbusiness.ui.activity.ForgetPassActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MainActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.LoginView;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.Md5;
import com.galtevia.amuseadjacentbusiness.util.SpUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LoginPresent extends BasePresenter<LoginView> {

    public LoginPresent(LoginView view) {
        super(view);
    }

    /**
     * The account is sent as the phone field. An empty account or password stops with a toast and
     * no request.
     */
    public void Login(String account, String pass) {
        if (TextUtils.isEmpty(account)) {
            toast("请输入账号");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            toast("请输入密码");
            return;
        }
        RequestBean bean = new RequestBean();
        bean.setCmd("shopLogin");
        bean.setPassword(Md5.encode(pass));
        // Falls back to an empty string when no token has been saved.
        bean.setToken((String) SpUtil.get("token", ""));
        bean.setPhone(account);
        String data = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(data)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // The uid is saved first, so it is in place by the time MainActivity
                        // opens.
                        SpUtil.put(Contants.UID, bean.getUid());
                        startActivity(MainActivity.class);
                    }


                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    public void forGetPass() {
        startActivity(ForgetPassActivity.class);
    }
}
