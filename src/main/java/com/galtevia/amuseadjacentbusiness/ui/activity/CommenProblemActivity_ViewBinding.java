/*
 * Lookups run in the full constructor against any source view, with the window's decor view as the
 * default. Each field is either filled or binding fails, and unbind() can run just once.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;

/**
 * Fills the view fields of CommenProblemActivity from its layout, and unbind() clears them again.
 */
public class CommenProblemActivity_ViewBinding implements Unbinder {
  private CommenProblemActivity target;

  @UiThread
  public CommenProblemActivity_ViewBinding(CommenProblemActivity target) {
    // The content view must already be set, since this searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommenProblemActivity_ViewBinding(CommenProblemActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an error naming the field.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommenProblemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first turns any repeated unbind() into an error.
    this.target = null;

    target.toolBar = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
