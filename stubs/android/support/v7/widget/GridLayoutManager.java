/*
 * Stand-in for the support library's GridLayoutManager: holds the column count.
 */
package android.support.v7.widget;

import android.content.Context;

/**
 * Lays out nothing, unlike the support library's manager.
 */
public class GridLayoutManager {
    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
