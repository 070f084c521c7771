/*
 * Binds one inflated row layout per item of mData. onCreateViewHolder inflates layoutResId, and
 * onBindViewHolder hands the holder, view type, position and item to the subclass's convert. clear
 * and addAll change the list and then redraw every row.
 */
package com.cynemex.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.List;

/**
 * A RecyclerView adapter of one row layout over a list; subclasses fill each row in convert.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected final Context mContext;
    /**
     * This is the caller's list itself, not a copy, so clear and addAll change it in place and it
     * must be mutable.
     */
    protected List<T> mData;
    private final int layoutResId;

    public SuperAdapter(Context context, List<T> data, @LayoutRes int layoutResId) {
        this.mContext = context;
        this.mData = data;
        this.layoutResId = layoutResId;
    }

    public abstract void convert(SuperViewHolder holder, int viewType, int layoutPosition, T item);

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false keeps the row unattached while still taking layout params from parent;
        // RecyclerView attaches it itself.
        return new SuperViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        convert(holder, getItemViewType(position), position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> items) {
        mData.addAll(items);
        notifyDataSetChanged();
    }
}
