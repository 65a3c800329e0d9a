/*
 * Lists bank cards as the card name followed by the last four characters of the card number, with
 * a delete view on each row. Taps on the name and on the delete view go to the
 * OnTextClickListener, which must be set before either is tapped.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.ui.adapter.base.BaseRecycleAdapter;

public class BankListAdapter extends BaseRecycleAdapter<BaseResultBean.DataListBean> {
    OnTextClickListener onClickListener;

    public BankListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, final int position, final BaseResultBean.DataListBean dataListBean) {
        TextView tv_card_name = (TextView) holder.getView(R.id.tv_card_name);
        TextView tv_dele = (TextView) holder.getView(R.id.tv_dele);

        String cardNum = dataListBean.getCardNum();
        // For example "123456789" becomes "6789" and the row reads "Name(6789)"; numbers shorter
        // than four characters are shown whole.
        if (cardNum.length() >= 4) {
            cardNum = cardNum.substring(cardNum.length() - 4, cardNum.length());
        }
        tv_card_name.setText(dataListBean.getCardName() + "(" + cardNum + ")");
        tv_card_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onItemClick(dataListBean);
            }
        });
        tv_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the card together with the position this row was bound at.
                onClickListener.onDelClick(dataListBean, position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.bank_item_layout;
    }

    public interface OnTextClickListener {
        void onItemClick(BaseResultBean.DataListBean dataListBean);

        void onDelClick(BaseResultBean.DataListBean dataListBean, int position);
    }

    public void setOnTextClickListener(OnTextClickListener clickListener) {
        this.onClickListener = clickListener;
    }
}
