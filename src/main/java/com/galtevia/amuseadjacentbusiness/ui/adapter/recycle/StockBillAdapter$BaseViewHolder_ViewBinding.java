/*
 * Connects the StockBillAdapter.BaseViewHolder fields to the views of one row. The constructor
 * looks up each id in the row view and stores it, cast to its declared type, and unbind clears the
 * same fields. Utils.findRequiredViewAsType fails with the quoted field name in its message if an
 * id is missing or has the wrong type. unbind can run only once; a second call throws
 * IllegalStateException because target was already set to null.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;

public class StockBillAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private StockBillAdapter.BaseViewHolder target;

  @UiThread
  public StockBillAdapter$BaseViewHolder_ViewBinding(StockBillAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.ivSub = Utils.findRequiredViewAsType(source, R.id.iv_sub, "field 'ivSub'", ImageView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockBillAdapter.BaseViewHolder target = this.target;
    // The saved target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChoose = null;
    target.ivImage = null;
    target.tvGoodsName = null;
    target.ivDelete = null;
    target.tvGoodsPrice = null;
    target.ivSub = null;
    target.tvGoodsNum = null;
    target.ivAdd = null;
  }
}
