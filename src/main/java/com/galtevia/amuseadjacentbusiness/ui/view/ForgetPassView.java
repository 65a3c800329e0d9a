/*
 * Screen contract with one callback that sets the code text together with a boolean flag.
 */
package com.galtevia.amuseadjacentbusiness.ui.view;

import com.galtevia.amuseadjacentbusiness.ui.base.BaseView;

public interface ForgetPassView extends BaseView {
    void setCodeText(String text,boolean flag);
}
