// Stand-in for the support library's RecyclerView, which no registry here serves: on setAdapter it
// makes one holder per item, binds it at its position and shows the views, as many to a row as the
// layout manager's span count. No scrolling, recycling or animation.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    /**
     * This stub builds and binds a holder for every item at once, unlike the support RecyclerView,
     * which binds only visible items during layout and recycles holders.
     */
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position % layoutManager.getSpanCount() == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            row.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getLayoutPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int getSpanCount() {
            return 1;
        }
    }

    public abstract static class ItemAnimator {
    }
}
