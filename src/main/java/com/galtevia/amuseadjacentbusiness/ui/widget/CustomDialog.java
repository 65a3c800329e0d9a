/*
 * Builds a titleless dialog from a layout, registers itself as the click handler of each listed
 * id, and forwards those clicks, together with the dialog, to one listener set afterwards.
 */
package com.galtevia.amuseadjacentbusiness.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A dialog from a layout; a click on one of the given ids is reported to the listener.
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private OnCustomItemClickListener listener;

    public CustomDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // Every listed id must exist in the layout, since findViewById returns null for a missing
        // id and the call on it then throws during construction.
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Clicks before a listener is set are dropped, and nothing here dismisses the dialog, so
        // the listener has to.
        if (listener != null) {
            listener.OnCustomItemClick(this, view);
        }
    }

    public interface OnCustomItemClickListener {
        void OnCustomItemClick(CustomDialog dialog, View view);
    }
}
