/*
 * Opens order search from the orders screen with startActivityForResult and request code 300, so
 * its result arrives in the host activity's onActivityResult under that code.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import android.content.Intent;

import com.galtevia.amuseadjacentbusiness.ui.activity.SearchOrderActivity;
import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MyOrderView;

public class MyOrderPresent extends BasePresenter<MyOrderView> {
    public MyOrderPresent(MyOrderView view) {
        super(view);
    }

    public void goSearch() {
        Intent intent = new Intent(activity, SearchOrderActivity.class);
        activity.startActivityForResult(intent,300);
    }
}
