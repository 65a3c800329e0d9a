/*
 * Reads the phone and password fields and passes them to the presenter when login is tapped. The
 * forget-password tap also goes to the presenter. The activity keeps no state beyond its bound
 * views. Field checks and navigation happen in the presenter, which reports its messages back
 * through ToastMessage.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.LoginPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.LoginView;

/**
 * Login screen and the app's launcher. The presenter checks the fields, logs in and opens the
 * main screen.
 */
public class LoginActivity extends BaseActivity<LoginPresent> implements LoginView, View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget_pass)
    TextView tvForgetPass;

    @Override
    protected int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected LoginPresent getPresenter() {
        return new LoginPresent(this);
    }

    /**
     * Unlike the other screens, this one sets up no toolbar. Only the two click targets are wired.
     */
    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        tvLogin.setOnClickListener(this);
        tvForgetPass.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both fields are trimmed, so input made only of spaces reaches the presenter as an
            // empty string.
            case R.id.tv_login:
                //登录
                presenter.Login(etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            // Needs no input here, because the presenter chooses what happens next.
            case R.id.tv_forget_pass:
                //忘记密码
                presenter.forGetPass();
                break;
        }
    }
}
