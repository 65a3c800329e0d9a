package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;

/**
 * Shows one web page with its title in the toolbar. Title and address come from goWeb's extras;
 * nothing is loaded from the backend, so there is no presenter.
 */
public class WebActivity extends BaseActivity<BasePresenter<com.galtevia.amuseadjacentbusiness.ui.view.WebView>>
        implements com.galtevia.amuseadjacentbusiness.ui.view.WebView {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.web_view)
    WebView web_view;

    public static void goWeb(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected BasePresenter<com.galtevia.amuseadjacentbusiness.ui.view.WebView> getPresenter() {
        return null;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Links open inside this WebView rather than in a browser.
        web_view.setWebViewClient(new WebViewClient());
        web_view.getSettings().setJavaScriptEnabled(true);
        setData(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"));
    }

    @Override
    public void setData(String title, String url) {
        initToolbar(toolBar, title);
        web_view.loadUrl(url);
    }
}
