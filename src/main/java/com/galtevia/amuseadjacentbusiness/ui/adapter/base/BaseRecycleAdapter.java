/*
 * Base adapter for RecyclerView lists. Subclasses supply a row layout through getLayoutId and fill
 * each row in bindData, while this class holds the data list, inflates rows and attaches the row
 * click and long-click handlers. Data enters through refresh, which replaces the list, or addData,
 * which appends to it; both redraw every row.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtevia.amuseadjacentbusiness.ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 通用的RecycleAdapter
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter<T>.BaseViewHolder> {
    protected Context context;
    protected ArrayList<T> datas;

    protected OnItemClickListener<T> onItemClickListener;
    protected OnItemLongClickListener<T> onItemLongClickListener;

    public BaseRecycleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is still used for layout params.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    protected abstract void bindData(BaseViewHolder holder, final int position, T t);

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Listeners are set again on each bind, replacing those left by the row's previous item,
        // and they capture the position of this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null) return;
                onItemClickListener.onItemClick(holder.itemView, position, datas.get(position));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener == null) return false;
                onItemLongClickListener.onItemLongClick(null, position);
                // Returning true marks the long press as consumed; the listener receives null as
                // its data and only the position.
                return true;
            }
        });
        bindData(holder, position, datas.get(position));
    }

    public void refresh(ArrayList<T> datas) {
        // Keeps the caller's list itself, not a copy, so later changes to that list appear after
        // the next notify.
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void addData(ArrayList<T> moreDatas) {
        // Appends into the list given to refresh, so refresh has to have been called first.
        datas.addAll(moreDatas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * 简单 加载给View TextView 加载文字
     */
    public void setItemText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public abstract int getLayoutId();

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private Map<Integer, View> mViewMap = new HashMap<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public View getView(int id) {
            // Caches views by id so repeated binds skip findViewById; an id that finds no view is
            // looked up again on every call.
            View view = mViewMap.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViewMap.put(id, view);
            }
            return view;
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
