/*
 * Shows one help topic as a toolbar titled "常见问题" above a title and its content text. Everything
 * is set once in initViews from the launching intent; no call goes to a server, and nothing
 * changes the views afterwards.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

/**
 * One help topic, passed by HelpPresent.geDetail as "dataListBean". It loads nothing, so it has no
 * presenter.
 */
public class CommenProblemActivity extends BaseActivity<BasePresenter<BaseView>> implements BaseView {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.commen_problem_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected BasePresenter<BaseView> getPresenter() {
        // Returns no presenter, and nothing in this class ever calls one.
        return null;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "常见问题");

        // Precondition: the intent carries a BaseResultBean.DataListBean under the key
        // "dataListBean", because both setText calls below read from it directly.
        BaseResultBean.DataListBean dataListBean = (BaseResultBean.DataListBean) getIntent().getSerializableExtra("dataListBean");
        tvTitle.setText(dataListBean.getTitle());
        tvContent.setText(dataListBean.getContent());
    }
}
