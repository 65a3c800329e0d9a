/*
 * Loads a paged order list for one order tab and performs refund, delivery and confirmation
 * actions on single orders. Each action serialises a RequestBean to JSON with Gson and sends it
 * through the same call chain: scheduler step, progress step, then a binding that ends the
 * subscription when the fragment is destroyed. The results go back to the view. getIntent must run
 * before getList, because the tab index it stores is sent as the order type. The paging fields
 * persist between calls, so each refresh or load-more continues from the state the previous
 * successful response left.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.bean.RequestBean;
import com.galtevia.amuseadjacentbusiness.net.NetObserver;
import com.galtevia.amuseadjacentbusiness.net.RetrofitUtil;
import com.galtevia.amuseadjacentbusiness.net.RxProgress;
import com.galtevia.amuseadjacentbusiness.net.RxSchedulers;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.SearchOrderFragmentView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;

public class SearchOrderFragmentPresent extends BasePresenter<SearchOrderFragmentView> {
    /**
     * Tab index sent as orderType. It stays 0 until getIntent reads it.
     */
    int position;

    public SearchOrderFragmentPresent(SearchOrderFragmentView view) {
        super(view);
    }

    /**
     * Reads the "position" int from the fragment arguments; a missing key yields 0 from
     * Bundle.getInt.
     */
    public void getIntent(Bundle bundle) {
        position = bundle.getInt("position");
    }


    /**
     * page is the next page number sent. A refresh restarts it at page 1; getList increments it
     * after a successful response that reports more pages.
     */
    private int page;
    /**
     * Fixed page size of 10 rows per request.
     */
    private int pageCount = 10;
    /**
     * All rows loaded so far, across pages. It is rebuilt on refresh and appended to on load-more.
     */
    private ArrayList<BaseResultBean.DataListBean> list;

    /**
     * orderNum narrows the query to one order number. isRefresh decides whether paging and the
     * accumulated list restart. A load-more call reuses the page value left by the last success.
     */
    public void getList(final boolean isRefresh,String orderNum) {
        if (isRefresh) {
            page = 1;
        }
        final RequestBean bean = new RequestBean();
        bean.setCmd("myAllorderlist");
        bean.setOrderType(position + "");
        bean.setOrderNum(orderNum);
        bean.setNowPage(page + "");
        bean.setPageCount(pageCount + "");
        String json = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // Completion is reported before any list work, so the refresh or load-more
                        // indicator stops even for an empty page.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        // The null check covers a load-more that arrives before any list exists,
                        // so addAll never runs on null.
                        if (isRefresh||list==null) {
                            list = new ArrayList<>();
                        }
                        // An empty or null page adds nothing, but setListData still runs, so a
                        // refresh that returns no rows shows an empty list.
                        if (result.getDataList() != null && result.getDataList().size() != 0) {
                            list.addAll(result.getDataList());
                        }
                        view.get().setListData(list);
                        // Example with totalPage 3: the page-1 success enables load-more and moves
                        // page to 2, then page 2 moves it to 3. At page 3, 3 >= 3 disables
                        // load-more and page stays 3.
                        if (page >= result.getTotalPage()) {
                            view.get().setLoadMoreEnable(false);
                        } else {
                            view.get().setLoadMoreEnable(true);
                            page++;
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure page is not advanced, so the next load-more asks for the same
                        // page again.
                        view.get().refreshorLoadMoreComplete(isRefresh);
                        toast(message);
                    }
                });
    }

    /**
     * type is passed to the server unchanged and also picks the toast. "0" gives the refunded
     * message and any other value gives the refusal message. type must be non-null, because equals
     * is called on it in the callback.
     */
    public void refund(String orderNum, String type) {
        RequestBean bean = new RequestBean();
        bean.setCmd("appReturnOrder");
        bean.setOrderNum(orderNum);
        bean.setType(type);
        String json = new Gson().toJson(bean, RequestBean.class);

        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        if (type.equals("0")) {
                            toast("已退款");
                        } else {
                            toast("已拒绝退款");
                        }
                        // complete runs only after a successful response. Failures only show the
                        // message.
                        view.get().complete();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }

    /**
     * Maps the order's current state to a command. "2" and "4" both use deliverOrder with type "0"
     * and "1", "5" uses cleanEndOrder, and "3" and "7" use confirmOrder. A null orderState throws
     * in the switch.
     */
    public void deliver(final String orderNum, final String orderState) {
        RequestBean bean = new RequestBean();
        switch (orderState) {
            case "2":
                bean.setCmd("deliverOrder");
                bean.setType("0");
                bean.setOrderNum(orderNum);
                break;
            case "4":
                bean.setCmd("deliverOrder");
                bean.setType("1");
                bean.setOrderNum(orderNum);
                break;
            case "5":
                bean.setCmd("cleanEndOrder");
                bean.setOrderNum(orderNum);
                break;
            case "3":
            case "7":
                bean.setCmd("confirmOrder");
                bean.setOrderNum(orderNum);
                break;
            default:
                break;
        }
        String json = new Gson().toJson(bean, RequestBean.class);
        RetrofitUtil.getInstance().getMapApi().getData(json)
                .compose(RxSchedulers.compose())
                .compose(RxProgress.compose(activity))
                .compose(provider_fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetObserver<BaseResultBean>() {
                    @Override
                    public void onSuccess(BaseResultBean result) {
                        // The toast follows the same state mapping. States "3", "7" and any
                        // unmatched state fall through to the received-confirmation message.
                        if (orderState.equals("5")) {
                            toast("等待用户确认");
                        } else if (orderState.equals("2")) {
                            toast("已发货");
                        } else if (orderState.equals("4")) {
                            toast("已取货");
                        } else {
                            toast("已确认收货");
                        }
                        view.get().complete();
                    }

                    @Override
                    public void onFail(String message) {
                        toast(message);
                    }
                });
    }
}
