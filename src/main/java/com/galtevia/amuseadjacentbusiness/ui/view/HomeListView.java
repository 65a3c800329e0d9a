/*
 * List screen contract: setResult delivers two total-number strings together with the rows, and
 * complete and refreshorLoadMoreComplete report that loading has finished.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

import java.util.ArrayList;

public interface HomeListView extends BaseView {
    void setResult(String clothTotalNum, String fruitTotalNum, ArrayList<BaseResultBean.DataListBean> list);
    void complete();
    void refreshorLoadMoreComplete();
}
