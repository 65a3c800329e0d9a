/*
 * Builds the feedback screen's presenter and views through BaseActivity.onCreate, which binds the
 * views before it calls getPresenter and initViews. Tapping submit hands the field's text to
 * SuggestBackPresent.feedBack as typed, with no empty-text check in this class.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.SuggestBackPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.SuggestBackView;

/**
 * Feedback screen: one text field and a submit button. The presenter closes the screen once the
 * server accepts the text.
 */
public class SuggestBackActivity extends BaseActivity<SuggestBackPresent> implements SuggestBackView, View.OnClickListener {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        // The layout must contain tool_bar, et_content and tv_submit, or the binding throws during
        // onCreate.
        return R.layout.suggest_back_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected SuggestBackPresent getPresenter() {
        // Called once in onCreate, before initViews, so presenter is set before the submit button
        // can be tapped.
        return new SuggestBackPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        // The back arrow that initToolbar adds finishes this activity.
        initToolbar(toolBar, "意见反馈");

        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only tv_submit is given this listener, so no other id reaches the switch.
        switch (view.getId()) {
            case R.id.tv_submit:
                //提交
                presenter.feedBack(etContent.getText().toString());
                break;
        }
    }
}
