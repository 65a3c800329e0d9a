/*
 * Bank-card list contract: setResult supplies the rows as DataListBean items, and refreshComplete
 * signals that a refresh has ended.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

import java.util.ArrayList;

public interface BankListView extends BaseView {
    void setResult(ArrayList<BaseResultBean.DataListBean> list);
    void refreshComplete();
}
