/*
 * Covers the settings actions: checking the server for a newer app version, and logging out. The
 * version check is sent as a "getversion" request with type "2". It compares the returned number
 * with the installed version code and either opens the update address or reports no update. Logout
 * clears the stored user id, closes the activity stack through AppManager, and opens the login
 * screen.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.activity.LoginActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.SettingView;
import com.galtevia.amuseadjacentbusiness.util.AppManager;
import com.galtevia.amuseadjacentbusiness.util.AppUtil;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.SpUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SettingPresent extends BasePresenter<SettingView> {
    public SettingPresent(SettingView view) {
        super(view);
    }

    /**
     * The request is bound to activity destruction, so no result handling runs after the settings
     * screen is destroyed.
     */
    public void updateVersion() {
        RequestBean bean = new RequestBean();
        bean.setCmd("getversion");
        bean.setType("2");

        String json = new Gson().toJson(bean, RequestBean.class);

        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        // versionName is parsed as an integer and compared with the installed
                        // version code. For example, a server value "12" against an installed code
                        // of 11 opens the download address. "11" against 11 only shows the
                        // no-update toast. A value that is not an integer makes parseInt throw.
                        if (Integer.parseInt(bean.getVersionName()) > AppUtil.getVersionCode(activity)) {
                            //说明有版本更新
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUpdataAddress()));
                            activity.startActivity(intent);
                        } else {
                            toast("暂无更高版本");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * The UID is cleared before the activities are finished, so the login screen starts without a
     * stored user id.
     */
    public void loginBack() {
        SpUtil.put(Contants.UID, "");
        AppManager.finishAllActivity();
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
