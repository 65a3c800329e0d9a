/*
 * Connects OrderDetailActivity's bound view fields to views in its layout and releases them again.
 * The one-argument constructor uses the window's decor view as the search root and delegates to
 * the two-argument one, which looks up each id and casts the view to the field's type. unbind
 * reverses this by nulling the same fields, and it can succeed only once per binding. Both
 * constructors are marked for the UI thread and need the activity's content view to be in place
 * already, since the ids are searched for among its views.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.ui.widget.NoScrollXRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searching from the decor view covers the whole window, including the content view inflated
    // from the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: if an id is absent, or its view has the wrong type, the lookup
    // throws, and the quoted field name appears in the error message. A missing view therefore
    // fails here, at binding time, rather than later when setResult first touches it.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", NoScrollXRecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvGetTime = Utils.findRequiredViewAsType(source, R.id.tv_get_time, "field 'tvGetTime'", TextView.class);
    target.llGetTime = Utils.findRequiredViewAsType(source, R.id.ll_get_time, "field 'llGetTime'", LinearLayout.class);
    target.tvCleanTime = Utils.findRequiredViewAsType(source, R.id.tv_clean_time, "field 'tvCleanTime'", TextView.class);
    target.llCleanTime = Utils.findRequiredViewAsType(source, R.id.ll_clean_time, "field 'llCleanTime'", LinearLayout.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.llReceiveTime = Utils.findRequiredViewAsType(source, R.id.ll_receive_time, "field 'llReceiveTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
    target.ll_business_remark = Utils.findRequiredViewAsType(source, R.id.ll_business_remark, "field 'll_business_remark'", LinearLayout.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.llCheckTime = Utils.findRequiredViewAsType(source, R.id.ll_check_time, "field 'llCheckTime'", LinearLayout.class);
    target.ll_pay_way = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'll_pay_way'", LinearLayout.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.llSendTime = Utils.findRequiredViewAsType(source, R.id.ll_send_time, "field 'llSendTime'", LinearLayout.class);
    target.tvRefuseRefund = Utils.findRequiredViewAsType(source, R.id.tv_refuse_refund, "field 'tvRefuseRefund'", TextView.class);
    target.tvConfirmDeliver = Utils.findRequiredViewAsType(source, R.id.tv_confirm_deliver, "field 'tvConfirmDeliver'", TextView.class);
    target.tvAgreeRefund = Utils.findRequiredViewAsType(source, R.id.tv_agree_refund, "field 'tvAgreeRefund'", TextView.class);
    target.tv_edit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    target.tv_business_remark = Utils.findRequiredViewAsType(source, R.id.tv_business_remark, "field 'tv_business_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Reading and clearing target first makes a second call fail with an IllegalStateException
    // instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so after unbind any use of
    // them in the activity, such as a late setResult, would meet null.
    target.toolBar = null;
    target.recyclerView = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvTotalMoney = null;
    target.tvCouponMoney = null;
    target.tvPayMoney = null;
    target.tvRemark = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvPayWay = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvGetTime = null;
    target.llGetTime = null;
    target.tvCleanTime = null;
    target.llCleanTime = null;
    target.tvReceiveTime = null;
    target.llReceiveTime = null;
    target.tvRefundTime = null;
    target.llRefundTime = null;
    target.ll_business_remark = null;
    target.tvCheckTime = null;
    target.llCheckTime = null;
    target.ll_pay_way = null;
    target.llCoupon = null;
    target.tvGoodsNum = null;
    target.tvSendTime = null;
    target.llSendTime = null;
    target.tvRefuseRefund = null;
    target.tvConfirmDeliver = null;
    target.tvAgreeRefund = null;
    target.tv_edit = null;
    target.tv_business_remark = null;
  }
}
