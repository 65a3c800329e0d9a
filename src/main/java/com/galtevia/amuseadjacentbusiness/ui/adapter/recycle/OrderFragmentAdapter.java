/*
 * Shows goods rows with a picture, name, price, sales count and stock. The ll_1 section of each
 * row is hidden when the adapter is built with typePositon 1 and shown for any other value. The
 * price prefers the current price and falls back to the base price when the current one is empty.
 * Taps on tv_confirm hand the goods id and its bean to the OnTextClickListener, if one has been
 * set.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;
import com.galtevia.amuseadjacentbusiness.util.GlideUtil;

public class OrderFragmentAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    /**
     * Fixed at construction; it picks the row variant for every row, not per item.
     */
    int typePositon;

    public OrderFragmentAdapter(Context context, int typePositon) {
        super(context);
        this.typePositon = typePositon;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int holderPositon, BaseResultBean.DataListBean dataListBean) {
        ImageView ivImage = (ImageView) holder.getView(R.id.iv_image);
        TextView tvConfirm = (TextView) holder.getView(R.id.tv_confirm);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvGoodsPrice = (TextView) holder.getView(R.id.tv_goods_price);
        TextView tvSaleNum = (TextView) holder.getView(R.id.tv_sale_num);
        TextView tvStock = (TextView) holder.getView(R.id.tv_stock);

        LinearLayout llOne = (LinearLayout) holder.getView(R.id.ll_1);
        // Both branches set visibility explicitly, so recycled rows always match the adapter's
        // mode.
        if (typePositon == 1) {
            llOne.setVisibility(View.GONE);
        } else {
            llOne.setVisibility(View.VISIBLE);
        }

        GlideUtil.showSquarePhoto(context, dataListBean.getGoodsImg(), ivImage);
        tvName.setText(dataListBean.getGoodsName());
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to getGoodsPrice.
        // For example, a current price of "9.9" with a base price of "12" shows 9.9.
        if (!TextUtils.isEmpty(dataListBean.getGoodsCuprice())) {
            tvGoodsPrice.setText(dataListBean.getGoodsCuprice());
        } else {
            tvGoodsPrice.setText(dataListBean.getGoodsPrice());
        }

        tvSaleNum.setText(dataListBean.getGoodsSallnum());
        tvStock.setText(dataListBean.getGoodsStock());

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list work without a listener; taps then do nothing.
                if (listener != null) {
                    listener.OnTextClick(dataListBean.getGoodsId(), dataListBean);
                }
            }
        });
    }

    private OnTextClickListener listener;

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
    }

    public interface OnTextClickListener {
        void OnTextClick(String id, BaseResultBean.DataListBean bean);
    }


    @Override
    public int getLayoutId() {
        return R.layout.order_fragment_item_layout;
    }
}
