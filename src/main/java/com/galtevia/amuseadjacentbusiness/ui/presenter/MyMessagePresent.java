/*
 * Pages through the user's messages with the "getUserMessage" command and keeps them in one
 * growing list for the view. getList(true) resets to page 1 and starts a new list; getList(false)
 * appends the next page, using the page counter left by the previous success. It adds no
 * RxProgress step and is bound to the activity's DESTROY event.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MyMessageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class MyMessagePresent extends BasePresenter<MyMessageView> {
    public MyMessagePresent(MyMessageView view) {
        super(view);
    }

    /**
     * Holds the next page number; a refresh sets it to 1 and each successful non-final page
     * increments it.
     */
    private int page;
    private int pageCount = 10;
    private ArrayList<BaseResultBean.DataListBean> list;

    public void getList(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        RequestBean beanRequest = new RequestBean();
        beanRequest.setCmd("getUserMessage");
        beanRequest.setNowPage("" + page);
        beanRequest.setPageCount("" + pageCount);
        String jsonRequestStr = new Gson().toJson(beanRequest, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(jsonRequestStr)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean response) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // A null list is also created here, covering a load-more that arrives
                        // before any refresh.
                        if (isRefresh || list == null)
                            list = new ArrayList<BaseResultBean.DataListBean>();
                        // An empty or missing dataList adds nothing, but the current list is still
                        // pushed and load-more is still recomputed.
                        if (response.getDataList() != null && response.getDataList().size() != 0)
                            list.addAll(response.getDataList());
                        view.get().setListData(list);
                        if (page >= response.getTotalPage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }
}
