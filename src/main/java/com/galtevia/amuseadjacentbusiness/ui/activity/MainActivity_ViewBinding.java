/*
 * The full constructor assigns the three top bars, the pager and the three bottom tabs.
 * MainActivity's selectTab reads all of them on every switch, so each must resolve or binding
 * fails with the field's name. unbind() clears them once, so selectTab must not run after that.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.widget.ViewPagerSlide;

/**
 * Fills the view fields of MainActivity from its layout, and unbind() clears them again. The badge
 * views of the top bars are not bound here; the fragments look them up themselves.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view contains these ids only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.llHomeBar = Utils.findRequiredViewAsType(source, R.id.ll_home_bar, "field 'llHomeBar'", LinearLayout.class);
    target.llGoodsBar = Utils.findRequiredViewAsType(source, R.id.ll_goods_bar, "field 'llGoodsBar'", LinearLayout.class);
    // The mine bar must be a RelativeLayout, while the other two bars are LinearLayouts, or the
    // type check fails.
    target.rlMineBar = Utils.findRequiredViewAsType(source, R.id.rl_mine_bar, "field 'rlMineBar'", RelativeLayout.class);
    // The pager must be the ViewPagerSlide class, because the activity turns swiping off through
    // setSlide.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'viewPager'", ViewPagerSlide.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the target is cleared first, a repeated call trips the check above.
    this.target = null;

    target.llHomeBar = null;
    target.llGoodsBar = null;
    target.rlMineBar = null;
    target.viewPager = null;
    target.tvHome = null;
    target.tvGoods = null;
    target.tvMine = null;
  }
}
