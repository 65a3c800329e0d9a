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
import com.galtevia.amuseadjacentbusiness.ui.presenter.ForgetPassPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.ForgetPassView;

/**
 * Resets the password with a code sent by SMS. The presenter keeps the code it sent and compares
 * it before the new password goes to the server.
 */
public class ForgetPassActivity extends BaseActivity<ForgetPassPresent> implements ForgetPassView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.forget_pass_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected ForgetPassPresent getPresenter() {
        return new ForgetPassPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "忘记密码");
        tvGetCode.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                //获取验证码
                presenter.sendCode(etPhone.getText().toString().trim());
                break;
            case R.id.tv_submit:
                //提交
                presenter.forgetPass(etCode.getText().toString().trim(), etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
        }
    }

    /**
     * Called each second of the countdown with flag false, and with flag true when it ends, so the
     * button can be pressed again only then.
     */
    @Override
    public void setCodeText(String text, boolean flag) {
        tvGetCode.setText(text);
        tvGetCode.setEnabled(flag);
    }
}
