/*
 * Sends feedback text to the server and reacts to the reply through the presenter's inherited
 * activity and toast helpers. feedBack builds a RequestBean with command "addFeedback" and type
 * "1", turns it into a JSON string with Gson, and sends that string through getData. The call then
 * passes through three composed transformers before subscribing. On success it shows a "submitted"
 * toast and finishes the activity; on failure it toasts the message handed to onFail.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.SuggestBackView;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SuggestBackPresent extends BasePresenter<SuggestBackView> {
    public SuggestBackPresent(SuggestBackView view) {
        super(view);
    }
    public void feedBack(String content){
        RequestBean bean=new RequestBean();
        bean.setCmd("addFeedback");
        bean.setType("1");
        // The content is sent exactly as given, with no length or emptiness check in this method.
        bean.setContent(content);
        String bodys=new Gson().toJson(bean,RequestBean.class);
        RetrofitUtil.getInstance().getMapApi()
                .getData(bodys)
                .compose(RxSchedulers.<BaseResultBean>compose())
                .compose(RxProgress.<BaseResultBean>compose(activity))
                .compose(provider_activity.<BaseResultBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("提交成功");
                        activity.finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
    }
}
