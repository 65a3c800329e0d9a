/*
 * Fills each row of a restock history list with the restocked quantity and its time, using
 * stock_record_item_layout and the same DataListBean type as the stock bill list.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;

public class StockRecordAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public StockRecordAdapter(Context context) {
        super(context);
    }

    /**
     * Reads only the supplement fields of the bean; the goods fields shown by the stock bill rows
     * are ignored here.
     */
    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean bean) {
        TextView tvGoodsNum = (TextView) holder.getView(R.id.tv_goods_num);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);

        tvGoodsNum.setText(bean.getSupplementNum());
        tvTime.setText(bean.getSupplementTime());
    }

    @Override
    public int getLayoutId() {
        return R.layout.stock_record_item_layout;
    }

}
