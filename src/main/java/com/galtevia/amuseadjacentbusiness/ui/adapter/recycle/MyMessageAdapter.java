/*
 * Shows message rows: getLayoutId supplies the row layout and bindData copies a bean's title, time
 * and content into three text views.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;

public class MyMessageAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public MyMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean listBean) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);

        tvTitle.setText(listBean.getMessageTitle());
        tvTime.setText(listBean.getMessageTime());
        tvContent.setText(listBean.getMessageContent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_list_item_layout;
    }
}
