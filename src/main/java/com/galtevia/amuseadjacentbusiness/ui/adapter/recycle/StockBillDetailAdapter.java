/*
 * Fills each row of a stock bill list with one goods entry. The base adapter supplies the row
 * holder and bean, and bindData copies the image, name, price and quantity into the views of
 * stock_bill_detail_item_layout.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;
import com.galtevia.amuseadjacentbusiness.util.PicassoUtil;

public class StockBillDetailAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    public StockBillDetailAdapter(Context context) {
        super(context);
    }

    /**
     * Runs once for every bound row and looks the four views up by id on each call, so the layout
     * from getLayoutId must declare all four ids.
     */
    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean bean) {
        TextView tvGoodsNum = (TextView) holder.getView(R.id.tv_goods_num);
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);

        PicassoUtil.showSquarePhoto(context, bean.getGoodsImg(), ivImage);
        tvName.setText(bean.getGoodsName());
        tvGoodsPrice.setText(bean.getGoodsPrice());
        tvGoodsNum.setText(bean.getGoodsNum());
    }

    @Override
    public int getLayoutId() {
        return R.layout.stock_bill_detail_item_layout;
    }

}
