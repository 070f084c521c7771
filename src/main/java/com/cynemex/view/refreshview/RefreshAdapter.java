/*
 * Lays out an optional header at adapter position 0, the rows of data after it and an optional
 * footer last, and maps adapter positions back to data indexes before binding. The header and
 * footer views are the caller's own and are shown as given. Each row's tap goes to the listener
 * with its data index and item.
 */
package com.cynemex.view.refreshview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynemex.adapter.OnClickListener;
import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.List;

/**
 * The adapter of an ExRefreshView: one row layout over a list, with an optional header view above
 * the rows and footer view below them. Positions given to onBind and to the click listener are
 * indexes into data (the header is not counted).
 */
public abstract class RefreshAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    /**
     * Extreme values that the rows' default view type 0 never takes, so onCreateViewHolder and
     * onBindViewHolder can tell the header and footer apart from rows.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    protected final Context context;
    protected List<T> data;
    private final int layoutResId;
    private View headerView;
    private View footerView;
    private OnClickListener onClickListener;

    public RefreshAdapter(Context context, List<T> data, @LayoutRes int layoutResId) {
        this.context = context;
        this.data = data;
        this.layoutResId = layoutResId;
    }

    /** Fills the row of data.get(position). */
    public abstract void onBind(SuperViewHolder holder, int position, int itemViewType, T item);

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // For example, a header, three items and a footer give 5: the header at 0, the items at 1
        // to 3 and the footer at 4.
        return headerCount() + data.size() + (footerView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (position >= headerCount() + data.size()) {
            return TYPE_FOOTER;
        }
        return super.getItemViewType(position - headerCount());
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header view itself becomes the row, so it must not already have a parent.
            return new SuperViewHolder(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            return new SuperViewHolder(footerView);
        }
        return new SuperViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        // The header and footer need no binding and get no click listener.
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            return;
        }
        // With a header, adapter position 1 is data index 0.
        int index = position - headerCount();
        T item = data.get(index);
        // The listener is read at tap time, so one set after binding still fires; the index and
        // item are fixed when the row is bound.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(index, v, item);
            }
        });
        onBind(holder, index, viewType, item);
    }
}
