/*
 * Loads the shop's balance records page by page with the "getShopBalanceList" command, optionally
 * filtered by month, and accumulates them into one list handed to the view. page, pageCount and
 * list persist between calls, so a refresh restarts at page 1 with a new list while a load-more
 * appends the next page. goWen() opens a fixed transaction-notes web page.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.AppConfig;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.activity.WebActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MyBillView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class MyBillPresent extends BasePresenter<MyBillView> {
    public MyBillPresent(MyBillView view) {
        super(view);
    }

    /**
     * Next page to request; advanced only after a successful response that is not the last page,
     * so a failed load-more asks for the same page again.
     */
    private int page;
    private int pageCount = 10;
    private ArrayList<BaseResultBean.DataListBean> list;

    public void getList(final boolean isRefresh, String month) {
        // The "全部" option means no month filter and is sent as an empty month.
        if (month.equals("全部"))
            month = "";
        if (isRefresh) {
            page = 1;
        }

        RequestBean beanRequest = new RequestBean();
        beanRequest.setCmd("getShopBalanceList");
        beanRequest.setMonth(month);
        beanRequest.setNowPage("" + page);
        beanRequest.setPageCount("" + pageCount);
        String jsonRequestStr = new Gson().toJson(beanRequest, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(jsonRequestStr)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean response) {
                        // Stops the refresh or load-more indicator first, on success as on
                        // failure, so it does not stay showing after a response.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        view.get().setResult(response);
                        if (isRefresh || list == null) {
                            list = new ArrayList<>();
                        }
                        if (response.getDataList() != null && response.getDataList().size() != 0)
                            list.addAll(response.getDataList());
                        view.get().setListData(list);
                        // Example: with totalPage 3, a refresh asks for page 1, enables load-more
                        // and moves to 2; when page 3 loads, 3 >= 3 disables load-more.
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

    public void goWen() {
        WebActivity.goWeb(activity, "交易说明", AppConfig.xieyi3);
    }
}
