package com.galtevia.amuseadjacentbusiness.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * A list that measures itself tall enough for all of its rows, for use inside a ScrollView.
 */
public class NoScrollXRecyclerView extends XRecyclerView {
    public NoScrollXRecyclerView(Context context) {
        super(context);
    }

    public NoScrollXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
