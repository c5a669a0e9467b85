/*
 * ListView whose text header and footer serve as pull-to-refresh and load-more indicators. A
 * downward drag that starts while the first row is visible and ends more than 80dp lower fires
 * onRefresh. Coming to rest with the last row visible fires onLoadMore. The refreshing and
 * loadingMore flags block repeats until the owner calls onRefreshComplete or onLoadMoreComplete.
 */
package com.calnedex.dianlicheng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/** 下拉刷新、上拉加载更多. Row 0 is the refresh indicator and the last row the load-more one. */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private static final int PULL_DISTANCE_DP = 80;
    private final TextView header;
    private final TextView footer;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    /**
     * Y of the last ACTION_DOWN made while the first row was visible, or -1 when a pull cannot
     * start.
     */
    private float downY = -1;

    public PullRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        footer = new TextView(context);
        // Clears both flags and sets the idle indicator texts before the views are added.
        onRefreshComplete();
        onLoadMoreComplete();
        // Added as non-selectable rows, so the adapter reports the header and footer as disabled
        // and tapping them does nothing.
        addHeaderView(header, null, false);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Only changes the header text; it leaves the refreshing flag unchanged.
     */
    public void onRefreshStart() {
        header.setText("正在刷新…");
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setText("下拉刷新");
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        footer.setText("上拉加载更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
        } else if (ev.getAction() == MotionEvent.ACTION_UP && downY >= 0 && !refreshing && onRefreshListener != null
                && ev.getY() - downY > PULL_DISTANCE_DP * getResources().getDisplayMetrics().density) {
            // Reached when a drag that began at the top moved down more than 80dp, which is 240px
            // at density 3; setting refreshing first blocks another pull until onRefreshComplete.
            refreshing = true;
            onRefreshListener.onRefresh();
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer, so this fires when the footer row is on screen,
        // and never while a refresh or another load is in progress.
        if (scrollState == SCROLL_STATE_IDLE && !loadingMore && !refreshing && onLoadMoreListener != null
                && getLastVisiblePosition() == getCount() - 1) {
            loadingMore = true;
            footer.setText("正在加载…");
            onLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
