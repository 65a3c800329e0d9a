/*
 * Bill screen contract that joins BaseView with the generic ListView over DataListBean rows and
 * adds setResult for the full response.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;
import com.galtevia.amuseadjacentbusiness.ui.base.ListView;

public interface MyBillView extends BaseView, ListView<BaseResultBean.DataListBean> {
    void setResult(BaseResultBean response);

}
