/*
 * Shows the shop's bank cards and routes every tap to BankListPresent. initViews reads the edit
 * extra, sets up a pull-to-refresh list whose adapter reports a tapped card or a delete tap, and
 * requests the first load. The presenter answers through setResult, which hands the rows to the
 * adapter's refresh, and refreshComplete, which stops the pull indicator. A return from adding or
 * editing with result 200 reloads the list.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.BankListAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.BankListPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.BankListView;

import java.util.ArrayList;

/**
 * Bank card list. With "edit" "1" a tapped card goes back to the withdrawal, with "0" it opens for
 * editing.
 */
public class BankListActivity extends BaseActivity<BankListPresent> implements BankListView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    XRecyclerView recyclerView;
    @BindView(R.id.tv_add_bank)
    TextView tvAddBank;
    BankListAdapter adapter;
    /**
     * The "edit" String extra: "1" picks a card, anything else edits it.
     */
    String edit;

    @Override
    protected int getLayoutId() {
        return R.layout.bank_list_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected BankListPresent getPresenter() {
        return new BankListPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "我的银行卡");

        // A missing extra is null, and "1".equals(null) is false, so the screen then opens tapped
        // cards for editing.
        edit = getIntent().getStringExtra("edit");
        tvAddBank.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // All cards come in one call, so only pull-to-refresh is on.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each pull reloads the whole list; the indicator keeps spinning until the
                // presenter calls refreshComplete.
                presenter.getList();
            }

            @Override
            public void onLoadMore() {
            }
        });

        adapter = new BankListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnTextClickListener(new BankListAdapter.OnTextClickListener() {
            @Override
            public void onItemClick(BaseResultBean.DataListBean dataListBean) {
                if ("1".equals(edit)) {
                    presenter.backWithDraw(dataListBean);
                } else {
                    // goAddBank with a card opens it for editing; the add button passes null
                    // instead for a new card.
                    presenter.goAddBank(dataListBean);
                }
            }

            @Override
            public void onDelClick(BaseResultBean.DataListBean dataListBean, int position) {
                presenter.delBank(dataListBean.getCardId(), position);
            }
        });

        // The first load runs without a pull gesture.
        presenter.getList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_bank:
                //添加银行卡
                presenter.goAddBank(null);
                break;
        }
    }

    @Override
    public void setResult(ArrayList<BaseResultBean.DataListBean> list) {
        adapter.refresh(list);
    }

    @Override
    public void refreshComplete() {
        recyclerView.refreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddBankActivity returns 200 after a card was added or edited.
        if (requestCode == 200 && resultCode == 200) {
            presenter.getList();
        }
    }
}
