/*
 * Caches a row's child views by id, so rebinding a recycled row skips findViewById; setText and
 * setVisibility return the holder so calls can chain.
 */
package com.cynemex.adapter.internal;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * A row holder that finds its child views by id once and keeps them.
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public SuperViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // An id that is not in the row stores null, which reads back as a miss, so that id is
            // searched again on each call.
            views.put(viewId, view);
        }
        return view;
    }

    public SuperViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public SuperViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
