/*
 * Backs a restock list where each row shows a goods item with add, subtract, delete and choose
 * controls. The selection is kept as replenish ids in chooseStringList rather than as positions,
 * so it survives rebinding. onBindViewHolder reads it to set each toggle, and setSelectAll,
 * setDeleteResult and the toggle's click all update it. Quantity and delete taps do not change the
 * list themselves: they go to OnChildClickListener, and the host reports back through
 * setEditResult or setDeleteResult.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.recycle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtevia.amuseadjacentbusiness.R;
import com.galtevia.amuseadjacentbusiness.bean.BaseResultBean;
import com.galtevia.amuseadjacentbusiness.util.GlideUtil;

import java.util.ArrayList;

public class StockBillAdapter extends RecyclerView.Adapter<StockBillAdapter.BaseViewHolder> {
    /**
     * refersh replaces this reference with the caller's own list, not a copy.
     */
    ArrayList<BaseResultBean.DataListBean> dataList = new ArrayList<>();
    ArrayList<String> chooseStringList = new ArrayList<>();
    /**
     * Written by setSelectAll, by each choose tap and by setDeleteResult.
     */
    boolean isSelectAll = false;

    Context context;

    public StockBillAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.stock_bill_item_layout, viewGroup, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {

        final BaseResultBean.DataListBean dataListBean = dataList.get(position);
        GlideUtil.showSquarePhoto(context, dataListBean.getGoodsImg(), holder.ivImage);
        holder.tvGoodsName.setText(dataListBean.getGoodsName());
        holder.tvGoodsNum.setText(dataListBean.getGoodsNum());
        holder.tvGoodsPrice.setText(dataListBean.getGoodsPrice());
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.delete(dataListBean.getReplenishId(), position);
            }
        });
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current count is read from the row's text rather than from the bean, so that
                // text must be an integer string; for example, "3" sends "4" to edit. The text
                // changes only after the host calls setEditResult.
                int num = Integer.parseInt(holder.tvGoodsNum.getText().toString().trim());
                listener.edit(dataListBean.getReplenishId(), (num + 1) + "", position);
            }
        });
        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = Integer.parseInt(holder.tvGoodsNum.getText().toString().trim());
                // This button never takes the count below 1: at 1 a toast is shown and edit is not
                // called, while at 3 edit gets "2".
                if (num <= 1) {
                    Toast.makeText(context, "已经减至最低啦", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.edit(dataListBean.getReplenishId(), (num - 1) + "", position);
            }
        });

        // The toggle is set from the ids on every bind because holders are recycled and would
        // otherwise keep the last row's selected state.
        if (chooseStringList.contains(dataListBean.getReplenishId())) {
            holder.ivChoose.setSelected(true);
        } else {
            holder.ivChoose.setSelected(false);
        }

        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String replenishId = dataListBean.getReplenishId();
                if (!chooseStringList.contains(replenishId)) {
                    chooseStringList.add(replenishId);
                    holder.ivChoose.setSelected(true);
                } else {
                    chooseStringList.remove(replenishId);
                    holder.ivChoose.setSelected(false);
                }
                // After each toggle the chosen count is compared with the row count, so the host's
                // select-all control follows single taps. For example, 3 chosen of 3 reports true,
                // and unticking one then reports false.
                if (chooseStringList.size() == dataList.size()) {
                    isSelectAll = true;
                    listener.setSelectAll(true);
                } else {
                    isSelectAll = false;
                    listener.setSelectAll(false);
                }
            }
        });
    }

    /**
     * Clearing first and then adding every id means a true call ends with exactly one id per row
     * and a false call ends with none. notifyDataSetChanged then redraws all toggles. This method
     * does not call the listener back.
     */
    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
        chooseStringList.clear();
        if (dataList == null) {
            return;
        }
        if (selectAll) {
            for (int i = 0; i < dataList.size(); i++) {
                chooseStringList.add(dataList.get(i).getReplenishId());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so later taps change what the caller holds.
     */
    public ArrayList<String> getChooseArr() {
        return chooseStringList;
    }

    /**
     * The id is removed from the selection before the row is removed, so the two counts are
     * compared over the same rows. For example, 2 chosen of 3 with the unchosen row deleted gives
     * 2 of 2, which reports select-all. This only ever reports true, never false, and an emptied
     * list reports nothing.
     */
    public void setDeleteResult(int position) {
        if (chooseStringList.contains(dataList.get(position).getReplenishId())) {
            chooseStringList.remove(dataList.get(position).getReplenishId());
        }
        dataList.remove(position);

        if (!dataList.isEmpty() && chooseStringList.size() == dataList.size()) {
            isSelectAll = true;
            listener.setSelectAll(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Stores the count the host confirmed on the bean; after the redraw, the row's text shows it
     * and the next add or subtract starts from it.
     */
    public void setEditResult(String goodsNum, int position) {
        dataList.get(position).setGoodsNum(goodsNum);
        notifyDataSetChanged();
    }

    public void refersh(ArrayList<BaseResultBean.DataListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.iv_sub)
        ImageView ivSub;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    OnChildClickListener listener;

    /**
     * delete and edit pass both the replenish id and the row position, so the host can hand the
     * same position back to setDeleteResult or setEditResult.
     */
    public interface OnChildClickListener {
        void delete(String id, int position);

        void edit(String id, String num, int position);

        void setSelectAll(boolean selectAll);
    }
}
