package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.MyWalletPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.MyWalletView;

/**
 * Wallet screen. It shows the balance passed in and opens withdrawal, bank cards and bills.
 */
public class MyWalletActivity extends BaseActivity<MyWalletPresent> implements MyWalletView, View.OnClickListener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    /**
     * The balance as the "balance" extra gave it, replaced by the one a withdrawal sends back.
     */
    String balance;

    @Override
    protected int getLayoutId() {
        return R.layout.my_wallet_layout;
    }

    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected MyWalletPresent getPresenter() {
        return new MyWalletPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {

        initToolbar(toolBar, "我的钱包");

        balance = getIntent().getStringExtra("balance");
        tvBalance.setText(balance);

        tvWithdraw.setOnClickListener(this);
        tvBankCard.setOnClickListener(this);
        tvBill.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                //提现
                presenter.goWithDraw(balance);
                break;
            case R.id.tv_bank_card:
                //银行卡
                presenter.goBankList();
                break;
            case R.id.tv_bill:
                //账单
                presenter.goMyBill();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A withdrawal returns 200 with the new balance. The same code is passed on so that the
        // mine tab reloads its figures.
        if (requestCode == 200 && resultCode == 200 && data != null) {
            balance = data.getStringExtra("balance");
            tvBalance.setText(balance);
            setResult(200);
        }
    }
}
