/*
 * The short constructor binds against the activity's window. The full one assigns all three fields
 * or fails, and unbind() may be called once only.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;

/**
 * Fills the view fields of BankListActivity from its layout, and unbind() clears them again.
 */
public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target) {
    // This works only after the content view is set; before that the decor view has none of these
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankListActivity_ViewBinding(BankListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // The view with this id must be an XRecyclerView, not a plain RecyclerView, or the cast check
    // fails.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
    target.tvAddBank = Utils.findRequiredViewAsType(source, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call finds the target already null and throws above.
    this.target = null;

    target.toolBar = null;
    target.recyclerView = null;
    target.tvAddBank = null;
  }
}
