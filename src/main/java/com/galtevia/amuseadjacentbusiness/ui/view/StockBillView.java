/*
 * Stock bill contract: setDataList supplies the rows, while setEditResult and setDeleteResult pass
 * the affected row's position, and the edit also passes a count string.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

import java.util.ArrayList;

public interface StockBillView extends BaseView {
    void setDataList(ArrayList<BaseResultBean.DataListBean> list);
    void setEditResult(String count,int position);
    void setDeleteResult(int position);
}
