/*
 * Attaches the fragment's recyclerView field to the XRecyclerView with id recycler_view inside the
 * given source view, and detaches it again on unbind. Construction binds once; unbind may run only
 * once, since it clears the stored target.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;

/**
 * Binds recyclerView. findRequiredViewAsType throws if the id is missing or the view has another
 * type.
 */
public class SearchGoodsFragment_ViewBinding implements Unbinder {
  private SearchGoodsFragment target;

  @UiThread
  public SearchGoodsFragment_ViewBinding(SearchGoodsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any later unbind fail at the check above rather than
    // touch the fragment again.
    this.target = null;

    target.recyclerView = null;
  }
}
