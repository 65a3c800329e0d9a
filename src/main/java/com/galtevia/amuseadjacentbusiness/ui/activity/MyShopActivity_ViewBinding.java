/*
 * Resolves MyShopActivity's toolbar, XTabLayout and ViewPager by id beneath a root view and stores
 * them in the activity's fields; unbind() then drops those references, and a second unbind()
 * throws.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galtevia.amuseadjacentbusiness.R;

/**
 * Fills the view fields of MyShopActivity from its layout, and unbind() clears them again.
 */
public class MyShopActivity_ViewBinding implements Unbinder {
  private MyShopActivity target;

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target) {
    // Searching from the window's decor view needs the content view in place first;
    // BaseActivity.onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShopActivity_ViewBinding(MyShopActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the IllegalStateException thrown when the id is absent or
    // the view is of another type.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tab = null;
    target.viewPager = null;
  }
}
