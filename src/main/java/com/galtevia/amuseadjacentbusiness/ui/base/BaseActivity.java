package com.galtevia.amuseadjacentbusiness.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.util.AppManager;
import com.galtevia.amuseadjacentbusiness.util.StatusBarUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Base of every screen: sets the layout, binds the views, registers the screen with AppManager,
 * colours the status bar, builds the presenter and then calls initViews.
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        AppManager.addActivity(this);
        setStatusBar();
        presenter = getPresenter();
        initViews(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    protected abstract void initViews(@Nullable Bundle savedInstanceState);

    /**
     * White status bar with dark icons unless a screen overrides it.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtil.StatusBarLightMode(this);
    }

    /**
     * Uses the screen's own toolbar as the action bar, with the title and a back arrow that closes
     * the screen.
     */
    protected void initToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.removeActivity(this);
    }
}
