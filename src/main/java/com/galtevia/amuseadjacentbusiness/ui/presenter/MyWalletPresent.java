/*
 * Navigation helper for the wallet screen, which opens the withdrawal, bank list and bill screens
 * from the inherited activity with the extras set here.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.content.Intent;

import com.galtevia.amuseadjacentbusiness.ui.activity.BankListActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.MyBillActivity;
import com.galtevia.amuseadjacentbusiness.ui.activity.WithDrawActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MyWalletView;

public class MyWalletPresent extends BasePresenter<MyWalletView> {
    public MyWalletPresent(MyWalletView view) {
        super(view);
    }

    public void goWithDraw(String balance) {
        Intent intent = new Intent(activity, WithDrawActivity.class);
        intent.putExtra("balance", balance);
        // The withdrawal screen is started for a result, so its result comes back to this activity
        // under request code 200.
        activity.startActivityForResult(intent,200);
    }

    public void goBankList() {
        Intent intent = new Intent(activity, BankListActivity.class);
        // "edit" is passed as the string "0", not an int, so the receiving screen has to read it
        // as a string extra.
        intent.putExtra("edit","0");
        activity.startActivity(intent);
    }

    public void goMyBill() {
        startActivity(MyBillActivity.class);
    }
}
