/*
 * Shows bill entries, one per row, copying four string fields of each bean into the row without
 * formatting. The order-number view receives the bean's title.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;

public class MyBillAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public MyBillAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean dataListBean) {
        TextView tv_order_number = (TextView) holder.getView(R.id.tv_order_number);
        TextView tv_time = (TextView) holder.getView(R.id.tv_time);
        TextView tv_balance = (TextView) holder.getView(R.id.tv_balance);
        TextView tv_money = (TextView) holder.getView(R.id.tv_money);
        // Each value is set exactly as the bean returns it, so any currency sign or date format
        // must already be part of the string.
        tv_order_number.setText(dataListBean.getTitle());
        tv_time.setText(dataListBean.getTime());
        tv_balance.setText(dataListBean.getBalance());
        tv_money.setText(dataListBean.getMoney());
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_bill_item_layout;
    }

}
