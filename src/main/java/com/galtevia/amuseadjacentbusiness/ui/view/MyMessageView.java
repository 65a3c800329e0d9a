/*
 * Only joins BaseView with ListView typed to DataListBean rows and declares no methods of its own.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;
import com.galtevia.amuseadjacentbusiness.ui.base.ListView;

public interface MyMessageView extends BaseView, ListView<BaseResultBean.DataListBean> {
}
