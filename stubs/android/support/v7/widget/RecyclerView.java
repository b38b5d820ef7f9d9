/*
 * Stand-in for the support library's RecyclerView: a GridLayout that creates one holder per
 * adapter item, binds it, and lays the items out in the layout manager's column count.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

public class RecyclerView extends GridLayout {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setColumnCount(layoutManager.spanCount);
    }

    /**
     * Unlike the support library, builds and binds a holder for every item at once, with no
     * recycling or scrolling, and later changes to the adapter are never seen.
     */
    public void setAdapter(a adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            t holder = adapter.a(this);
            holder.position = position;
            adapter.a(holder, position);
            addView(holder.itemView);
        }
    }

    /** The holder of one item's view; d() is its position. */
    public abstract static class t {
        public final View itemView;
        int position;

        public t(View itemView) {
            this.itemView = itemView;
        }

        public final int d() {
            return position;
        }
    }

    /** The adapter: a(ViewGroup) creates a holder, a(t, int) binds it, a() counts the items. */
    public abstract static class a {
        public abstract t a(ViewGroup parent);

        public abstract void a(t holder, int position);

        public abstract int a();
    }
}
