/*
 * Loads the shop's reviews page by page with the "getShopComment" command, filtered by the
 * orderType the caller passes on every call, and accumulates them into one list for the view.
 * Paging state lives in the presenter, so refresh and load-more calls need the same filter; a
 * load-more with a different orderType would append another filter's page onto the existing list.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MyShopFraEvaluatetView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class MyShopFraEvaluatePresent extends BasePresenter<MyShopFraEvaluatetView> {
    public MyShopFraEvaluatePresent(MyShopFraEvaluatetView view) {
        super(view);
    }

    /**
     * Next page to request; set to 1 by a refresh and incremented only after a successful
     * non-final page.
     */
    private int page;
    private int pageCount = 10;
    private ArrayList<BaseResultBean.DataListBean> list;

    public void getList(final boolean isRefresh, int orderType) {
        if (isRefresh) {
            page = 1;
        }
        RequestBean beanRequest = new RequestBean();
        beanRequest.setCmd("getShopComment");
        beanRequest.setNowPage("" + page);
        beanRequest.setPageCount("" + pageCount);
        beanRequest.setOrderType(""+orderType);
        String jsonRequestStr = new Gson().toJson(beanRequest, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(jsonRequestStr)
                .compose(RxSchedulers.compose())
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean response) {
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // The shop's star rating is pushed to the view on every successful page,
                        // not only on refresh, so it reflects the latest response.
                        view.get().setResult(response.getShopStar());
                        if (isRefresh || list == null)
                            list = new ArrayList<BaseResultBean.DataListBean>();
                        if (response.getDataList() != null && response.getDataList().size() != 0)
                            list.addAll(response.getDataList());
                        view.get().setListData(list);
                        // Example: with totalPage 2, pages 1 and 2 load; after page 2 the check 2
                        // >= 2 disables load-more and page stays at 2.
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
