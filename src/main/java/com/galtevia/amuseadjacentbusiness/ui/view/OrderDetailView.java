package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

/**
 * sucess passes the remark that was saved back; setResult passes the whole response.
 */
public interface OrderDetailView extends BaseView {
    void sucess(String message);
    void setResult(BaseResultBean bean);
}
