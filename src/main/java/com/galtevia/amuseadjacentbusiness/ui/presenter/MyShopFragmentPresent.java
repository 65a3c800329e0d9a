/*
 * Loads and updates the shop's community detail through one shared request endpoint. Each method
 * fills a RequestBean with a command string and the caller's orderType, turns it into JSON with
 * Gson, and sends it through the same getData call. Both requests are bound to the hosting
 * fragment's DESTROY event, so a reply that arrives after the fragment is destroyed is not
 * delivered. getShop passes the whole reply to the view, while save only reports the outcome as a
 * toast.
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
import com.galtevia.amuseadjacentbusiness.ui.view.MyShopFragmentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class MyShopFragmentPresent extends BasePresenter<MyShopFragmentView> {
    public MyShopFragmentPresent(MyShopFragmentView view) {
        super(view);
    }

    public void getShop(int orderType) {
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("communityShopDetail");
        // The int becomes its decimal string, so orderType 2 is sent as "2".
        requestBean.setOrderType(orderType + "");
        String json = new Gson().toJson(requestBean, RequestBean.class);
        // RxLifecycle's bindUntilEvent ends the subscription when the fragment reaches DESTROY.
        // This keeps onSuccess from calling into a view that is already gone.
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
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

    public void save(int orderType, String name, String start, String end, String phone) {
        RequestBean requestBean = new RequestBean();
        requestBean.setCmd("updateCommunityShopDetail");
        requestBean.setOrderType(orderType + "");
        requestBean.setShopname(name);
        requestBean.setShopphone(phone);
        // The start argument goes into shoptime1 and the end argument into shoptime2. Swapping the
        // arguments swaps the two stored values.
        requestBean.setShoptime1(start);
        requestBean.setShoptime2(end);
        String json = new Gson().toJson(requestBean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Success only shows a toast. Nothing here passes the reply to the view or
                        // reloads the detail.
                        toast("修改成功");
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        toast(errorMessage);
                    }
                });
    }
}
