// Stand-in for MVVMHabit (not served by any registry): click/selection binding adapters for
// any View, called by the generated *BindingImpl classes.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks pass through at most once per this many ms when throttled. */
    public static final long CLICK_INTERVAL = 1000L;

    /** A click executes the command with the clicked view's id. */
    public static void onClickBindViewId(View view, BindingCommand<Integer> command) {
        view.setOnClickListener(v -> {
            if (command != null) command.execute(v.getId());
        });
    }

    /** A click executes the command with the clicked view; throttled clicks within 1 s are dropped. */
    @SuppressWarnings("unchecked")
    public static void onClickCommand(View view, BindingCommand command, boolean isThrottleFirst) {
        final long[] last = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (isThrottleFirst && now - last[0] < CLICK_INTERVAL) return;
            last[0] = now;
            if (command != null) command.execute(v);
        });
    }

    /**
     * Holding the view down for {@code seconds} seconds executes the command with the view; the
     * release after it then does not count as a click.
     */
    @SuppressWarnings("unchecked")
    public static void onLongClickCommand(View view, BindingCommand command, int seconds) {
        final boolean[] fired = {false};
        final Runnable fire = () -> {
            fired[0] = true;
            if (command != null) command.execute(view);
        };
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    fired[0] = false;
                    v.postDelayed(fire, seconds * 1000L);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.removeCallbacks(fire);
                    if (fired[0]) {
                        v.setPressed(false);
                        return true;
                    }
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    public static void isSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
