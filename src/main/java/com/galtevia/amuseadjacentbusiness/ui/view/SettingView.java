/*
 * Empty contract that adds no members of its own to BaseView.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

public interface SettingView extends BaseView {
}
