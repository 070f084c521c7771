package com.cynemex.adapter;

import android.view.View;

/**
 * A tap on a list row: the item's index in the adapter's data, the row view and the item.
 */
public interface OnClickListener {
    void onClick(int position, View view, Object item);
}
