/*
 * Restock-bill list screen. It loads rows through the presenter into a StockBillAdapter, lets the
 * user edit, delete or select rows, and submits the chosen ones. Row actions from the adapter go
 * to the presenter, and its answers come back through setDataList, setDeleteResult and
 * setEditResult, which hand them straight to the adapter. Select-all state is kept in isSelectAll
 * and in the selected state of tv_choose_all. Both the choose-all button and the adapter's
 * setSelectAll callback update both of them.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.StockBillAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.StockBillPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.StockBillView;
import com.galtevia.amuseadjacentbusiness.util.StatusBarUtil;

import java.util.ArrayList;

public class StockBillActivity extends BaseActivity<StockBillPresent> implements StockBillView, View.OnClickListener {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_choose_all)
    TextView tv_choose_all;
    @BindView(R.id.tv_toolbar_submit)
    TextView tvToolbarSubmit;
    StockBillAdapter adapter;

    /**
     * True when every row is selected. The choose-all button flips it, and the adapter callback
     * overwrites it when single-row picks change the overall state.
     */
    boolean isSelectAll;

    @Override
    protected int getLayoutId() {
        return R.layout.stock_bill_list_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected StockBillPresent getPresenter() {
        return new StockBillPresent(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0); //状态栏
        StatusBarUtil.StatusBarLightMode(this);//亮色
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "补货单");

        tvSubmit.setOnClickListener(this);
        tv_choose_all.setOnClickListener(this);

        presenter.getList();

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Pull-to-refresh and load-more are both off. In this class the only data request is the
        // single getList call.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        adapter = new StockBillAdapter(this);
        recyclerView.setAdapter(adapter);

        // Bridges row actions to the presenter. The id and position go along so the presenter's
        // answer can be applied back to the same row.
        adapter.setChildClickListener(new StockBillAdapter.OnChildClickListener() {
            @Override
            public void delete(String id, int position) {
                presenter.delete(id, position);
            }

            @Override
            public void edit(String id, String result, int position) {
                presenter.edit(id, result, position);
            }

            @Override
            public void setSelectAll(boolean isSelect) {
                // Called by the adapter to report whether all rows are now selected. This keeps
                // the button's highlight and isSelectAll in step with manual row picks.
                isSelectAll = isSelect;
                if (isSelect) {
                    tv_choose_all.setSelected(true);
                } else {
                    tv_choose_all.setSelected(false);
                }
                //回传是否为全选
            }
        });
    }

    @Override
    public void setDataList(ArrayList<BaseResultBean.DataListBean> list) {
        adapter.refersh(list);
    }

    @Override
    public void setDeleteResult(int position) {
        adapter.setDeleteResult(position);
    }

    @Override
    public void setEditResult(String result, int position) {
        adapter.setEditResult(result, position);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Sends whatever getChooseArr returns for the current selection. No emptiness
                // check happens here; that is left to the presenter.
                presenter.commit(adapter.getChooseArr());
                break;
            case R.id.tv_choose_all:
                // Toggle: when everything is already selected, a tap clears all rows; otherwise it
                // selects all rows. Either way the button highlight and isSelectAll then mirror
                // the new state.
                if (isSelectAll) {
                    adapter.setSelectAll(false);
                    tv_choose_all.setSelected(false);
                    isSelectAll = false;
                } else {
                    adapter.setSelectAll(true);
                    tv_choose_all.setSelected(true);
                    isSelectAll = true;
                }
                break;
        }
    }
}
