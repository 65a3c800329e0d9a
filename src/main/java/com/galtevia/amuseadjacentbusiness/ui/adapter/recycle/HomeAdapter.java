/*
 * Shows order rows containing the order's first commodity, the buyer's address, name and phone,
 * the order number, a total line, and a state label with action buttons chosen by the order state.
 * Every tap in a row goes to the OnChildViewClickListener with the order number plus whatever that
 * handler needs. The listener must therefore be set before rows can be tapped. The adapter only
 * reports taps and changes no order data itself.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.GlideUtil;
import com.galtevia.amuseadjacentbusiness.util.ListUtil;

public class HomeAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    OnChildViewClickListener listener;

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, final BaseResultBean.DataListBean dataListBean) {
        ImageView iv_img = (ImageView) holder.getView(R.id.iv_img);
        ImageView iv_phone = (ImageView) holder.getView(R.id.iv_phone);
        TextView tv_confirm_deliver = (TextView) holder.getView(R.id.tv_confirm_deliver);
        TextView tv_refuse_refund = (TextView) holder.getView(R.id.tv_refuse_refund);
        TextView tv_agree_refund = (TextView) holder.getView(R.id.tv_agree_refund);

        TextView tv_total_money = (TextView) holder.getView(R.id.tv_total_money);
        TextView tv_goods_num = (TextView) holder.getView(R.id.tv_goods_num);
        TextView tv_goods_price = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tv_goods_name = (TextView) holder.getView(R.id.tv_goods_name);
        TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_address = (TextView) holder.getView(R.id.tv_address);
        TextView tv_order_state = (TextView) holder.getView(R.id.tv_order_state);
        TextView tv_order_number = (TextView) holder.getView(R.id.tv_order_number);
        RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);

        // With no commodities the count stays 0 and the goods views are cleared, so a recycled
        // row shows no earlier order's goods.
        int num = 0;
        if (!ListUtil.isEmpty(dataListBean.getOrderCommodity())) {
            // Only the first commodity is shown in the row, while the count below covers the whole
            // list.
            BaseResultBean.DataListBean.GoodsListBean goodsListBean = dataListBean.getOrderCommodity().get(0);
            GlideUtil.showSquarePhoto(context, goodsListBean.getCommodityPic(), iv_img);
            tv_goods_name.setText(goodsListBean.getCommodityTitle());
            // The price is the Contants.RMB prefix followed by the price value, and the quantity
            // is prefixed with "x", e.g. 2 gives "x2".
            tv_goods_price.setText(Contants.RMB + goodsListBean.getCommodityPrice());
            tv_goods_num.setText("x" + goodsListBean.getCommodityBuyNum());

            num = dataListBean.getOrderCommodity().size();
        } else {
            Glide.clear(iv_img);
            tv_goods_name.setText("");
            tv_goods_price.setText("");
            tv_goods_num.setText("");
        }
        // Reads as the count, a fixed label and the paid price, e.g. three commodities and a price
        // of 59 give "3件商品 合计：59元".
        tv_total_money.setText(num + "件商品 合计：" + dataListBean.getOderPayPrice()+"元");
        tv_address.setText(dataListBean.getUserAddress());
        tv_name.setText(dataListBean.getUserName());
        tv_phone.setText(dataListBean.getUserPhone());
        tv_order_number.setText(dataListBean.getOrderNum());

        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the buyer's phone string to the listener unchanged.
                listener.phoneClick(dataListBean.getUserPhone());
            }
        });
        tv_confirm_deliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current state with the order number, since the same button carries a
                // different label in each state that shows it.
                listener.deliverClick(dataListBean.getOrderNum(), dataListBean.getOrderState());
            }
        });
        tv_refuse_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refuse and agree both call refundClick and differ only in the type string: "1"
                // for refuse and "0" for agree.
                listener.refundClick(dataListBean.getOrderNum(), "1");
            }
        });
        tv_agree_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.refundClick(dataListBean.getOrderNum(), "0");
            }
        });
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row body reports only the order number.
                listener.goDetail(dataListBean.getOrderNum());
            }
        });
        // All three buttons are hidden first because rows are recycled; each case then shows only
        // what its state needs.
        tv_refuse_refund.setVisibility(View.GONE);
        tv_confirm_deliver.setVisibility(View.GONE);
        tv_agree_refund.setVisibility(View.GONE);
        // States 2, 3, 4, 5 and 7 show the single confirm button with a state-specific label, 8
        // shows the two refund buttons, and 1, 6, 9, 10 and 11 show none. A state outside "1" to
        // "11" sets no label, so the label keeps the text left from the row's earlier item.
        switch (dataListBean.getOrderState()) {
            case "1":
                //待付款
                tv_order_state.setText("待付款");
                break;
            case "2":
                //待发货
                tv_order_state.setText("待发货");
                tv_confirm_deliver.setVisibility(View.VISIBLE);
                tv_confirm_deliver.setText("确认发货");
                break;
            case "3":
                //待收货
                tv_order_state.setText("待收货");
                tv_confirm_deliver.setVisibility(View.VISIBLE);
                tv_confirm_deliver.setText("确认收货");
                break;
            case "4":
                //待上门取件
                tv_order_state.setText("待上门取件");
                tv_confirm_deliver.setVisibility(View.VISIBLE);
                tv_confirm_deliver.setText("确认上门");
                break;
            case "5":
                //清洗中
                tv_order_state.setText("清洗中");
                tv_confirm_deliver.setVisibility(View.VISIBLE);
                tv_confirm_deliver.setText("确认清洗完成");
                break;
            case "6":
                //待归还
                tv_order_state.setText("待归还");
                break;
            case "7":
                //归还中
                tv_order_state.setText("归还中");
                tv_confirm_deliver.setVisibility(View.VISIBLE);
                tv_confirm_deliver.setText("确认收货");
                break;
            case "8":
                //申请退款
                tv_order_state.setText("申请退款");
                tv_refuse_refund.setVisibility(View.VISIBLE);
                tv_agree_refund.setVisibility(View.VISIBLE);
                break;
            case "9":
                //已退款
                tv_order_state.setText("已退款");
                break;
            case "10":
                //待评价
                tv_order_state.setText("待评价");
                break;
            case "11":
                //已完成
                tv_order_state.setText("已完成");
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_order_item_layout;
    }


    public interface OnChildViewClickListener {
        /**
         * Each method receives strings taken from the row's bean: order number, state, phone, or
         * the refund type.
         */
        void deliverClick(String number, String state);

        void phoneClick(String phone);

        void refundClick(String number, String type);

        void goDetail(String number);
    }

    public void setChildViewClickListener(OnChildViewClickListener listener) {
        this.listener = listener;
    }
}
