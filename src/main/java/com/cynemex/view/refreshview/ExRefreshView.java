package com.cynemex.view.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * A list with pull to refresh and load more: a RecyclerView over a RefreshAdapter, with a line
 * below it that tells of loading the next page or of having no more. A pull calls
 * RefreshViewListener.onRefresh; scrolling down to the end of the list calls onLoadMore once,
 * until setRefreshing(false) or setNoMoreData(..) tells that the page came.
 */
public class ExRefreshView extends SwipeRefreshLayout {

    private final RecyclerView recyclerView;
    private final TextView loadMoreText;
    private RefreshViewListener refreshListener;
    private boolean loadingMore;
    private boolean noMoreData;
    private boolean hideLoadMoreText;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View content = LayoutInflater.from(context).inflate(R.layout.cynemex_refresh_view, this, false);
        addView(content);
        recyclerView = content.findViewById(R.id.cynemex_recycler_view);
        loadMoreText = content.findViewById(R.id.cynemex_tv_load_more);
        setColorSchemeResources(R.color.cynemex_accent);
        super.setOnRefreshListener(() -> {
            loadingMore = false;
            noMoreData = false;
            updateLoadMoreText();
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (dy > 0 && !view.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        if (refreshListener == null || loadingMore || noMoreData || isRefreshing()
                || refreshListener.isLoadMoreDisabled()) {
            return;
        }
        loadingMore = true;
        updateLoadMoreText();
        refreshListener.onLoadMore();
    }

    private void updateLoadMoreText() {
        if (hideLoadMoreText || !(loadingMore || noMoreData)) {
            loadMoreText.setVisibility(GONE);
        } else {
            loadMoreText.setText(noMoreData ? R.string.cynemex_no_more_data : R.string.cynemex_loading_more);
            loadMoreText.setVisibility(VISIBLE);
        }
    }

    /** The list under the pull; the pull starts only when it is scrolled to its top. */
    @Override
    public boolean canChildScrollUp() {
        return recyclerView.canScrollVertically(-1);
    }

    public void setRefreshListener(RefreshViewListener listener) {
        this.refreshListener = listener;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RefreshAdapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /** false also ends a load of the next page. */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            loadingMore = false;
            updateLoadMoreText();
        }
    }

    /** true: the last page has come; no further load more until the next refresh. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        loadingMore = false;
        updateLoadMoreText();
    }

    public void setHideLoadMoreText(boolean hide) {
        this.hideLoadMoreText = hide;
        updateLoadMoreText();
    }
}
