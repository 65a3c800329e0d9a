/*
 * List contract over DataListBean rows that also adds a complete callback for the end of loading.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;
import com.galtevia.amuseadjacentbusiness.ui.base.ListView;

public interface MyOrderListView extends BaseView, ListView<BaseResultBean.DataListBean>{
    void complete();
}
