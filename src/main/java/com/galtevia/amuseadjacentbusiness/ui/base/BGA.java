/*
 * Declares which view types get badge support from the badge view library; the class body is
 * empty.
 */
package com.galtevia.amuseadjacentbusiness.ui.base;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.annotation.BGABadge;

/**
 * For each listed type the library provides a badge-capable variant, such as the BGABadgeTextView
 * used by the fragments.
 */
@BGABadge({View.class, ImageView.class, TextView.class, RadioButton.class, LinearLayout.class, FrameLayout.class, RelativeLayout.class, FloatingActionButton.class})
public class BGA {
}
