/*
 * Screen contract with one setResult callback that takes no arguments.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

public interface StockDetailView extends BaseView {
    void setResult();
}
