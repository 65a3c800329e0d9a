/*
 * setData hands the screen a title and a URL to display.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

public interface WebView extends BaseView {
    void setData(String title, String url);
}
