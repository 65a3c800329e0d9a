/*
 * Renders merchant order rows. bindData fills in the buyer's name, phone and address, the order
 * number, the first commodity and a total line, then picks which action buttons to show from the
 * order state code. The phone icon and the three buttons pass their taps to the
 * OnChildViewClickListener given through setChildViewClickListener. That listener gets the phone
 * or the order number, so the host screen makes the call or sends the delivery or refund request.
 * The listener has to be set before any row is tapped.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.GlideUtil;
import com.galtevia.amuseadjacentbusiness.util.ListUtil;

public class MyOrderAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are bound still
     * receives their taps.
     */
    OnChildViewClickListener listener;

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean dataListBean) {

        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        ImageView ivPhone = (ImageView) holder.getView(R.id.iv_phone);
        TextView tvConfirmDeliver = (TextView) holder.getView(R.id.tv_confirm_deliver);
        TextView tvRefuseRefund = (TextView) holder.getView(R.id.tv_refuse_refund);
        TextView tvAgreeRefund = (TextView) holder.getView(R.id.tv_agree_refund);
        TextView tvTotalMoney = (TextView) holder.getView(R.id.tv_total_money);
        TextView tvGoodsNum = (TextView) holder.getView(R.id.tv_goods_num);
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        TextView tvPhone = (TextView) holder.getView(R.id.tv_phone);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvAddress = (TextView) holder.getView(R.id.tv_address);
        TextView tvOrderState = (TextView) holder.getView(R.id.tv_order_state);
        TextView tvOrderNumber = (TextView) holder.getView(R.id.tv_order_number);

        // Only the first commodity is pictured. num counts commodity entries, not the sum of their
        // buy numbers: entries bought x3 and x1 give "2件商品". With no commodities, num stays 0
        // and the goods views are cleared, so a recycled row shows no earlier order's goods.
        int num = 0;
        if (!ListUtil.isEmpty(dataListBean.getOrderCommodity())) {
            BaseResultBean.DataListBean.GoodsListBean listBean = dataListBean.getOrderCommodity().get(0);
            GlideUtil.showSquarePhoto(context, listBean.getCommodityPic(), ivImg);
            tvGoodsName.setText(listBean.getCommodityTitle());
            tvGoodsPrice.setText(Contants.RMB + listBean.getCommodityPrice());
            tvGoodsNum.setText("x" + listBean.getCommodityBuyNum());
            num = dataListBean.getOrderCommodity().size();
        } else {
            Glide.clear(ivImg);
            tvGoodsName.setText("");
            tvGoodsPrice.setText("");
            tvGoodsNum.setText("");
        }
        tvTotalMoney.setText(num + "件商品 合计：" + dataListBean.getOderPayPrice() + "元");
        tvAddress.setText(dataListBean.getUserAddress());
        tvName.setText(dataListBean.getUserName());
        tvPhone.setText(dataListBean.getUserPhone());
        tvOrderNumber.setText(dataListBean.getOrderNum());

        // Listeners are replaced on every bind and each closure captures this row's bean, so a
        // recycled row's buttons always act on the order now shown in it.
        ivPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.phoneClick(dataListBean.getUserPhone());
            }
        });
        tvConfirmDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.deliverClick(dataListBean.getOrderNum(), dataListBean.getOrderState());
            }
        });
        // Refusing sends "1" and agreeing sends "0" as the state to refundClick. deliverClick
        // instead passes the current order state, so the host can tell which confirmation the
        // shared button stands for.
        tvRefuseRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.refundClick(dataListBean.getOrderNum(), "1");
            }
        });
        tvAgreeRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.refundClick(dataListBean.getOrderNum(), "0");
            }
        });

        // All three action buttons are hidden first and the switch shows only those its state
        // needs, so a recycled row never keeps a previous order's buttons. For example, state "8"
        // shows refuse and agree, and state "2" shows only the confirm button labelled for
        // shipping. A state outside "1" to "11" leaves all buttons hidden and tvOrderState with
        // whatever text it had.
        tvRefuseRefund.setVisibility(View.GONE);
        tvConfirmDeliver.setVisibility(View.GONE);
        tvAgreeRefund.setVisibility(View.GONE);

        // States 2, 3, 4, 5 and 7 all reuse tvConfirmDeliver with a different label, and states 3
        // and 7 share the label for confirming receipt.
        switch (dataListBean.getOrderState()) {
            case "1":
                tvOrderState.setText("待付款");
                break;
            case "2":
                tvOrderState.setText("待发货");
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认发货");
                break;
            case "3":
                tvOrderState.setText("待收货");
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认收货");
                break;
            case "4":
                tvOrderState.setText("待上门取件");
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认上门");
                break;
            case "5":
                tvOrderState.setText("清洗中");
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认清洗完成");
                break;
            case "6":
                tvOrderState.setText("待归还");
                break;
            case "7":
                tvOrderState.setText("归还中");
                tvConfirmDeliver.setVisibility(View.VISIBLE);
                tvConfirmDeliver.setText("确认收货");
                break;
            case "8":
                tvOrderState.setText("申请退款");
                tvRefuseRefund.setVisibility(View.VISIBLE);
                tvAgreeRefund.setVisibility(View.VISIBLE);
                break;
            case "9":
                tvOrderState.setText("已退款");
                break;
            case "10":
                tvOrderState.setText("待评价");
                break;
            case "11":
                tvOrderState.setText("已完成");
                break;
        }
    }

    public void setChildViewClickListener(OnChildViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for row actions; the adapter changes no order data itself when a button is tapped.
     */
    public interface OnChildViewClickListener {
        void phoneClick(String phone);

        void deliverClick(String orderNum, String orderState);

        void refundClick(String orderNum, String state);
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_order_item_layout;
    }
}
