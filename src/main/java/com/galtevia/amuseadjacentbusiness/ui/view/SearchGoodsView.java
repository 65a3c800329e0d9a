/*
 * Screen contract that receives the whole BaseResultBean response through setResult.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

public interface SearchGoodsView extends BaseView {
    void setResult(BaseResultBean bean);
}
