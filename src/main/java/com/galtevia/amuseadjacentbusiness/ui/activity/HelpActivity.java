/*
 * Lists help topics vertically and hands a tapped topic on. initViews attaches the adapter and its
 * click listener before it asks the presenter for the list. The presenter answers through
 * setResult, which fills the adapter. A tapped row goes back to the presenter, which opens the
 * detail screen.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.HelpAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.listener.OnItemClickListener;
import com.galtevia.amuseadjacentbusiness.ui.presenter.HelpPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.HelpView;

/**
 * Help topics. The list is loaded once; a tap opens the topic in CommenProblemActivity.
 */
public class HelpActivity extends BaseActivity<HelpPresent> implements HelpView {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initViews, and setResult reads it, so a result must not arrive before initViews
     * has run.
     */
    private HelpAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.help_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected HelpPresent getPresenter() {
        return new HelpPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "帮助中心");

        adapter = new HelpAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener<BaseResultBean.DataListBean>() {
            @Override
            public void onItemClick(View itemView, int position, BaseResultBean.DataListBean item) {
                // The presenter gets the row's bean itself, not the position, and that bean
                // becomes the detail screen's extra.
                presenter.geDetail(item);
            }
        });

        // Requested last, once the adapter is attached, so that setResult always finds it in
        // place.
        presenter.getList();
    }

    @Override
    public void setResult(BaseResultBean bean) {
        // Replaces all rows with the bean's data list.
        adapter.refresh(bean.getDataList());
    }
}
