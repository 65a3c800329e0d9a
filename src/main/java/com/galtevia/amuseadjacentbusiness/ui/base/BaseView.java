/*
 * Lets other code ask a screen to show a short message to the user.
 */
package com.galtevia.amuseadjacentbusiness.ui.base;

public interface BaseView {
    void ToastMessage(String msg);
}
