/*
 * Screen contract that receives a whole BaseResultBean response through setResult.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

public interface MineView extends BaseView {
    void setResult(BaseResultBean bean);
}
