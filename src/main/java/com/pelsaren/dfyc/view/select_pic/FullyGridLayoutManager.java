/*
 * A GridLayoutManager for grids placed inside a scrolling page. It sizes the RecyclerView to all
 * its rows and hands vertical scrolling to the page.
 */
package com.pelsaren.dfyc.view.select_pic;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that lays out all its rows at full height inside a scrolling page: it measures to its
 * content and leaves vertical scrolling to the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        // Auto measure lets the RecyclerView wrap its content height instead of taking a fixed
        // viewport.
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false turns off the grid's own vertical scroll, so drags reach the outer page.
        return false;
    }
}
