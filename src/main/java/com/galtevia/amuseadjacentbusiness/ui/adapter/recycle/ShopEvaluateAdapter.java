/*
 * Shows shop reviews. Each row gets the reviewer's icon loaded into a circular image by
 * PicassoUtil, plus the reviewer's name, the review text, its time and a star rating.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;
import com.galtevia.amuseadjacentbusiness.util.PicassoUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ShopEvaluateAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public ShopEvaluateAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean dataListBean) {
        CircleImageView ivImage = (CircleImageView) holder.getView(R.id.iv_image);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        MaterialRatingBar ratingBar = (MaterialRatingBar) holder.getView(R.id.start);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);

        PicassoUtil.showPhoto(context, dataListBean.getCommentIcon(), ivImage);
        tvName.setText(dataListBean.getCommentName());
        tvContent.setText(dataListBean.getCommentContent());
        tvTime.setText(dataListBean.getCommentTime());
        // Float.parseFloat turns a string such as "4.5" into 4.5f for setRating, so the star field
        // must hold a number. A null value makes parseFloat throw NullPointerException, and any
        // other non-numeric text throws NumberFormatException.
        ratingBar.setRating(Float.parseFloat(dataListBean.getCommentStar()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_evaluate_item_layout;
    }
}
