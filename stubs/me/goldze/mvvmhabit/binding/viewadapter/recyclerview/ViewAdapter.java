// Stand-in for MVVMHabit (not served by any registry): RecyclerView binding adapters called by
// the generated *BindingImpl classes.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    private static final Map<RecyclerView, RecyclerView.OnScrollListener> LOAD_MORE = new WeakHashMap<>();

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory factory) {
        recyclerView.addItemDecoration(factory.create(recyclerView));
    }

    /** The list was reordered in place (no change events): true redraws every row. */
    public static void refreshRecyclerView(RecyclerView recyclerView, ObservableBoolean isRefresh) {
        if (isRefresh != null && isRefresh.get() && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Scrolling down to the end executes the command with the number of rows shown; it fires again
     * only after more rows have arrived.
     */
    public static void onLoadMoreCommand(RecyclerView recyclerView, BindingCommand<Integer> command) {
        RecyclerView.OnScrollListener old = LOAD_MORE.remove(recyclerView);
        if (old != null) recyclerView.removeOnScrollListener(old);
        if (command == null) return;
        RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {
            private int firedAt = -1;

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.Adapter<?> adapter = rv.getAdapter();
                if (dy <= 0 || adapter == null || rv.canScrollVertically(1)) return;
                int count = adapter.getItemCount();
                if (count == firedAt) return;
                firedAt = count;
                command.execute(count);
            }
        };
        LOAD_MORE.put(recyclerView, listener);
        recyclerView.addOnScrollListener(listener);
    }
}
