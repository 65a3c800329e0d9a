package com.galtevia.amuseadjacentbusiness.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.galtevia.amuseadjacentbusiness.R;

/**
 * An input dialog from a layout holding an EditText R.id.et_content. A click on one of the given
 * ids reports the dialog, the view and the trimmed text of that EditText.
 */
public class StockDialog extends Dialog implements View.OnClickListener {
    private EditText etContent;
    private OnCustomItemClickListener listener;

    public StockDialog(Context context, int layoutResID, int[] listenedItems, boolean cancelable) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        etContent = (EditText) findViewById(R.id.et_content);
        for (int id : listenedItems) {
            findViewById(id).setOnClickListener(this);
        }
    }

    public void setText(String text) {
        etContent.setText(text);
        etContent.setSelection(etContent.getText().length());
    }

    public void setOnCustomItemClickListener(OnCustomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCustomItemClick(this, view, etContent.getText().toString().trim());
        }
    }

    public interface OnCustomItemClickListener {
        void OnCustomItemClick(StockDialog dialog, View view, String text);
    }
}
