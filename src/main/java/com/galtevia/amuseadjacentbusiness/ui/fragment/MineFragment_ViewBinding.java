/*
 * Copies eighteen views from the fragment's inflated root into its fields, and unbind nulls the
 * same eighteen. The only constructor takes an explicit source view, so lookups search that view's
 * subtree rather than any window. Adding or removing a bound view means changing both the lookup
 * list and the clearing list.
 */
package com.galtevia.amuseadjacentbusiness.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the profile header, the day's figures and the menu entries. findRequiredViewAsType throws
 * if an id is missing or the view has another type. The message badge is not here: it lives in
 * the activity and the fragment looks it up itself.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Runs on the UI thread with the fragment's root view as source, after that view is inflated.
   */
  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // ll_info must be a RelativeLayout in the layout, or the type check throws here.
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
    // The layout must declare the CircleImageView class for iv_image; a plain ImageView fails the
    // type check.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // These three TextViews hold the day's figures, filled in by the fragment after binding.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvHasGet = Utils.findRequiredViewAsType(source, R.id.tv_has_get, "field 'tvHasGet'", TextView.class);
    target.tvWaitGet = Utils.findRequiredViewAsType(source, R.id.tv_wait_get, "field 'tvWaitGet'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    // Each menu entry is bound as a TextView, so the fragment can attach click listeners to these
    // fields.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvStockRecord = Utils.findRequiredViewAsType(source, R.id.tv_stock_record, "field 'tvStockRecord'", TextView.class);
    target.tvStockBill = Utils.findRequiredViewAsType(source, R.id.tv_stock_bill, "field 'tvStockBill'", TextView.class);
    target.tvShopDetail = Utils.findRequiredViewAsType(source, R.id.tv_shop_detail, "field 'tvShopDetail'", TextView.class);
    target.tvShopEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_shop_evaluate, "field 'tvShopEvaluate'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.tvHelp = Utils.findRequiredViewAsType(source, R.id.tv_help, "field 'tvHelp'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is kept because the field is nulled before the views are cleared.
    MineFragment target = this.target;
    // unbind may run only once. A second call throws, and the target reference is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the fragment's references to the old view tree, so it can be collected
    // while the fragment lives on.
    target.llInfo = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvHasGet = null;
    target.tvWaitGet = null;
    target.tvWallet = null;
    target.tvOrder = null;
    target.tvStockRecord = null;
    target.tvStockBill = null;
    target.tvShopDetail = null;
    target.tvShopEvaluate = null;
    target.tvSuggest = null;
    target.tvHelp = null;
    target.tvSetting = null;
    target.tvAbout = null;
  }
}
