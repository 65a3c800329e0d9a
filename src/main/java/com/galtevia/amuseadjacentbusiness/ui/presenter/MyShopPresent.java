/*
 * Lets the shop screen close itself: close finishes the host activity held by the base presenter.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MyShopView;

public class MyShopPresent extends BasePresenter<MyShopView> {

    public MyShopPresent(MyShopView view) {
        super(view);
    }

    public void close() {
        activity.finish();
    }


}
