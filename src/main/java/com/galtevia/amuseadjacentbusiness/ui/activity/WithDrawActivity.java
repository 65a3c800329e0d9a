/*
 * Lets the user pick a bank card and withdraw an amount to it, handing card-list navigation and
 * submission to WithDrawPresent. initViews wires the three clickable views and shows the balance
 * passed in the launching intent. It also loads the page named by AppConfig.xieyi2 into the
 * WebView, whose loading progress drives the header progress bar. The chosen card comes back
 * through onActivityResult, which records cardId. The submit click sends that id with the typed
 * amount to the presenter, and the presenter's setResult callback opens a dialog whose confirm
 * button closes the screen.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.AppConfig;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.WithDrawPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.WithDrawView;
import com.galtevia.amuseadjacentbusiness.ui.widget.CustomDialog;
import com.galtevia.amuseadjacentbusiness.util.StatusBarUtil;

public class WithDrawActivity extends BaseActivity<WithDrawPresent> implements WithDrawView, View.OnClickListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_card_list)
    TextView tvCardList;
    @BindView(R.id.tv_can_withdraw)
    TextView tvCanWithdraw;
    @BindView(R.id.tv_withdraw_all)
    TextView tvWithdrawAll;
    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.head_progressBar)
    ProgressBar progressBar;
    /**
     * Id of the selected card, set only in onActivityResult; it stays null until a card has been
     * picked, and commit receives whatever value it holds.
     */
    String cardId;

    @Override
    protected WithDrawPresent getPresenter() {
        return new WithDrawPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "提现");
        tvSubmit.setOnClickListener(this);
        tvCardList.setOnClickListener(this);
        tvWithdrawAll.setOnClickListener(this);
        // The balance comes from the "balance" string extra; if that extra is absent the view gets
        // null and shows no text.
        tvCanWithdraw.setText(getIntent().getStringExtra("balance"));
        initWebView();
        // With no page address nothing will load to completion, so the progress bar is hidden here
        // instead of in onProgressChanged.
        if (!TextUtils.isEmpty(AppConfig.xieyi2)) {
            web_view.loadUrl(AppConfig.xieyi2);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    //WebView
    private void initWebView() {
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // another app.
        web_view.setWebViewClient(new WebViewClient());
        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress arrives as 0 to 100; the bar follows each value and is hidden once the
                // page reports 100.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.withdraw_layout;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_card_list:
                //银行卡列表
                presenter.goBankList();
                break;
            case R.id.tv_submit:
                //提交
                presenter.commit(cardId, etMoney.getText().toString().trim());
                break;
            case R.id.tv_withdraw_all:
                //全部提现
                etMoney.setText(tvCanWithdraw.getText().toString().trim());
                break;
        }
    }

    private void showDialog() {
        // The dialog reports clicks only for views whose ids are in the array, here just
        // tv_confirm.
        CustomDialog dialog = new CustomDialog(this, R.layout.witgdraw_layout, new int[]{R.id.tv_confirm}, false);
        dialog.show();
        dialog.setOnCustomItemClickListener(new CustomDialog.OnCustomItemClickListener() {
            @Override
            public void OnCustomItemClick(CustomDialog dialog, View item) {
                switch (item.getId()) {
                    case R.id.tv_confirm:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    public void setResult() {
        showDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes are both 200 and that carries a data intent
        // is used; that intent must hold a BaseResultBean.DataListBean under "dataListBean".
        if (requestCode == 200 && resultCode == 200 && data != null) {
            BaseResultBean.DataListBean dataListBean = (BaseResultBean.DataListBean) data.getSerializableExtra("dataListBean");
            String cardNum = dataListBean.getCardNum();
            // Keeps the last four characters for display, e.g. "123456789" becomes "6789"; numbers
            // shorter than four characters are shown whole.
            if (cardNum.length() >= 4) {
                cardNum = cardNum.substring(cardNum.length() - 4, cardNum.length());
            }
            tvCardList.setText(dataListBean.getCardName() + "(" + cardNum + ")");
            cardId = dataListBean.getCardId();
        }
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtil.StatusBarLightMode(this);
    }
}
