package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

/**
 * sucess passes an order id back; setResult passes the whole response.
 */
public interface OrderDetailView extends BaseView {
    void sucess(String orderId);
    void setResult(BaseResultBean bean);
}
