/*
 * Extends the raw ListView type, so its item type is unchecked, unlike the other list contracts.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;
import com.galtevia.amuseadjacentbusiness.ui.base.ListView;

public interface StockRecordView extends BaseView, ListView {
}
