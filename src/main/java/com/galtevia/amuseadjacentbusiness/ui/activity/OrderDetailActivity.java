/*
 * Shows one order's details to a merchant and lets them act on it. initViews sets up the item list
 * and the three action buttons, and hands the launching Intent to the presenter. The presenter
 * later calls setResult with the order, which fills the text views, hides rows whose values are
 * empty and shows action buttons by order state. That state is cached in orderState so onClick can
 * pass it back to the presenter, while the refund buttons send fixed codes. Remark edits go from
 * showDialog to presenter.updatemessage, and sucess writes the new remark into the view.
 */
package com.galtevia.amuseadjacentbusiness.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.recycle.OrderDetailAdapter;
import com.galtevia.amuseadjacentbusiness.ui.base.BaseActivity;
import com.galtevia.amuseadjacentbusiness.ui.presenter.OrderDetailPresent;
import com.galtevia.amuseadjacentbusiness.ui.view.OrderDetailView;
import com.galtevia.amuseadjacentbusiness.ui.widget.NoScrollXRecyclerView;
import com.galtevia.amuseadjacentbusiness.ui.widget.StockDialog;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.ListUtil;
import com.galtevia.amuseadjacentbusiness.util.StatusBarUtil;

/**
 * 订单
 */

public class OrderDetailActivity extends BaseActivity<OrderDetailPresent> implements OrderDetailView, View.OnClickListener {


