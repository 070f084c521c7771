package com.syrelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that asks its listener for more when scrolled to the bottom: once per load (until
 * stopLoadMore), only while the listener's isLoadMoreEnabled() is true, and not after noMoreData.
 */
public class XScrollView extends ScrollView {

    public interface XScrollViewListener {
        boolean isLoadMoreEnabled();

        void loadMore();
    }

    private XScrollViewListener listener;
    private boolean loading;
    private boolean noMore;

    public XScrollView(Context context) {
        super(context);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setXScrollViewListener(XScrollViewListener listener) {
        this.listener = listener;
    }

    /**
     * The requested page has arrived: the next bottom reached may ask again.
     */
    public void stopLoadMore() {
        loading = false;
        noMore = false;
    }

    /**
     * The last page was empty: stop asking until a page with rows arrives (stopLoadMore).
     */
    public void noMoreData() {
        loading = false;
        noMore = true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        if (child == null || t <= oldt) {
            return;
        }
        boolean atBottom = t + getHeight() - getPaddingBottom() >= child.getBottom();
        if (atBottom && listener != null && !loading && !noMore && listener.isLoadMoreEnabled()) {
            loading = true;
            listener.loadMore();
        }
    }
}
