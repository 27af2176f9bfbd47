// Stand-in for MVVMHabit (not served by any registry): one shared set of RxJava subscriptions.
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;

public final class RxSubscriptions {
    private static CompositeDisposable subscriptions = new CompositeDisposable();

    /** Disposes every subscription; the set starts afresh. */
    public static void dispose() {
        subscriptions.dispose();
        subscriptions = new CompositeDisposable();
    }

    public static void clear() {
        subscriptions.clear();
    }
}
