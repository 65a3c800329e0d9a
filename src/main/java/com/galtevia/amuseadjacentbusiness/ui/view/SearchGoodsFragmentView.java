/*
 * Search-results contract: setListData passes the rows, and the boolean in
 * refreshorLoadMoreComplete tells whether a refresh or a load-more has finished.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

import java.util.ArrayList;

public interface SearchGoodsFragmentView extends BaseView {
    void setListData(ArrayList<BaseResultBean.DataListBean> list);
    void refreshorLoadMoreComplete(boolean isRefresh);
}