    @BindView(R.id.recycler_view)
    NoScrollXRecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_get_time)
    TextView tvGetTime;
    @BindView(R.id.ll_get_time)
    LinearLayout llGetTime;
    @BindView(R.id.tv_clean_time)
    TextView tvCleanTime;
    @BindView(R.id.ll_clean_time)
    LinearLayout llCleanTime;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.ll_receive_time)
    LinearLayout llReceiveTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.ll_refund_time)
    LinearLayout llRefundTime;
    @BindView(R.id.ll_business_remark)
    LinearLayout ll_business_remark;//商家备注
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.ll_check_time)
    LinearLayout llCheckTime;
    @BindView(R.id.ll_pay_way)
    LinearLayout ll_pay_way;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.ll_send_time)
    LinearLayout llSendTime;
    @BindView(R.id.tv_refuse_refund)
    TextView tvRefuseRefund;
    @BindView(R.id.tv_confirm_deliver)
    TextView tvConfirmDeliver;
    @BindView(R.id.tv_agree_refund)
    TextView tvAgreeRefund;
    /**
     * Filled by setResult from the order's commodity list; it is created in initViews, so
     * setResult must run after initViews.
     */
    OrderDetailAdapter adapter;
    /**
     * Order state from the last setResult, null until then; onClick passes it to presenter.deliver
     * so the single confirm button carries whichever step it was labelled for.
     */
    String orderState;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_business_remark)
    TextView tv_business_remark;//商家备注

    @Override
    protected OrderDetailPresent getPresenter() {
        // Passes this activity, as the OrderDetailView, to the presenter.
        return new OrderDetailPresent(this);
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        initToolbar(toolBar, "订单");
        presenter.getIntent(getIntent());
        // Pull-to-refresh and load-more are turned off because the items arrive once, with the
        // order, in setResult; nested scrolling is off so the list does not scroll on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OrderDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        // All three action buttons get listeners here, but setResult decides which of them become
        // visible; the edit button's listener is only set in setResult.
        tvRefuseRefund.setOnClickListener(this);
        tvConfirmDeliver.setOnClickListener(this);
        tvAgreeRefund.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail_layout;
    }

    /**
     * Fills the screen from one order. Rows are only ever hidden here, never shown again, so if
     * this ran a second time with fuller data, a row hidden earlier would stay gone.
     */
    @Override
    public void setResult(BaseResultBean bean) {
        tvName.setText(bean.getUsername());
        tvPhone.setText(bean.getUserPhone());
        // City and address are joined with no separator, e.g. "CityA" and "Road 5" show as
        // "CityARoad 5".
        tvAddress.setText(bean.getCity() + bean.getAddress());
        tvTotalMoney.setText(bean.getOderAllPrice());
        // An empty coupon price hides the whole coupon row instead of showing a blank amount.
        if (TextUtils.isEmpty(bean.getSecuritiesPrice())) {
            llCoupon.setVisibility(View.GONE);
        } else {
            tvCouponMoney.setText(bean.getSecuritiesPrice());
        }
        // The goods count is the number of commodity entries, not a sum of quantities: a list of 3
        // entries shows "3". With an empty list the count view and the adapter are left as they
        // were.
        if (!ListUtil.isEmpty(bean.getOrderCommodity())) {
            tvGoodsNum.setText(bean.getOrderCommodity().size() + "");
            adapter.refresh(bean.getOrderCommodity());
        }
        // The paid amount is prefixed with Contants.RMB, while the total and coupon amounts are
        // shown exactly as received.
        tvPayMoney.setText(Contants.RMB + bean.getOderPayPrice());
        tvRemark.setText(bean.getMessage());
        tvOrderNumber.setText(bean.getOrderNum());
        tvOrderTime.setText(bean.getAdtime());
        // Pay type codes "0" to "3" map to four labels; any other non-empty code leaves the
        // pay-way text as the layout set it, and an empty code hides the row.
        if (!TextUtils.isEmpty(bean.getPayType())) {
            switch (bean.getPayType()) {
                case "0":
                    tvPayWay.setText("零钱");
                    break;
                case "1":
                    tvPayWay.setText("支付宝");
                    break;
                case "2":
                    tvPayWay.setText("微信");
                    break;
                case "3":
                    tvPayWay.setText("银行卡");
                    break;
            }
        } else {
            ll_pay_way.setVisibility(View.GONE);
        }

        // Each time row below follows the same rule: an empty time hides the row, otherwise the
        // time is shown. The end time fills the receive-time row, and the refund review time fills
        // the check-time row.
        if (TextUtils.isEmpty(bean.getPayTime())) {
            llPayTime.setVisibility(View.GONE);
        } else {
            tvPayTime.setText(bean.getPayTime());
        }
        if (TextUtils.isEmpty(bean.getSendTime())) {
            llSendTime.setVisibility(View.GONE);
        } else {
            tvSendTime.setText(bean.getSendTime());
        }
        if (TextUtils.isEmpty(bean.getGetTime())) {
            llGetTime.setVisibility(View.GONE);
        } else {
            tvGetTime.setText(bean.getGetTime());
        }
        if (TextUtils.isEmpty(bean.getCleanTime())) {
            llCleanTime.setVisibility(View.GONE);
        } else {
            tvCleanTime.setText(bean.getCleanTime());
        }
        if (TextUtils.isEmpty(bean.getEndTime())) {
            llReceiveTime.setVisibility(View.GONE);
        } else {
            tvReceiveTime.setText(bean.getEndTime());
        }
        if (TextUtils.isEmpty(bean.getRefundTime())) {
            llRefundTime.setVisibility(View.GONE);
        } else {
            tvRefundTime.setText(bean.getRefundTime());
        }
        if (TextUtils.isEmpty(bean.getRefundShenTime())) {
            llCheckTime.setVisibility(View.GONE);
        } else {
            tvCheckTime.setText(bean.getRefundShenTime());
        }
        orderState = bean.getOrderState();
        // There is one confirm button, and its label depends on the state: "2" confirm shipment,
        // "3" and "7" confirm receipt, "4" confirm visit, "5" confirm cleaning done. State "8"
        // shows the refuse and agree refund buttons instead, and any other state makes no button
        // visible here.
        switch (bean.getOrderState()) {
            case "2":
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认发货");
                break;
            case "3":
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认收货");
                break;
            case "4":
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认上门");
                break;
            case "5":
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认清洗完成");
                break;
            case "7":
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认收货");
                break;
            case "8":
                tvRefuseRefund.setVisibility(View.VISIBLE);
                tvAgreeRefund.setVisibility(View.VISIBLE);
                break;
        }
        // Only order type "1" gets a clickable edit button and a visible business remark; for
        // other types tv_edit has no listener, so tapping it does nothing.
        if (bean.getOrderType().equals("1")) {
            tv_edit.setOnClickListener(this);
            ll_business_remark.setVisibility(View.VISIBLE);
            tv_business_remark.setVisibility(View.VISIBLE);
        }
        // The stored shop remark replaces the remark text only when it is non-empty.
        if (!TextUtils.isEmpty(bean.getShopmessage())) {
            tv_business_remark.setText(bean.getShopmessage());
        }
    }

    /**
     * Writes the given text as the business remark, so the next showDialog starts from it.
     */
    @Override
    public void sucess(String text) {
        tv_business_remark.setText(text);
    }

    private void showDialog() {
        // Only tv_submit is passed as a clickable id, so the listener's switch only has to handle
        // that view.
        int[] ids = {R.id.tv_submit,};
        StockDialog dialog = new StockDialog(this, R.layout.remark_order_layout, ids, true);
        // The dialog is prefilled with the current remark, trimmed.
        dialog.setText(tv_business_remark.getText().toString().trim());
        dialog.show();
        dialog.setOnCustomItemClickListener(new StockDialog.OnCustomItemClickListener() {
            @Override
            public void OnCustomItemClick(StockDialog dialog, View view, String text) {
                switch (view.getId()) {
                    case R.id.tv_submit:
                        // An empty submission keeps the dialog open and shows a prompt; otherwise
                        // the dialog closes before the update request is sent.
                        if (TextUtils.isEmpty(text)) {
                            toast("请输入备注");
                        } else {
                            dialog.dismiss();
                            presenter.updatemessage(text);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_edit:
                showDialog();
                break;
            case R.id.tv_confirm_deliver://确认发货
                // Sends the cached state, not a fixed code, so the same tap stands for a different
                // step in each state.
                presenter.deliver(orderState);
                break;
            case R.id.tv_refuse_refund://拒绝退款
                // Refuse sends "1" and agree sends "0" to the same presenter method.
                presenter.refund("1");
                break;
            case R.id.tv_agree_refund://同意退款
                presenter.refund("0");
                break;
        }
    }

    /**
     * Lets the presenter show its messages as toasts.
     */
    @Override
    public void ToastMessage(String msg) {
        toast(msg);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtil.StatusBarLightMode(this);
    }
}
