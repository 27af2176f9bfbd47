// Stand-in for MVVMHabit (not served by any registry): layout-manager factories the layouts
// bind into RecyclerViews.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds a layout manager for each RecyclerView. The spaced grid first removes any Spacing
 * decoration from an earlier call, then pads every cell by half the spacing, converted from dp to
 * pixels.
 */
public class LayoutManagers {
    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }

    public static LayoutManagerFactory linear() {
        return rv -> new LinearLayoutManager(rv.getContext());
    }

    public static LayoutManagerFactory grid(int spanCount) {
        return rv -> new GridLayoutManager(rv.getContext(), spanCount);
    }

    /** A grid whose cells are kept spacingDp apart. */
    public static LayoutManagerFactory grid(int spanCount, int spacingDp) {
        return rv -> {
            for (int i = rv.getItemDecorationCount() - 1; i >= 0; i--) {
                if (rv.getItemDecorationAt(i) instanceof Spacing) rv.removeItemDecorationAt(i);
            }
            int half = Math.round(spacingDp * rv.getResources().getDisplayMetrics().density / 2f);
            rv.addItemDecoration(new Spacing(half));
            return new GridLayoutManager(rv.getContext(), spanCount);
        };
    }

    private static class Spacing extends RecyclerView.ItemDecoration {
        private final int half;

        Spacing(int half) {
            this.half = half;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(half, half, half, half);
        }
    }
}
