/*
 * Binds StockRecordActivity's toolbar and XRecyclerView, found by id under a root view, into its
 * fields and clears them on unbind(), which succeeds once only.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;

/**
 * Fills the view fields of StockRecordActivity from its layout, and unbind() clears them again.
 */
public class StockRecordActivity_ViewBinding implements Unbinder {
  private StockRecordActivity target;

  @UiThread
  public StockRecordActivity_ViewBinding(StockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockRecordActivity_ViewBinding(StockRecordActivity target, View source) {
    // The target is kept only so that unbind() can reach its fields later.
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockRecordActivity target = this.target;
    // A second unbind() lands here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.toolBar = null;
    target.recyclerView = null;
  }
}
