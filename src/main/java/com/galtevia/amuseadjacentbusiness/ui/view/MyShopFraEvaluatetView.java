/*
 * List contract over DataListBean rows that also passes a single evaluate string through
 * setResult.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;
import com.galtevia.amuseadjacentbusiness.ui.base.ListView;

public interface MyShopFraEvaluatetView extends BaseView,ListView<BaseResultBean.DataListBean> {
    void setResult(String evaluate);
}
