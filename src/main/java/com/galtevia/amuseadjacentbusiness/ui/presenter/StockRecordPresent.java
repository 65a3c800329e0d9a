/*
 * Loads the paged replenishment history and opens the detail of a chosen record. getList keeps
 * page and an accumulated list between calls. A refresh restarts at page 1, and a successful
 * response that reports more pages moves to the next one. goDetail passes the record's id, number
 * and time to the detail screen as string extras.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.content.Intent;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.activity.StockBillDetailActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.StockRecordView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class StockRecordPresent extends BasePresenter<StockRecordView> {
    public StockRecordPresent(StockRecordView view) {
        super(view);
    }

    /**
     * The "supplementId" extra is the one StockBillDetailPresent reads to load the record. The
     * number and time go along for the detail screen to use.
     */
    public void goDetail(String supplementId, String supplementNum, String supplementTime) {
        Intent intent = new Intent(activity, StockBillDetailActivity.class);
        intent.putExtra("supplementId", supplementId);
        intent.putExtra("supplementNum", supplementNum);
        intent.putExtra("supplementTime", supplementTime);
        activity.startActivity(intent);
    }

    /**
     * page is the next page to request, and it only advances after a success with more pages left.
     * pageCount is fixed at 10. list holds every row loaded since the last refresh.
     */
    private int page;
    private int pageCount = 10;
    private ArrayList<BaseResultBean.DataListBean> list;

    /**
     * Unlike the other list loads here, no RxProgress step is composed into this chain.
     */
    public void getList(final boolean isRefresh) {
        if(isRefresh){
            page=1;
        }
        RequestBean bean = new RequestBean();
        bean.setCmd("mysupplementlist");
        bean.setNowPage(page + "");
        bean.setPageCount(pageCount + "");
        String json = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Completion is signalled first, so the indicator stops even when nothing
                        // is added.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        if (isRefresh||list==null) {
                            list = new ArrayList<>();
                        }
                        // An empty page still triggers setListData, so a refresh with no rows
                        // clears the view.
                        if (result.getDataList() != null && result.getDataList().size() != 0) {
                            list.addAll(result.getDataList());
                        }
                        view.get().setListData(list);
                        // Example with totalPage 2: the page-1 success enables load-more and page
                        // becomes 2. The page-2 success finds 2 >= 2 and disables it.
                        if (page >= result.getTotalPage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure page stays the same, so retrying a load-more requests the
                        // same page.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }
}
