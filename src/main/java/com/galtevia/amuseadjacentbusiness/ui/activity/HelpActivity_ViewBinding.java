/*
 * The full constructor assigns the toolbar and the list, or fails on the first missing view.
 * unbind() clears them and can run only once.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;

/**
 * Fills the view fields of HelpActivity from its layout, and unbind() clears them again.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // The activity's layout must be set first, because the lookup searches its window's decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // This list must be a plain RecyclerView from the support library; a view of another class
    // fails the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind() call throw.
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
  }
}
