/*
 * Callbacks for a screen that shows a refreshable, pageable list of T: new data, end of refresh or
 * load-more, and a switch for load-more.
 */
package com.galtevia.amuseadjacentbusiness.ui.base;

import java.util.ArrayList;

public interface ListView<T> {
    void setListData(ArrayList<T> list);

    void refreshorLoadMoreComplete(boolean refresh);

    void setLoadMoreEnable(boolean enable);
}
