/*
 * Drives the profile-info screen: close() finishes the host activity, and changIcon() turns a
 * local image file into a Base64 string and uploads it with the "updateUserimg" command. The
 * request is serialized to JSON with Gson and sent through the shared map API. The stream is bound
 * to the activity's DESTROY event, so its callbacks stop once the screen is destroyed. Success
 * shows a toast and calls the view's setResult(); failure only toasts the message it receives.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.graphics.BitmapFactory;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MineInfoView;
import com.galtevia.amuseadjacentbusiness.util.ImageUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MineInfoPresent extends BasePresenter<MineInfoView> {
    public MineInfoPresent(MineInfoView view) {
        super(view);
    }

    public void close() {
        activity.finish();
    }

    public void changIcon(String path) {

        // The whole file is decoded into a bitmap in memory before encoding, and trim() strips
        // surrounding whitespace from the encoded text before it goes into the request.
        final String imageBase64 = ImageUtil.Bitmap2StrByBase64(BitmapFactory.decodeFile(path)).trim();

        RequestBean beanRequest = new RequestBean();
        beanRequest.setCmd("updateUserimg");
        beanRequest.setImage(imageBase64);

        String jsonRequestStr = new Gson().toJson(beanRequest, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(jsonRequestStr)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("修改头像成功");
                        view.get().setResult();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}
