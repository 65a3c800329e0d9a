/*
 * Order-detail fragment contract: two separate DataListBean lists arrive through setResult and
 * setGoodsList, setText passes three number strings (shop, fruit, cloth), and stopRefresh ends a
 * refresh.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

import java.util.ArrayList;

public interface OrderDetailFragmentView extends BaseView {
    void setResult(ArrayList<BaseResultBean.DataListBean> list);
    void stopRefresh();
    void setGoodsList(ArrayList<BaseResultBean.DataListBean> list);
   void setText(String shopNum,String fruitNum,String clothNum);
}
