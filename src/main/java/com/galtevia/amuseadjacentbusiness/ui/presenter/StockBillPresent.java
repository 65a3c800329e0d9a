/*
 * Manages the replenishment list. It loads the list, deletes or edits a single entry, and submits
 * a chosen set of entries. Each operation sends its own command as Gson-serialised JSON through
 * the shared call chain, bound to the activity's destroy event. Delete and edit pass the adapter
 * position back so the view can update one row without reloading. A successful submit sets result
 * code 200 on the activity and finishes it.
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
import com.galtevia.amuseadjacentbusiness.ui.view.StockBillView;
import com.galtevia.amuseadjacentbusiness.util.ListUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;

public class StockBillPresent extends BasePresenter<StockBillView> {
    public StockBillPresent(StockBillView view) {
        super(view);
    }

    /**
     * There is no paging. The view receives the response's data list directly, and that list may
     * be null or empty.
     */
    public void getList() {
        RequestBean bean = new RequestBean();
        bean.setCmd("replenishmentList");
        String json = new Gson().toJson(bean, RequestBean.class);

        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        view.get().setDataList(bean.getDataList());
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });

    }

    /**
     * The server takes an array of ids, so the single id is wrapped in a one-element array.
     * position is not sent to the server. It is only handed back to the view after success to
     * remove that row.
     */
    public void delete(String replenishId, final int position) {
        String [] replenishIds ={replenishId};
        RequestBean bean = new RequestBean();
        bean.setCmd("deletereplenishment");
        bean.setReplenishIdArr(replenishIds);

        String json = new Gson().toJson(bean, RequestBean.class);

        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean result) {
                        toast("删除成功");
                        // The view is told about the deletion only on success, so a failed delete
                        // leaves the row in place.
                        view.get().setDeleteResult(position);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });

    }

    /**
     * count is sent as a string without checks. After success the same count and position go to
     * the view, so the row shows the value that was sent, not one read back from the server.
     */
    public void edit(String replenishId, final String count, final int position) {
        RequestBean bean = new RequestBean();
        bean.setCmd("updatereplenishment");
        bean.setReplenishId(replenishId);
        bean.setCount(count);

        String json = new Gson().toJson(bean, RequestBean.class);

        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean result) {
                        view.get().setEditResult(count, position);
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });

    }

    /**
     * An empty or null list stops with a prompt and sends no request. Otherwise each id is copied
     * in order into an array for the request.
     */
    public void commit(ArrayList<String> list) {
        if (ListUtil.isEmpty(list)) {
            toast("请选择需补货的商品");
            return;
        }
        String[] replenishIds = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            replenishIds[i] = list.get(i);
        }

        RequestBean bean = new RequestBean();
        bean.setCmd("subreplenishment");
        bean.setReplenishIdArr(replenishIds);

        String json = new Gson().toJson(bean, RequestBean.class);

        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {

                    @Override
                    public void onSuccess(BaseResultBean bean) {
                        toast("提交成功");
                        // Result code 200 tells the caller the submission went through. The
                        // activity closes only on success, so after a failure the user stays on
                        // the list.
                        activity.setResult(200);
                        activity.finish();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });

    }
}
