/*
 * Empty contract; SuggestBackPresent reaches the screen only through its base-class helpers.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

public interface SuggestBackView extends BaseView {
}
