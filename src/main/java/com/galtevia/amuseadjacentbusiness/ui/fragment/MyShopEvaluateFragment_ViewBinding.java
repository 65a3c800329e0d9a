/*
 * Copies the fragment's rating bar, star text and list out of the inflated layout into its fields,
 * and later nulls them again. The target reference held between these two calls is the only state.
 * The constructor needs the layout already inflated, and unbind may run once per binding.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.galtevia.amuseadjacentbusiness.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds the rating header and recycler_view when the view is created and clears them on unbind.
 */
public class MyShopEvaluateFragment_ViewBinding implements Unbinder {
  private MyShopEvaluateFragment target;

  @UiThread
  public MyShopEvaluateFragment_ViewBinding(MyShopEvaluateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the requested
    // class; the quoted field name appears in that message.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopEvaluateFragment target = this.target;
    // A second unbind finds target already null and throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.tvStar = null;
    target.recycler_view = null;
  }
}
