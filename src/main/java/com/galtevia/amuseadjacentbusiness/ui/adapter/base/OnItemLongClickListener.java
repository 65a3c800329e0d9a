/*
 * Callback for a long-pressed list row, given its data and position.
 */
package com.galtevia.amuseadjacentbusiness.ui.adapter.base;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(T data, int position);
}
