/*
 * Lists the commodities of one order, one bean per row. bindData loads the commodity picture
 * through PicassoUtil and writes the buy number as "x" plus the count, then the title, then the
 * price prefixed with Contants.RMB.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;
import com.galtevia.amuseadjacentbusiness.util.Contants;
import com.galtevia.amuseadjacentbusiness.util.PicassoUtil;

public class OrderDetailAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public OrderDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean dataListBean) {
        TextView tvGoodsNum = (TextView) holder.getView(R.id.tv_goods_num);
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_goods_name);
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);

        PicassoUtil.showSquarePhoto(context, dataListBean.getCommodityPic(), ivImg);
        // Concatenation turns the count into text, so a buy number of 2 shows as x2; the price
        // gets the same treatment with the currency prefix.
        tvGoodsNum.setText("x" + dataListBean.getCommodityBuyNum());
        tvGoodsName.setText(dataListBean.getCommodityTitle());
        tvGoodsPrice.setText(Contants.RMB + dataListBean.getCommodityPrice());

    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_item_layout;
    }
}
