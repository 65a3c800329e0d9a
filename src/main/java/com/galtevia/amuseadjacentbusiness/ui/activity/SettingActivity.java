/*
 * Settings screen with a push-notification switch stored under the "isOn" preference, a
 * cache-clear row, a version check and a log-out entry. initViews shows the switch from the stored
 * flag, which counts as on when nothing is stored. Each tap flips that flag and stops or resumes
 * JPush to match. Cache clearing runs in this class, while the version check and log-out are
 * passed to the presenter.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.SettingPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.SettingView;
import com.galtevia.amuseadjacentbusiness.ui.widget.SwitchView;
import com.galtevia.amuseadjacentbusiness.util.DataCleanManager;
import com.galtevia.amuseadjacentbusiness.util.SpUtil;
import com.galtevia.amuseadjacentbusiness.util.StatusBarUtil;

public class SettingActivity extends BaseActivity<SettingPresent> implements SettingView, View.OnClickListener {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.switch_message)
    SwitchView switchMessage;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_update_version)
    TextView tvUpdateVersion;
    @BindView(R.id.tv_back_login)
    TextView tvBackLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.setting_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected SettingPresent getPresenter() {
        return new SettingPresent(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0); //状态栏
        StatusBarUtil.StatusBarLightMode(this);//亮色
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "设置");

        llClear.setOnClickListener(this);
        tvUpdateVersion.setOnClickListener(this);
        tvBackLogin.setOnClickListener(this);

        // The default of true means a first run, with no stored value, shows the switch as on.
        if ((boolean) SpUtil.get("isOn", true)) {
            switchMessage.setOpened(true);
        } else {
            switchMessage.setOpened(false);
        }
        switchMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch is chosen from the stored flag, not from the switch's displayed
                // state, and this listener never calls setOpened. Example: stored true leads to
                // storing false and stopping push.
                if ((boolean) SpUtil.get("isOn", true)) {
                    SpUtil.put("isOn", false);
                    JPushInterface.stopPush(SettingActivity.this);
                } else {
                    SpUtil.put("isOn", true);
                    JPushInterface.resumePush(SettingActivity.this);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clear:
                // The label is set to "0kb" straight after clearing; the cache size is not
                // measured again.
                DataCleanManager.clearAllCache(SettingActivity.this);
                tvClear.setText("0kb");
                break;
            case R.id.tv_update_version:
                // Both remaining actions are left entirely to the presenter; this class gets no
                // result back from them.
                presenter.updateVersion();
                break;
            case R.id.tv_back_login:
                presenter.loginBack();
                break;
        }
    }
}
