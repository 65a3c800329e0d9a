/*
 * Shows the shop's bills in a paged list that a month spinner filters. initViews builds the
 * spinner's choices from the current date and wires both the spinner and the list's refresh and
 * load-more gestures to presenter.getList. All of them pass the month field. The spinner is the
 * only thing that changes month, so a later refresh or load-more keeps to the month last chosen.
 * The presenter answers through setListData, refreshorLoadMoreComplete and setLoadMoreEnable.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.MyBillAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MyBillPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MyBillView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shop bills, paged, filtered by month. "全部" shows every month.
 */
public class MyBillActivity extends BaseActivity<MyBillPresent> implements MyBillView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    /**
     * Created in initViews before the first request, so it exists by the time setListData is
     * called.
     */
    MyBillAdapter adapter;
    /**
     * "全部" followed by the last twelve months as yyyy-MM, newest first.
     */
    ArrayList<String> months = new ArrayList<>();
    /**
     * The month the list shows, as sent to the presenter.
     */
    String month = "全部";

    @Override
    protected int getLayoutId() {
        return R.layout.my_bill_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected MyBillPresent getPresenter() {
        return new MyBillPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "我的账单");

        tvExplain.setOnClickListener(this);

        months.add("全部");
        // The formatter has a fixed locale, so the month strings sent to the presenter do not
        // depend on the device's language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        // Twelve passes, each recording the calendar's month and then stepping it back one. A
        // current month M yields M, M-1 … M-11, and Calendar.add rolls back across the year
        // boundary, so January is followed by December of the year before.
        for (int i = 0; i < 12; i++) {
            months.add(format.format(calendar.getTime()));
            calendar.add(Calendar.MONTH, -1);
        }
        // province_spinner draws the closed spinner and province_spinner1 each row of its
        // drop-down.
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this, R.layout.province_spinner, months);
        monthAdapter.setDropDownViewResource(R.layout.province_spinner1);
        spinner.setAdapter(monthAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports its first selection; the month already shown is not
                // loaded again.
                if (!months.get(position).equals(month)) {
                    // The field is updated before the request, so the refresh and load-more
                    // callbacks below use the new month too.
                    month = months.get(position);
                    // true asks for the first page, so the list starts over for the newly chosen
                    // month.
                    presenter.getList(true, month);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MyBillAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page of whichever month is currently selected.
                presenter.getList(true, month);
            }

            @Override
            public void onLoadMore() {
                // Load-more continues the current month. A month change in between goes through
                // the spinner path, which restarts at the first page.
                presenter.getList(false, month);
            }
        });

        // The presenter's page starts at 1 only after a refresh, so the first load is one.
        presenter.getList(true, month);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_explain:
                //交易说明
                presenter.goWen();
                break;
        }
    }

    /**
     * The rows come through setListData; nothing else of the reply is shown.
     */
    @Override
    public void setResult(BaseResultBean response) {
    }

    @Override
    public void setListData(ArrayList<BaseResultBean.DataListBean> list) {
        // Hands the list the presenter sends straight to the adapter, which holds it for display.
        adapter.refresh(list);
    }

    @Override
    public void refreshorLoadMoreComplete(boolean isRefresh) {
        // The flag says which gesture finished, so only that gesture's indicator on the list is
        // stopped.
        if (isRefresh)
            recyclerView.refreshComplete();
        else
            recyclerView.loadMoreComplete();
    }

    @Override
    public void setLoadMoreEnable(boolean isLoadMoreEnable) {
        // The presenter decides when more pages may be loaded. While this is off, scrolling to the
        // end starts no load-more.
        recyclerView.setLoadingMoreEnabled(isLoadMoreEnable);
    }
}
