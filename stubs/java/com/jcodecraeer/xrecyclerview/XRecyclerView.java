/*
 * A small stand-in for the XRecyclerView library (com.jcodecraeer:xrecyclerview), which is not
 * available here, written for this project. It keeps the calls the app makes: a downward drag at
 * the top of the list calls onRefresh, scrolling to the last row calls onLoadMore, each only while
 * enabled and not already running. It draws no header or footer.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private LoadingListener mLoadingListener;
    // Where the current touch started, and whether the list was at its top then.
    private float downY;
    private boolean downAtTop;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            isLoadingData = false;
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Starts a refresh as a pull would, when pull-to-refresh is on.
     */
    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            isRefreshing = true;
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        isRefreshing = false;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    /**
     * Watches every touch, also those a row consumes: a release after a downward drag of more than
     * 50dp, begun and ended at the top of the list, is a pull to refresh.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                float threshold = 50 * getResources().getDisplayMetrics().density;
                if (downAtTop && !canScrollVertically(-1) && ev.getY() - downY > threshold
                        && pullRefreshEnabled && !isRefreshing && mLoadingListener != null) {
                    isRefreshing = true;
                    mLoadingListener.onRefresh();
                }
                downAtTop = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                downAtTop = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * When scrolling stops with the last row shown, asks for the next page.
     */
    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || isRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || layoutManager.getItemCount() == 0) {
            return;
        }
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - 1) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
