/*
 * Looks up the toolbar, search icon, tab bar and pager of MyOrderActivity by id and stores them in
 * its fields. The one-argument constructor searches the whole window, and the two-argument one
 * searches a given view. The fields stay null until a constructor has run, so any code that uses
 * them must run after binding.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galtevia.amuseadjacentbusiness.R;

/**
 * Fills the view fields of MyOrderActivity from its layout, and unbind() clears them again.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null state to detect a second call.
   */
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // With no source view given, the lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so a layout without
    // one of these four views fails here rather than later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind throw instead of nulling the
    // fields twice.
    this.target = null;

    target.toolBar = null;
    target.ivSearch = null;
    target.tab = null;
    target.viewPager = null;
  }
}
