/*
 * Minimal presenter for the shop-evaluation screen whose only action, close(), finishes the host
 * activity.
 */
package com.galtevia.amuseadjacentbusiness.ui.presenter;

import com.galtevia.amuseadjacentbusiness.ui.base.BasePresenter;
import com.galtevia.amuseadjacentbusiness.ui.view.MyShopEvaluateView;

public class MyShopEvaluatePresent extends BasePresenter<MyShopEvaluateView> {
    public MyShopEvaluatePresent(MyShopEvaluateView view) {
        super(view);
    }

    public void close() {
        activity.finish();
    }
}
