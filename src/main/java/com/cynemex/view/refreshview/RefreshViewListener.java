package com.cynemex.view.refreshview;

/**
 * What ExRefreshView asks of its owner: a pull to refresh, and the next page when the list is
 * scrolled to its end.
 */
public interface RefreshViewListener {

    void onRefresh();

    void onLoadMore();

    /** True keeps ExRefreshView from asking for more pages. */
    default boolean isLoadMoreDisabled() {
        return false;
    }
}
