/*
 * Shows a list in which each row displays only the item's title. Rows have no handlers beyond the
 * base adapter's row click and long-click.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;

public class HelpAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {

    public HelpAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position, BaseResultBean.DataListBean dataListBean) {
        TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        tv_title.setText(dataListBean.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.help_item_layout;
    }
}
