/*
 * Binds SearchOrderFragment's recycler_view field to the recycler_view view inside the given root,
 * and clears it on unbind. The lookup throws if that view is missing. unbind works once only,
 * since a second call finds target already null and throws IllegalStateException.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;

public class SearchOrderFragment_ViewBinding implements Unbinder {
  private SearchOrderFragment target;

  @UiThread
  public SearchOrderFragment_ViewBinding(SearchOrderFragment target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
