/*
 * Screen contract on top of BaseView with one callback that hands the screen an ArrayList of
 * DataListBean rows.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

import java.util.ArrayList;

public interface AddBankView extends BaseView {
    void setResult(ArrayList<BaseResultBean.DataListBean> list);
}
