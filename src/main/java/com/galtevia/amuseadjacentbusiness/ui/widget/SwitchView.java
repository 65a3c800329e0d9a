/*
 * Draws a rounded track with a white circular thumb from one boolean state. setOpened stores that
 * state and invalidates, so onDraw repaints the track colour and the thumb side from it. It asks
 * for 48 by 28 dp unless the parent's measure spec decides otherwise.
 */
package com.galtevia.amuseadjacentbusiness.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.galtevia.amuseadjacentbusiness.R;

/**
 * An on/off switch. A click flips it first and then calls the click listener, so the listener
 * sees the new state.
 */
public class SwitchView extends View {
    private boolean opened;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    public boolean performClick() {
        // Flipping before super.performClick means an OnClickListener reading isOpened sees the
        // new value.
        setOpened(!opened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps the 48 dp wish unless the spec is EXACTLY, or AT_MOST a smaller size;
        // at density 2 the wish is 96 by 56 px.
        int width = resolveSize((int) (48 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height, so the track ends are semicircles and the thumb's centre sits at
        // mid-height.
        float radius = h / 2;
        // Track: accent colour when on, grey when off.
        paint.setColor(ContextCompat.getColor(getContext(), opened ? R.color.main : R.color.line));
        rect.set(left, top, left + w, top + h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Thumb: right end when on, left end when off.
        paint.setColor(Color.WHITE);
        float cx = opened ? left + w - radius : left + radius;
        // The thumb's radius is 2 dp less than the track ends', leaving a ring of track colour
        // around it; e.g. an inner height of 56 px at density 2 gives radius 28 and a thumb radius
        // of 24.
        canvas.drawCircle(cx, top + radius, radius - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
